/*
 * Converts AddonInstrumentFragment to and from a flat object with labels, inactive, logo, name and
 * symbol. labels is a list of objects handled by EmojiLabelAdapter wrapped in obj() and list(),
 * and the other fields are scalars. fromJson gathers fields by their selectName index and requires
 * every field except logo. toJson writes all five in list order.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object TokenInfoAdapter : Adapter<AddonInstrumentFragment> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): AddonInstrumentFragment {
    var labels: List<AddonInstrumentFragment.Label>? = null
    var inactive: Boolean? = null
    var logo: String? = null
    var name: String? = null
    var symbol: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj() makes EmojiLabelAdapter read each element as its own JSON object, and list()
        // applies that to every element of the array; neither the list nor its elements are
        // nullable.
        0 -> labels = EmojiLabelAdapter.obj().list().fromJson(reader, customScalarAdapters)
        1 -> inactive = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> symbol = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing labels, inactive, name or symbol throws through !!. An empty labels array is
    // accepted and gives an empty list.
    return AddonInstrumentFragment(
      labels = labels!!,
      inactive = inactive!!,
      logo = logo,
      name = name!!,
      symbol = symbol!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddonInstrumentFragment,
  ) {
    writer.name("labels")
    // toJson uses the same obj().list() wrapping, so each label is written inside its own object
    // within an array.
    EmojiLabelAdapter.obj().list().toJson(writer, customScalarAdapters, value.labels)
    writer.name("inactive")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.inactive)
    writer.name("logo")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("symbol")
    StringAdapter.toJson(writer, customScalarAdapters, value.symbol)
  }

  private val FIELD_NAMES: List<String> = listOf(
      "labels",
      "inactive",
      "logo",
      "name",
      "symbol",
  )
}
