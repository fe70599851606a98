/*
 * Turns the SharedUser object of an ActiveExperimentsQuery response into its Kotlin class and
 * back. fromJson walks the object's keys and hands each element of the activeExperiments array to
 * ExperimentTypenameAdapter. toJson writes the same single key through the same adapter chain.
 */
package app.data.adapters

import offers.ActiveExperimentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ActiveExperimentsAdapter : Adapter<ActiveExperimentsQuery.SharedUser> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ActiveExperimentsQuery.SharedUser {
    var activeExperiments: List<ActiveExperimentsQuery.ActiveExperiment>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The true flag makes ObjectAdapter buffer each array element, so
        // ExperimentTypenameAdapter can rewind over it. A JSON null or an absent key leaves the
        // list null, and an empty array gives an empty list.
        0 -> activeExperiments =
            NullableAdapter(ListAdapter(ObjectAdapter(ExperimentTypenameAdapter, true))).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return ActiveExperimentsQuery.SharedUser(
      activeExperiments = activeExperiments
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActiveExperimentsQuery.SharedUser,
  ) {
    writer.name("activeExperiments")
    NullableAdapter(ListAdapter(ObjectAdapter(ExperimentTypenameAdapter,
        true))).toJson(writer, customScalarAdapters, value.activeExperiments)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "activeExperiments",
  )
}
