/*
 * Converts ActiveExperimentFragment to and from Apollo JSON. fromJson scans the current object's
 * fields by their position in RESPONSE_NAMES and then builds the model, while toJson writes the
 * same two names back in that order.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ActiveExperimentFragmentAdapter : Adapter<ActiveExperimentFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ActiveExperimentFragment {
    var _testName: String? = null
    var _variant: String? = null

    // Begin scan
    loop@ while (true) {
      // The index from selectName is a position in RESPONSE_NAMES, so 0 is testName and 1 is
      // variant; any other result ends the scan.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _testName = StringAdapter.fromJson(reader, customScalarAdapters)
        // variant may be JSON null or absent and stays null either way, but a missing testName
        // makes the !! below throw a NullPointerException.
        1 -> _variant = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // End scan

    return ActiveExperimentFragment(
        testName = _testName!!,
        variant = _variant
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ActiveExperimentFragment,
  ) {
    writer.name("testName")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.testName)

    writer.name("variant")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.variant)
  }


  private val RESPONSE_NAMES: List<String> = listOf("testName", "variant")
}
