/*
 * Converts the ActiveExperiment object of CreateUserMutation, which is a "__typename" string plus
 * a fragment read and written by TestVariantAdapter. fromJson collects "__typename", rewinds, and
 * parses the whole object again with TestVariantAdapter. toJson emits "__typename" followed by the
 * fragment's fields.
 */
package app.graphql.adapter

import app.data.graphql.TestVariantAdapter
import app.graphql.CreateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// region Model Adapters

internal object TypenameFragmentAdapter2 : Adapter<CreateUserMutation.ActiveExperiment> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserMutation.ActiveExperiment {
    var __typename: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the same reader only after the "__typename" loop has finished. toJson
    // writes in the same order.
    reader.rewind()
    // The rewind requires a reader that can go back to the object's start, as the buffered reader
    // from ObjectAdapter with its flag true can.
    val activeExperimentFragment = TestVariantAdapter.fromJson(reader, customScalarAdapters)
    // If "__typename" was absent, the double-bang throws NullPointerException.
    return CreateUserMutation.ActiveExperiment(
      __typename = __typename!!,
      activeExperimentFragment = activeExperimentFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateUserMutation.ActiveExperiment) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    TestVariantAdapter.toJson(writer, customScalarAdapters, value.activeExperimentFragment)
  }
}

// endregion
