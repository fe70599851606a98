/*
 * Reads one element of the activeExperiments list as a __typename string plus fields that
 * ActiveExperimentFragmentAdapter reads from the same object. fromJson makes two passes over the
 * object, which works because the caller's ObjectAdapter buffers it. toJson writes __typename and
 * then the fragment's fields into one flat object.
 */
package app.data.adapters

import app.graphql2.ActiveExperimentFragmentAdapter
import offers.ActiveExperimentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ExperimentTypenameAdapter : Adapter<ActiveExperimentsQuery.ActiveExperiment> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ActiveExperimentsQuery.ActiveExperiment {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again.
    reader.rewind()
    // After rewind the fragment adapter starts again at the first key of this object, so it can
    // read keys the first loop passed over.
    val activeExperimentFragment =
        ActiveExperimentFragmentAdapter.fromJson(reader, customScalarAdapters)
    return ActiveExperimentsQuery.ActiveExperiment(
      typename!!,
      activeExperimentFragment,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActiveExperimentsQuery.ActiveExperiment,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ActiveExperimentFragmentAdapter.toJson(writer, customScalarAdapters,
        value.activeExperimentFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )
}
