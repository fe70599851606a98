/*
 * Defines a GraphQL query that fetches the statements and tax forms for one account between a
 * start date and an end date. The constructor values become the query's variables and are written
 * by serializeVariables. Apollo decodes the reply through the ObjectAdapter in adapter() into
 * Data, which holds a list of StatementsTaxform entries. Each entry pairs its __typename with the
 * StatementFragment fields.
 */
package app.graphql

import app.data.graphql.StatementFragment
import app.graphql.adapter.DateRangeInputAdapter3
import app.graphql.adapter.StatementsTaxformsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * As a data class, two queries are equal only when accountId, startDate and endDate all match.
 */
data class StatementsTaxformsQuery(
  val accountId: String,
  val startDate: String,
  val endDate: String,
) : Query<StatementsTaxformsQuery.Data> {

  override fun document(): String = queryDocument()

  override fun id(): String = "70fe7072a7bdf07582a4c0238348544c347a8d4d870ce3ed56a3843ac542cf42"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "StatementsTaxforms"

  /**
   * Passes the whole query object to DateRangeInputAdapter3, which reads the three variables from
   * it. All three are non-null here, as ID! and String! require in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DateRangeInputAdapter3.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ObjectAdapter(StatementsTaxformsAdapter, false)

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
     * The dollar signs are escaped so that Kotlin keeps $accountId, $startDate and $endDate as
     * literal GraphQL variable names instead of treating them as string templates.
     */
    fun queryDocument(): String = "query StatementsTaxforms(\$accountId: ID!, \$startDate: String!, \$endDate: String!) { statementsTaxforms(accountId: \$accountId, startDate: \$startDate, endDate: \$endDate) { __typename ...StatementFragment } }  fragment StatementFragment on Statement { displayName fileKey }"
  }

  /**
   * The list sits directly under data with no user wrapper, and both the list and its elements are
   * non-null.
   */
  data class Data(
    val statementsTaxforms: List<StatementsTaxform>,
  ) : Query.Data
}
