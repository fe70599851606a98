/*
 * Converts one active-experiment object between JSON and ActiveExperimentsQuery.ActiveExperiment,
 * pairing its __typename with a fragment that TestVariantAdapter handles. fromJson scans the
 * object for __typename, rewinds, and lets TestVariantAdapter read the same object from its start.
 * toJson writes __typename and then has TestVariantAdapter add its fields to the same open object,
 * so the caller must open and close it.
 */
package app.graphql.adapter

import app.data.graphql.TestVariantAdapter
import app.graphql.ActiveExperimentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CampaignAdapter : Adapter<ActiveExperimentsQuery.ActiveExperiment> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ActiveExperimentsQuery.ActiveExperiment {
    // Null until "__typename" is seen; if it never is, typename!! throws NullPointerException.
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    // Runs after reader.rewind() on the same reader, so keep it below the loop.
    val activeExperimentFragment = TestVariantAdapter.fromJson(reader, customScalarAdapters)

    return ActiveExperimentsQuery.ActiveExperiment(
      __typename = typename!!,
      activeExperimentFragment = activeExperimentFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ActiveExperimentsQuery.ActiveExperiment,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    TestVariantAdapter.toJson(writer, customScalarAdapters, value.activeExperimentFragment)
  }
}
