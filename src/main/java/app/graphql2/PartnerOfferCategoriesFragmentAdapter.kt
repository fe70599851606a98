/*
 * Converts one DealFragment node object. fromJson reads __typename, rewinds the reader, passes the
 * same object to TaskProgressAdapter, and then joins both results. toJson writes __typename and
 * then TaskProgressAdapter's fields into the caller's open object. The reader passed in must
 * support rewind, as one supplied through obj(true) does.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Builds a DealFragment.Node from __typename plus the fields read by
 * TaskProgressAdapter.
 */
object PartnerOfferCategoriesFragmentAdapter : Adapter<DealFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealFragment.Node {
        // Stays null unless __typename is found, and the typename!! below then throws
        // NullPointerException.
        var typename: String? = null
        loop@ while (true) {
            // Any selectName result other than 0 ends the loop, leaving the remaining names for
            // TaskProgressAdapter after the rewind.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment's own adapter reads the same object.
        reader.rewind()
        val monetizedProgressFragment = TaskProgressAdapter.fromJson(reader, customScalarAdapters)
        return DealFragment.Node(
            __typename = typename!!,
            monetizedProgressFragment = monetizedProgressFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DealFragment.Node) {
        // This method opens and closes no object itself; the caller's object wrapper supplies the
        // braces around __typename and the progress fields.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TaskProgressAdapter.toJson(writer, customScalarAdapters, value.monetizedProgressFragment)
    }
}
