package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RewardQueryDataAdapter : Adapter<OnDeal> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnDeal {
    var typename: String? = null

    // Only __typename is picked here. OfferForBidFragmentAdapter reads the full object again after
    // the rewind.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Read the same object again from the start for the fragment.
    reader.rewind()
    val offerForBidFragment: OfferForBidFragment =
        OfferForBidFragmentAdapter.fromJson(reader, customScalarAdapters)

    // typename!! throws if the response has no __typename.
    return OnDeal(
        typename = typename!!,
        offerForBidFragment = offerForBidFragment,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnDeal,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // No key is written before this call, so the fragment's keys join __typename in the same
    // object.
    OfferForBidFragmentAdapter.toJson(writer, customScalarAdapters, value.offerForBidFragment)
  }

  private val FIELD_NAMES: List<String> = listOf(
      "__typename",
  )
}
