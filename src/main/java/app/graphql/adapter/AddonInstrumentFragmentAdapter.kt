/*
 * Reads and writes one addon instrument object in two passes: the __typename field is read first,
 * then the reader is rewound so the TokenInfoAdapter from app.data.graphql parses the same object
 * into addonInstrumentFragment. Writing follows the same order, putting __typename and then the
 * fragment's fields into one object. The rewind relies on the caller passing a reader that can go
 * back, which AddonInstrumentsAdapter arranges by passing true to ObjectAdapter.
 */
package app.graphql.adapter

import app.data.graphql.TokenInfoAdapter
import app.graphql.AddonInstrumentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AddonInstrumentFragmentAdapter : Adapter<AddonInstrumentsQuery.AddonInstrument> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddonInstrumentsQuery.AddonInstrument {
    var _typename: String? = null
    while (true) {
      // Only index 0 is handled; any other selectName result ends the loop, and the remaining
      // fields are left for the fragment pass.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the start of the same object.
    reader.rewind()
    // A missing __typename is not caught until after this call, when the !! below throws
    // NullPointerException.
    val addonInstrumentFragment = TokenInfoAdapter.fromJson(reader, customScalarAdapters)
    return AddonInstrumentsQuery.AddonInstrument(
      __typename = _typename!!,
      addonInstrumentFragment = addonInstrumentFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddonInstrumentsQuery.AddonInstrument) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // There is no beginObject or endObject here, so both writes go into an object that the caller
    // has already opened.
    TokenInfoAdapter.toJson(writer, customScalarAdapters, value.addonInstrumentFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )
}
