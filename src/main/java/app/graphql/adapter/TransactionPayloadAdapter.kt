/*
 * Decodes and encodes the payload of CreateOnetimeDepositMutation, which has an optional
 * transaction and an optional list of errors. The transaction goes to TypedAccountAdapter and each
 * error to TypenamePayloadAdapter, both inside buffered ObjectAdapters; the two fields can be
 * present, absent or null independently.
 */
package app.graphql.adapter

import app.graphql.CreateOnetimeDepositMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TransactionPayloadAdapter: Adapter<CreateOnetimeDepositMutation.CreateOnetimeDeposit> {
  private val RESPONSE_NAMES: List<String> = listOf("transaction", "errors")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateOnetimeDepositMutation.CreateOnetimeDeposit {
    var _transaction: CreateOnetimeDepositMutation.Transaction? = null
    var _errors: List<CreateOnetimeDepositMutation.Error>? = null
    // Keys are matched by position in RESPONSE_NAMES, index 0 for transaction and 1 for errors,
    // whatever order they appear in.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _transaction = NullableAdapter(ObjectAdapter(TypedAccountAdapter, true)).fromJson(reader,
            customScalarAdapters)
        1 -> _errors = NullableAdapter(ListAdapter(ObjectAdapter(TypenamePayloadAdapter, true))).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Neither field is checked, so a body with only an errors array yields a null transaction
    // alongside the error list.
    return CreateOnetimeDepositMutation.CreateOnetimeDeposit(
      transaction = _transaction,
      errors = _errors
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateOnetimeDepositMutation.CreateOnetimeDeposit) {
    writer.name("transaction")
    NullableAdapter(ObjectAdapter(TypedAccountAdapter, true)).toJson(writer, customScalarAdapters, value.transaction)
    writer.name("errors")
    NullableAdapter(ListAdapter(ObjectAdapter(TypenamePayloadAdapter, true))).toJson(writer, customScalarAdapters,
        value.errors)
  }
}
