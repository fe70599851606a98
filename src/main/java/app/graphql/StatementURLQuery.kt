/*
 * Describes an Apollo query that asks for one statement's download URL, given an account id and a
 * file key. The runtime writes both variables through serializeVariables and reads the single
 * string result through adapter(). Data.statementUrl is non-null, so a null URL in the response
 * cannot become Data.
 */
package app.graphql

import app.graphql.adapter.StatementUrlAdapter
import app.graphql.adapter.UploadFileInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The download URL of one statement file (fileKey of a StatementFragment) of an account.
 */
data class StatementURLQuery(
  val accountId: String,
  val fileKey: String
) : Query<StatementURLQuery.Data> {
  /**
   * A fixed id for this query that Apollo can send instead of DOCUMENT.
   */
  override fun id(): String = "0d85c04536494862706e2cdf19d71130d46f8375fd60e69eb8fdf78e49920352"

  override fun document(): String = DOCUMENT

  override fun name(): String = "StatementURL"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // UploadFileInputAdapter receives the whole query and writes accountId and fileKey as the
    // variables.
    UploadFileInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = StatementUrlAdapter.obj()

  data class Data(
    val statementUrl: String
  ) : Query.Data

  companion object {
    /**
     * accountId is typed ID! and fileKey String!; both are required by the operation.
     */
    const val DOCUMENT: String =
        "query StatementURL(\$accountId: ID!, \$fileKey: String!) { statementUrl(accountId: \$accountId, fileKey: \$fileKey) }"
  }
}
