/*
 * Reads and writes the investment account user object of InvestmentAccountStatusQuery: an optional
 * list of accounts, each decoded by StatusDataAdapter, and a required targetCashPercentage
 * integer.
 */
package app.graphql.adapter

import app.graphql.InvestmentAccountStatusQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InvestmentAccountsDataAdapter: Adapter<InvestmentAccountStatusQuery.InvestmentAccountUser> {
  private val RESPONSE_NAMES: List<String> = listOf("investmentAccounts", "targetCashPercentage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InvestmentAccountStatusQuery.InvestmentAccountUser {
    var _investmentAccounts: List<InvestmentAccountStatusQuery.InvestmentAccountItem>? = null
    var _targetCashPercentage: Int? = null
    // Fields may arrive in any order: selectName returns the index in RESPONSE_NAMES, so
    // targetCashPercentage lands in branch 1 even if it comes first.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _investmentAccounts =
          NullableAdapter(ListAdapter(ObjectAdapter(StatusDataAdapter, false))).fromJson(reader, customScalarAdapters)
        1 -> _targetCashPercentage = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For {"investmentAccounts": null, "targetCashPercentage": 20} this yields a null list and 20;
    // omitting targetCashPercentage throws a NullPointerException at the !!.
    return InvestmentAccountStatusQuery.InvestmentAccountUser(
      investmentAccounts = _investmentAccounts,
      targetCashPercentage = _targetCashPercentage!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestmentAccountStatusQuery.InvestmentAccountUser) {
    writer.name("investmentAccounts")
    NullableAdapter(ListAdapter(ObjectAdapter(StatusDataAdapter, false))).toJson(writer, customScalarAdapters,
        value.investmentAccounts)
    // Both keys are always written, in RESPONSE_NAMES order.
    writer.name("targetCashPercentage")
    IntAdapter.toJson(writer, customScalarAdapters, value.targetCashPercentage)
  }
}
