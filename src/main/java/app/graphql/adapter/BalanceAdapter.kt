/*
 * Maps the query's data object to BalanceQuery.Data, where balance is optional. NullableAdapter
 * turns a JSON null into a null balance, and a present object goes through
 * BalanceTypeFragmentAdapter, with ObjectAdapter set to true so that adapter can rewind. A
 * different BalanceAdapter in app.data.graphql is the one imported by BalanceTypeFragmentAdapter.
 */
package app.graphql.adapter

import app.graphql.BalanceQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BalanceAdapter : Adapter<BalanceQuery.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BalanceQuery.Data {
    var _balance: BalanceQuery.Balance? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _balance = NullableAdapter(ObjectAdapter(
            BalanceTypeFragmentAdapter,
            true
          )).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here, so an absent balance field also yields null instead of throwing.
    return BalanceQuery.Data(
      balance = _balance
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BalanceQuery.Data) {
    writer.name("balance")
    NullableAdapter(ObjectAdapter(
        BalanceTypeFragmentAdapter,
        true
      )).toJson(writer, customScalarAdapters, value.balance)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "balance"
  )
}
