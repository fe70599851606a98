package app.graphql

import app.data.graphql.ActiveExperimentFragment
import app.graphql.adapter.UserFieldAdapter2
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.i0_2
import graphql.adapter.p_2
import l8.g_2

/**
 * No variables, so every instance asks for the same data and compares equal.
 */
class ActiveExperimentsQuery : i0_2<ActiveExperimentsQuery.Data> {

  override fun c(): String = queryDocument()

  override fun id(): String = "4ced7e7c689bb9f9e81fd39edecf686555f828f8e221cac383bedb2a48bed1af"

  override fun name(): String = "ActiveExperiments"

  // The query takes no variables.
  override fun a(writer: g_2, customScalarAdapters: p_2) {
  }

  /**
   * Equality by class alone, with hashCode derived from the class to match.
   */
  override fun equals(other: Any?): Boolean = other?.javaClass == this.javaClass

  override fun hashCode(): Int {
    return this::class.hashCode()
  }

  override fun b(): b_2<Data> {
    val adapter = UserFieldAdapter2
    return d_2.d(adapter, false)
  }

  data class ActiveExperiment(
    val __typename: String,
    val activeExperimentFragment: ActiveExperimentFragment,
  )

  data class Data(
    val user: User?,
  ) : i0_2.a_2

  data class User(
    val activeExperiments: List<ActiveExperiment>?,
  )

  companion object {
    /**
     * ActiveExperimentFragment is appended after the operation so the document is complete on its
     * own.
     */
    fun queryDocument(): String = "query ActiveExperiments { user { activeExperiments { __typename ...ActiveExperimentFragment } } }  fragment ActiveExperimentFragment on ActiveExperiment { testName variant details }"
  }
}
