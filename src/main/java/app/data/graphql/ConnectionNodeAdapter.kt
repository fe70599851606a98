/*
 * Converts a link token object between JSON and its Kotlin form in two passes over the same
 * object. The first pass reads only __typename; the reader is then rewound so
 * ExpiringLinkTokenAdapter can parse the object's remaining fields into the embedded fragment.
 * Writing mirrors this: __typename is written first, then the fragment adapter adds its fields to
 * the same open object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Holds the link token as its __typename plus a fragment read by ExpiringLinkTokenAdapter
 */
object ConnectionNodeAdapter : Adapter<CreateLinkTokenPayloadFragment.LinkToken> {
    /**
     * Index 0 in this list is the only name the read loop matches.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CreateLinkTokenPayloadFragment.LinkToken {
        var typename: String? = null

        // Any result other than 0 from selectName ends the loop, whether the name is another field
        // or the object is finished.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The remaining fields belong to the embedded fragment
        reader.rewind()
        // Needs a reader that can go back to the start of the current object, such as the buffered
        // one that ObjectAdapter(..., true) supplies.
        val plaidLinkTokenFragment = ExpiringLinkTokenAdapter.fromJson(reader, customScalarAdapters)

        // Throws if the object had no __typename, because typename would still be null.
        return CreateLinkTokenPayloadFragment.LinkToken(
            __typename = typename!!,
            plaidLinkTokenFragment = plaidLinkTokenFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateLinkTokenPayloadFragment.LinkToken,
    ) {
        // Writes no beginObject or endObject, so the caller must already have opened the object.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ExpiringLinkTokenAdapter.toJson(writer, customScalarAdapters, value.plaidLinkTokenFragment)
    }
}
