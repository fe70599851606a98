/*
 * Parses InputListSelectionFragment.Option by reading "__typename", then rewinding so
 * LabelValueAdapter2 can read the same object into an OptionFragment. The two values are wrapped
 * together. toJson writes "__typename" first and then hands the remaining fields of that object to
 * LabelValueAdapter2.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A type adapter for [InputListSelectionFragment.Option].
 */
object TypenameFieldAdapter : Adapter<InputListSelectionFragment.Option> {
  const val ADAPTER_VERSION = 8

  private val RESPONSE_NAMES = listOf<String>("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputListSelectionFragment.Option {
    var typename: String? = null
    // The loop runs only while selectName returns 0, the index of "__typename"; a repeated match
    // overwrites typename with the later value.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // Resets the reader to the start of the current object, so LabelValueAdapter2 reads from there
    // no matter where the typename loop stopped.
    reader.rewind()
    var optionFragment: OptionFragment = LabelValueAdapter2.fromJson(reader, customScalarAdapters)

    // If selectName never returned 0, typename is still null and the !! throws
    // NullPointerException.
    return InputListSelectionFragment.Option(typename!!, optionFragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InputListSelectionFragment.Option) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    LabelValueAdapter2.toJson(writer, customScalarAdapters, value.optionFragment)
  }
}
