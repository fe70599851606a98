/*
 * Describes a GraphQL query with no variables that fetches the shared user's active experiments,
 * each read through ActiveExperimentFragment as a test name and variant. Apollo sends DOCUMENT
 * under name() and id(), writes no variables in serializeVariables, and reads the response through
 * adapter() into Data.
 */
package offers

import app.data.adapters.SharedUserFragmentAdapter
import app.graphql2.ActiveExperimentFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The experiments the offers API has the shared user in.
 */
class ActiveExperimentsQuery : Query<ActiveExperimentsQuery.Data> {
  override fun id(): String = "9f289519591debcd7faa66c86096bc2ab1714fed39dc8dc5f6227fa8e6c7ffcf"

  override fun document(): String = DOCUMENT

  override fun name(): String = "ActiveExperiments"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = SharedUserFragmentAdapter.obj()

  /**
   * Because the query has no variables, any two instances ask the same thing and are equal.
   * hashCode depends only on the class to stay consistent with that.
   */
  override fun equals(other: Any?): Boolean = other?.javaClass == this.javaClass

  override fun hashCode(): Int = ActiveExperimentsQuery::class.hashCode()

  data class Data(
    val sharedUser: SharedUser?
  ) : Query.Data

  data class SharedUser(
    val activeExperiments: List<ActiveExperiment>?
  )

  data class ActiveExperiment(
    val __typename: String,
    val activeExperimentFragment: ActiveExperimentFragment
  )

  companion object {
    /**
     * The fragment definition follows the operation in the same string because the spread
     * ...ActiveExperimentFragment needs it there.
     */
    const val DOCUMENT: String =
        "query ActiveExperiments { sharedUser { activeExperiments { __typename ...ActiveExperimentFragment } } }  fragment ActiveExperimentFragment on ActiveExperiment { testName variant }"
  }
}
