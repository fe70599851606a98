/*
 * Maps an object with required label and value strings to OptionFragment and back, reading the two
 * fields in any order and writing them as label then value.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("OverridingDeprecatedMember")
internal object LabelValueAdapter2 : Adapter<OptionFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("label", "value")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OptionFragment {
    // Both start null; if either field is still absent when the loop ends, the !! below throws
    // NullPointerException, so a partial option is never returned.
    var label: String? = null
    var value: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OptionFragment(
      label = label!!,
      value = value!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OptionFragment
  ) {
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)

    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
