/*
 * Reads and writes a slim deal's partner by pairing its __typename with a PartnerFragment.
 * fromJson takes __typename in one pass, rewinds, and then lets PartnerFragmentAdapter read the
 * whole object again. toJson mirrors this by writing __typename and then the fragment fields into
 * the same object.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PartnerNodeAdapter : Adapter<SlimDealFragment.Partner> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SlimDealFragment.Partner {
    var typename: String? = null

    // Any selectName result other than 0 ends this first pass; a missing __typename makes the !!
    // below throw.
    while(reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    val partnerFragment = PartnerFragmentAdapter.fromJson(reader, customScalarAdapters)

    return SlimDealFragment.Partner(
      __typename = typename!!,
      partnerFragment = partnerFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SlimDealFragment.Partner
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields are written into the object the caller opened, right after __typename,
    // and no new object is started here.
    PartnerFragmentAdapter.toJson(writer, customScalarAdapters, value.partnerFragment)
  }
}
