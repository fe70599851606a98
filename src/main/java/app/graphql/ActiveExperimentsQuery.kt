/*
 * Defines a variable-free GraphQL query that asks for the current user's active experiments.
 * Apollo sends the text from document() and decodes the reply through the ObjectAdapter from
 * adapter() into Data, User and ActiveExperiment values. Each experiment keeps its __typename next
 * to the ActiveExperimentFragment fields.
 */
package app.graphql

import app.data.graphql.ActiveExperimentFragment
import app.graphql.adapter.UserFieldAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class ActiveExperimentsQuery : Query<ActiveExperimentsQuery.Data> {

  override fun document(): String = queryDocument()

  override fun id(): String = "4ced7e7c689bb9f9e81fd39edecf686555f828f8e221cac383bedb2a48bed1af"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "ActiveExperiments"

  // The query takes no variables.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * With no state to compare, equality depends on the class alone, and hashCode follows the same
   * rule.
   */
  override fun equals(other: Any?): Boolean = other?.javaClass == this.javaClass

  override fun hashCode(): Int {
    return this::class.hashCode()
  }

  override fun adapter(): Adapter<Data> {
    val adapter = UserFieldAdapter2
    return ObjectAdapter(adapter, false)
  }

  data class ActiveExperiment(
    val __typename: String,
    val activeExperimentFragment: ActiveExperimentFragment,
  )

  data class Data(
    val user: User?,
  ) : Query.Data

  /**
   * activeExperiments may be null as a whole, but its elements are declared non-null.
   */
  data class User(
    val activeExperiments: List<ActiveExperiment>?,
  )

  companion object {
    /**
     * The fragment definition follows the operation in the same string, since a spread without a
     * matching definition would make the document invalid.
     */
    fun queryDocument(): String = "query ActiveExperiments { user { activeExperiments { __typename ...ActiveExperimentFragment } } }  fragment ActiveExperimentFragment on ActiveExperiment { testName variant details }"
  }
}
