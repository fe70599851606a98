/*
 * Reads and writes WithdrawalMutation.Data, whose single field "createWithdrawal" may be JSON
 * null. The value goes through NullableAdapter around ObjectAdapter around
 * TransactionResultAdapter. The nullable layer maps JSON null to Kotlin null and back, and
 * ObjectAdapter opens and closes the nested object for TransactionResultAdapter.
 */
package app.graphql.adapter

import app.graphql.WithdrawalMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateWithdrawalMutationAdapter : Adapter<WithdrawalMutation.Data> {
  private val RESPONSE_NAMES = listOf(
    "createWithdrawal"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WithdrawalMutation.Data {
    // A missing "createWithdrawal" key is not an error here: the variable stays null and is passed
    // to Data as it is.
    var createWithdrawal: WithdrawalMutation.CreateWithdrawal? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> createWithdrawal =
            NullableAdapter(ObjectAdapter(TransactionResultAdapter, false)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return WithdrawalMutation.Data(
      createWithdrawal = createWithdrawal
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WithdrawalMutation.Data,
  ) {
    writer.name("createWithdrawal")
    // Mirrors the read chain NullableAdapter(ObjectAdapter(TransactionResultAdapter, false)), so a change to one side must
    // be made on the other.
    NullableAdapter(ObjectAdapter(TransactionResultAdapter, false)).toJson(writer, customScalarAdapters, value.createWithdrawal)
  }
}
