/*
 * Parses PartnerBidFragment.Partner by reading "__typename" and then, after rewind, passing the
 * same object to AppInfoFragmentAdapter for the PartnerFragment. toJson writes "__typename" and
 * hands the rest of the object to that adapter.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A type adapter for [PartnerBidFragment.Partner].
 */
object TypenameNodeAdapter : Adapter<PartnerBidFragment.Partner> {
  const val ADAPTER_VERSION = 8

  private val RESPONSE_NAMES = listOf<String>("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerBidFragment.Partner {
    var typename: String? = null
    // Reads "__typename" while selectName returns 0, its only index. A repeated match overwrites
    // the earlier value.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    reader.rewind()
    var partnerFragment: PartnerFragment = AppInfoFragmentAdapter.fromJson(reader, customScalarAdapters)

    // If selectName never returned 0, typename is null here and the !! throws
    // NullPointerException.
    return PartnerBidFragment.Partner(typename!!, partnerFragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartnerBidFragment.Partner) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    AppInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.partnerFragment)
  }
}
