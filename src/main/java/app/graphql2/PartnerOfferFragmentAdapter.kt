/*
 * Converts a DealFragment.Partner object between JSON and the model. fromJson reads __typename,
 * rewinds, and hands the same object to PartnerFragmentAdapter, then combines the type name with
 * the partner fragment it returns. toJson writes __typename and then the partner fragment's fields
 * into the caller's open object. The reader must support rewind, as one buffered by obj(true)
 * does.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Builds a DealFragment.Partner from __typename plus the fields read by PartnerFragmentAdapter.
 */
object PartnerOfferFragmentAdapter : Adapter<DealFragment.Partner> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealFragment.Partner {
        // Stays null unless __typename is found; the typename!! below then throws
        // NullPointerException.
        var typename: String? = null
        loop@ while (true) {
            // The loop stops on any selectName result other than 0, so this pass reads nothing but
            // __typename.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment's own adapter reads the same object.
        reader.rewind()
        val partnerFragment = PartnerFragmentAdapter.fromJson(reader, customScalarAdapters)
        return DealFragment.Partner(
            __typename = typename!!,
            partnerFragment = partnerFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DealFragment.Partner) {
        // No braces are written here; the enclosing object wrapper frames __typename together with
        // the partner fields.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PartnerFragmentAdapter.toJson(writer, customScalarAdapters, value.partnerFragment)
    }
}
