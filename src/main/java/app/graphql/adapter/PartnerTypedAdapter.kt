/*
 * Reads and writes the investment account of the resubmit-investment-application mutation as a
 * __typename plus a fragment parsed by PortfolioResponseAdapter. fromJson first scans for
 * __typename, then rewinds the reader so the fragment adapter sees the whole object again. toJson
 * writes __typename and then lets the fragment adapter add its own fields to the same JSON object.
 */
package app.graphql.adapter

import app.data.graphql.PortfolioResponseAdapter
import app.graphql.ResubmitInvestmentApplicationMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PartnerTypedAdapter : Adapter<ResubmitInvestmentApplicationMutation.InvestmentAccount> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ResubmitInvestmentApplicationMutation.InvestmentAccount {
    var typename: String? = null
    // After this loop the reader has moved through the object, which is why the rewind below must
    // come before the fragment adapter reads.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment adapter reads the same object again from its start
    reader.rewind()
    val investmentAccountFragment = PortfolioResponseAdapter.fromJson(reader, customScalarAdapters)
    // typename!! throws if the object had no __typename key.
    return ResubmitInvestmentApplicationMutation.InvestmentAccount(
        __typename = typename!!,
        investmentAccountFragment = investmentAccountFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ResubmitInvestmentApplicationMutation.InvestmentAccount
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PortfolioResponseAdapter.toJson(writer, customScalarAdapters,
        value.investmentAccountFragment)
  }

  private val RESPONSE_NAMES = listOf<String>(
    "__typename"
  )
}
