/*
 * Reads and writes a page-info wrapper made of a __typename plus one fragment that shares the same
 * JSON object. fromJson() scans for __typename, rewinds, and hands the whole object to
 * PageInfoFragmentAdapter. toJson() writes __typename and lets that adapter add its fields beside
 * it.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see [PartnerBidConnectionFragment.PageInfo]
 */
object TypenameFragmentAdapter4 : Adapter<PartnerBidConnectionFragment.PageInfo> {
  private val FIELD_NAMES = listOf("__typename")

  @Suppress("ControlFlowWithEmptyBody")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerBidConnectionFragment.PageInfo {
    var typename: kotlin.String? = null

    // Any result other than 0 ends the scan, which happens once no __typename key remains;
    // selectName skips the other keys.
    while (reader.selectName(FIELD_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    reader.rewind()
    val pageInfoFragment = PageInfoFragmentAdapter.fromJson(reader,
        customScalarAdapters)
    return PartnerBidConnectionFragment.PageInfo(
      __typename = typename!!,
      pageInfoFragment = pageInfoFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PartnerBidConnectionFragment.PageInfo) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    PageInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.pageInfoFragment)
  }
}
