/*
 * Maps a JSON object of logo, name, symbol and inactive to and from
 * PartialAddonInstrumentFragment. Only logo may be null; name, symbol and inactive must be
 * present. fromJson takes the fields in any order, including from a reader that ItemNodeAdapter
 * has just rewound. toJson writes the four names with no beginObject or endObject of its own, so
 * it adds fields to an object that another adapter has already opened.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object InstitutionAdapter : Adapter<PartialAddonInstrumentFragment> {
  /**
   * Branch numbers in fromJson() follow this order; ItemNodeAdapter also runs this adapter on its reader
   * after reading __typename.
   */
  private val keys: List<String> = listOf(
    "logo",
    "name",
    "symbol",
    "inactive",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartialAddonInstrumentFragment {
    var logo: String? = null
    var name: String? = null
    var symbol: String? = null
    var inactive: Boolean? = null

    while (true) {
      // A result outside 0..3 ends the loop and the fragment is built from whatever was read up to
      // then.
      when (reader.selectName(keys)) {
        0 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> symbol = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> inactive = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // name, symbol and inactive use non-null adapters plus !!, so a missing key or a JSON null for
    // any of them throws; logo alone falls back to null.
    return PartialAddonInstrumentFragment(
      logo = logo,
      name = name!!,
      symbol = symbol!!,
      inactive = inactive!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartialAddonInstrumentFragment,
  ) {
    writer.name("logo")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("symbol")
    StringAdapter.toJson(writer, customScalarAdapters, value.symbol)

    writer.name("inactive")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.inactive)
  }
}
