package app.graphql

import app.data.graphql.StatementFragment
import app.graphql.adapter.DateRangeInputAdapter3
import app.graphql.adapter.StatementsTaxformsAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.i0_2
import graphql.adapter.p_2
import l8.g_2

/**
 * As a data class, equality and hashing follow accountId, startDate and endDate, so queries for
 * different accounts or ranges stay distinct.
 */
data class StatementsTaxformsQuery(
  val accountId: String,
  val startDate: String,
  val endDate: String,
) : i0_2<StatementsTaxformsQuery.Data> {

  override fun c(): String = queryDocument()

  override fun id(): String = "70fe7072a7bdf07582a4c0238348544c347a8d4d870ce3ed56a3843ac542cf42"

  override fun name(): String = "StatementsTaxforms"

  /**
   * This instance is passed whole, so the adapter reads the three properties that fill the
   * declared variables.
   */
  override fun a(writer: g_2, customScalarAdapters: p_2) {
    DateRangeInputAdapter3.toJson(writer, customScalarAdapters, this)
  }

  override fun b(): b_2<Data> = d_2.d(StatementsTaxformsAdapter, false)

  data class StatementsTaxform(
    val __typename: String,
    val statementFragment: StatementFragment,
  )

  override fun toString(): String = buildString {
    append("StatementsTaxformsQuery(accountId=")
    append(accountId)
    append(", startDate=")
    append(startDate)
    append(", endDate=")
    append(endDate)
    append(")")
  }

  companion object {
    /**
     * Each dollar sign is escaped so Kotlin keeps the GraphQL variable names literal instead of
     * interpolating.
     */
    fun queryDocument(): String = "query StatementsTaxforms(\$accountId: ID!, \$startDate: String!, \$endDate: String!) { statementsTaxforms(accountId: \$accountId, startDate: \$startDate, endDate: \$endDate) { __typename ...StatementFragment } }  fragment StatementFragment on Statement { displayName fileKey }"
  }

  /**
   * The list type is non-null, though it may be empty.
   */
  data class Data(
    val statementsTaxforms: List<StatementsTaxform>,
  ) : i0_2.a_2
}
