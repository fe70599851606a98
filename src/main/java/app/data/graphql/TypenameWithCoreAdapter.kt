/*
 * Builds an InputButtonSelectionFragment.Button from one JSON object by taking its __typename and
 * then re-reading the same object with LabelValueAdapter for the button fragment. On output it
 * writes __typename and lets LabelValueAdapter append its fields, so both adapters share one
 * object that the caller opens and closes.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("OverridingDeprecatedMember")
internal object TypenameWithCoreAdapter : Adapter<InputButtonSelectionFragment.Button> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputButtonSelectionFragment.Button {
    var typename: String? = null
    // the outer object is buffered to read __typename first
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val buttonFragment = reader.run {
      // The reader is rewound to the object's start because the typename loop has already moved
      // past its fields.
      reader.rewind()
      LabelValueAdapter.fromJson(this, customScalarAdapters)
    }
    return InputButtonSelectionFragment.Button(
      __typename = typename!!,
      buttonFragment = buttonFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputButtonSelectionFragment.Button
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    LabelValueAdapter.toJson(writer, customScalarAdapters, value.buttonFragment)
  }
}
