/*
 * Combines the __typename of a styled selection button with a fragment that ChoiceOptionAdapter
 * parses from the same object. fromJson reads __typename from the buffered object, rewinds, and
 * passes the whole object to ChoiceOptionAdapter. toJson writes __typename and then
 * ChoiceOptionAdapter's fields, relying on the caller to open and close the object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("OverridingDeprecatedMember")
internal object TypenameWithMetaAdapter : Adapter<InputStyledButtonSelectionFragment.Button> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputStyledButtonSelectionFragment.Button {
    var typename: String? = null
    // the outer object is buffered to read __typename first
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val styledButtonFragment = reader.run {
      // The rewind restores the start of the object, since the typename loop has already read past
      // its fields.
      reader.rewind()
      ChoiceOptionAdapter.fromJson(this, customScalarAdapters)
    }

    // The !! below throws NullPointerException when __typename is absent, after the fragment has
    // already been parsed.
    return InputStyledButtonSelectionFragment.Button(
      __typename = typename!!,
      styledButtonFragment = styledButtonFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputStyledButtonSelectionFragment.Button
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ChoiceOptionAdapter.toJson(writer, customScalarAdapters, value.styledButtonFragment)
  }
}
