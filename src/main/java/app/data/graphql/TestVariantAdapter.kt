/*
 * Converts between JSON objects and ActiveExperimentFragment values. It reads testName, variant
 * and details in any order and writes them back as three named fields.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see ActiveExperimentFragment
 */
object TestVariantAdapter : Adapter<ActiveExperimentFragment> {
  /**
   * The loop fills whichever of the three keys appear; any other selectName result, including -1
   * at the end of the object, stops it. For {"testName":"t"} the result is a fragment whose
   * variant and details are null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ActiveExperimentFragment {
    var testName: String? = null
    var variant: String? = null
    var details: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> testName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> variant = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // details is kept as an untyped JSON value, so nested objects or arrays pass through
        // without a fixed shape.
        2 -> details = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // testName is the only required field; the !! throws NullPointerException when that key is
    // absent.
    return ActiveExperimentFragment(
        testName = testName!!,
        variant = variant,
        details = details
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ActiveExperimentFragment
  ) {
    writer.name("testName")
    StringAdapter.toJson(writer, customScalarAdapters, value.testName)
    writer.name("variant")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.variant)
    writer.name("details")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.details)
  }

  /**
   * This order sets the branch indexes in fromJson().
   */
  private val RESPONSE_NAMES = listOf(
      "testName",
      "variant",
      "details"
  )
}
