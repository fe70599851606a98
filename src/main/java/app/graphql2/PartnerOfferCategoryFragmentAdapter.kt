/*
 * Converts a DealFragment.Node1 between JSON and the model in two passes over one object. The
 * first pass picks out __typename, and after the rewind TransactionFragmentAdapter reads the whole
 * object again. This requires a reader that can rewind, such as one buffered by obj(true). Writing
 * emits __typename followed by the transaction fields into the object the caller opened.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Builds a DealFragment.Node1 from one flat object holding __typename and the
 * TransactionFragment fields.
 */
object PartnerOfferCategoryFragmentAdapter : Adapter<DealFragment.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealFragment.Node1 {
        // Stays null unless __typename is present; the typename!! below then throws
        // NullPointerException.
        var typename: String? = null
        loop@ while (true) {
            // Any selectName result other than index 0 ends the scan, so only __typename is taken
            // in this pass.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment's own adapter reads the same object.
        reader.rewind()
        val transactionFragment = TransactionFragmentAdapter.fromJson(reader, customScalarAdapters)
        return DealFragment.Node1(
            __typename = typename!!,
            transactionFragment = transactionFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DealFragment.Node1) {
        // No object braces are written here; the caller's wrapper provides them around __typename
        // and the transaction fields.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TransactionFragmentAdapter.toJson(writer, customScalarAdapters, value.transactionFragment)
    }
}
