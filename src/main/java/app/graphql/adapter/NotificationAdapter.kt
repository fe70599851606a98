/*
 * Converts one investment-account object between JSON and
 * SubmitInvestmentApplicationMutation.InvestmentAccount, combining its __typename with a fragment
 * that PortfolioResponseAdapter handles. fromJson finds __typename, rewinds to the start of the
 * object, and then reads the fragment from that same object. toJson writes __typename and lets
 * PortfolioResponseAdapter append its fields, leaving the object's braces to the caller.
 */
package app.graphql.adapter

import app.data.graphql.PortfolioResponseAdapter
import app.graphql.SubmitInvestmentApplicationMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NotificationAdapter : Adapter<SubmitInvestmentApplicationMutation.InvestmentAccount> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubmitInvestmentApplicationMutation.InvestmentAccount {
    // Null until "__typename" is read; a response without that key makes typename!! throw
    // NullPointerException.
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without this rewind, the fragment adapter would start after the fields the loop has already
    // consumed.
    reader.rewind()
    // Reads after reader.rewind() on the same reader, so it must stay after the loop.
    val investmentAccountFragment = PortfolioResponseAdapter.fromJson(reader, customScalarAdapters)

    return SubmitInvestmentApplicationMutation.InvestmentAccount(
      __typename = typename!!,
      investmentAccountFragment = investmentAccountFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubmitInvestmentApplicationMutation.InvestmentAccount,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PortfolioResponseAdapter.toJson(writer, customScalarAdapters, value.investmentAccountFragment)
  }
}
