/*
 * Converts PartnerOfferUnionFragment.OnDeal by pairing __typename with a DealFragment from
 * DealAdapter2 in the same JSON object. toJson writes the deal fields beside __typename without
 * nesting them. fromJson first scans for __typename, rewinds the reader, and hands the whole
 * object to DealAdapter2.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OnDealAdapter : Adapter<PartnerOfferUnionFragment.OnDeal> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerOfferUnionFragment.OnDeal,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    DealAdapter2.toJson(writer, customScalarAdapters, value.dealFragment)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerOfferUnionFragment.OnDeal {
    var typename: String? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          typename = StringAdapter.fromJson(reader, customScalarAdapters)
          continue
        }
        else -> break
      }
    }

    // Go back to the start of the object so the fragment adapter reads it whole
    reader.rewind()

    val dealFragment = DealAdapter2.fromJson(reader, customScalarAdapters)

    // A missing __typename leaves typename null, so !! throws before any OnDeal is built.
    return PartnerOfferUnionFragment.OnDeal(
      __typename = typename!!,
      dealFragment = dealFragment
    )
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  const val VERSION: Int = 8
}
