/*
 * Reads and writes a TransactionConnectionFragment.PageInfo, which is a __typename string plus
 * PageInfoFragment fields that share one JSON object. fromJson makes two passes over that object.
 * The first pass picks out __typename. After a rewind, PageInfoFragmentAdapter reads the same
 * object from its start. toJson writes __typename and then lets PageInfoFragmentAdapter add its
 * fields beside it.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for converting [TransactionConnectionFragment.PageInfo]
 */
object FeedWrapperAdapter : Adapter<TransactionConnectionFragment.PageInfo> {
    /**
     * This list holds only __typename, so selectName can match only index 0.
     */
    private val FIELD_NAMES = listOf("__typename")

    override
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransactionConnectionFragment.PageInfo {
        var typename: String? = null
        while (true) {
            // Any result other than 0 ends the loop, including the end of the object.
            when (reader.selectName(FIELD_NAMES)
            ) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without this rewind, PageInfoFragmentAdapter would start where the __typename pass
        // stopped and miss earlier fields.
        reader.rewind()
        val pageInfoFragment = PageInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
        // If the object had no __typename, typename!! throws a NullPointerException here.
        return TransactionConnectionFragment.PageInfo(
                __typename = typename!!,
                pageInfoFragment = pageInfoFragment
        )
    }

    override
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TransactionConnectionFragment.PageInfo) {
        // Nothing here opens or closes an object, so the caller must already be inside one.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        PageInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.pageInfoFragment)
    }
}
