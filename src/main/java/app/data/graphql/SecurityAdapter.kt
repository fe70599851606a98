/*
 * Converts a FullAddonInstrumentFragment to and from JSON. fromJson matches field names to their
 * index in RESPONSE_NAMES and fills one local variable per field. It then requires every field
 * except logo before building the result. Labels are read as a list of objects through
 * EmojiLabelAdapter2, and fundamentals as a single object through TypenameValueAdapter. toJson
 * writes the six fields in list order with the same adapters and the same settings.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SecurityAdapter : Adapter<FullAddonInstrumentFragment> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): FullAddonInstrumentFragment {
    var labels: List<FullAddonInstrumentFragment.Label>? = null
    var inactive: Boolean? = null
    var logo: String? = null
    var name: String? = null
    var symbol: String? = null
    var fundamentals: FullAddonInstrumentFragment.Fundamentals? = null

    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // Each list element is a nested object handled by EmojiLabelAdapter2. The false argument
        // leaves ObjectAdapter's buffering off for these elements.
        0 -> labels = ListAdapter(ObjectAdapter(EmojiLabelAdapter2, false)).fromJson(reader, customScalarAdapters)
        1 -> inactive = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> symbol = StringAdapter.fromJson(reader, customScalarAdapters)
        // The true argument makes ObjectAdapter buffer the nested object before
        // TypenameValueAdapter reads it. That buffering is what lets an inner adapter rewind
        // within the object.
        5 -> fundamentals =
            ObjectAdapter(TypenameValueAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Any missing field except logo makes its !! throw a NullPointerException, so a partial
    // response fails here rather than giving a half-filled fragment.
    return FullAddonInstrumentFragment(
        labels = labels!!,
        inactive = inactive!!,
        logo = logo,
        name = name!!,
        symbol = symbol!!,
        fundamentals = fundamentals!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FullAddonInstrumentFragment
  ) {
    writer.name("labels")
    ListAdapter(ObjectAdapter(EmojiLabelAdapter2, false)).toJson(writer, customScalarAdapters, value.labels)
    writer.name("inactive")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.inactive)
    writer.name("logo")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("symbol")
    StringAdapter.toJson(writer, customScalarAdapters, value.symbol)
    writer.name("fundamentals")
    // The buffering flag matches fromJson, so writing and reading treat fundamentals the same way.
    ObjectAdapter(TypenameValueAdapter, true).toJson(writer, customScalarAdapters, value.fundamentals)
  }

  /**
   * The index of each name here is the branch number used in fromJson, so the two must change
   * together.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "labels",
      "inactive",
      "logo",
      "name",
      "symbol",
      "fundamentals"
  )
}
