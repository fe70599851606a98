/*
 * Converts a choice option between JSON and StyledButtonFragment. fromJson reads fields by name
 * into local slots until no listed name matches, then builds the fragment, and toJson writes the
 * same four fields back in a fixed order. label and value are required, while buttonColor and
 * shortDescription may be null.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChoiceOptionAdapter : Adapter<StyledButtonFragment> {
  /**
   * Each name's position is the index selectName returns, so the branches in fromJson depend on
   * this order.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "buttonColor",
    "label",
    "shortDescription",
    "value")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StyledButtonFragment {
    var buttonColor: String? = null
    var label: String? = null
    var shortDescription: String? = null
    var value: String? = null
    // Fields can arrive in any order, and any index outside 0–3 ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> buttonColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the input lacked label or value, the matching !! throws a NullPointerException here.
    return StyledButtonFragment(
      buttonColor = buttonColor,
      label = label!!,
      shortDescription = shortDescription,
      value = value!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StyledButtonFragment
  ) {
    // Null optional fields are still written, as explicit JSON nulls.
    writer.name("buttonColor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonColor)
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name("shortDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
