/*
 * Maps the CreateWithdrawal result of WithdrawalMutation: an optional transaction and an optional
 * list of errors. Both are parsed by other adapters wrapped in obj(true). That wrapper buffers
 * each object so those adapters can rewind within it.
 */
package app.graphql.adapter

import app.graphql.WithdrawalMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object TransactionResultAdapter : Adapter<WithdrawalMutation.CreateWithdrawal> {
  private val fieldNames: List<String> = listOf("transaction", "errors")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WithdrawalMutation.CreateWithdrawal {
    var transaction: WithdrawalMutation.Transaction? = null
    var errors: List<WithdrawalMutation.Error>? = null
    // The two fields may arrive in either order, because selectName returns 0 or 1 according to
    // the name's position in fieldNames. Any other result ends the loop.
    while (true) {
      when(reader.selectName(fieldNames)) {
        0 -> transaction =
            TypenamedPayloadAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> errors =
            TypenamedFragmentAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Either field, both, or neither may be null, so callers have to check both.
    return WithdrawalMutation.CreateWithdrawal(
      transaction = transaction,
      errors = errors
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: WithdrawalMutation.CreateWithdrawal) {
    // transaction is always written before errors, regardless of the order in which they were
    // read.
    writer.name("transaction")
    TypenamedPayloadAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.transaction)
    writer.name("errors")
    TypenamedFragmentAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.errors)
  }
}
