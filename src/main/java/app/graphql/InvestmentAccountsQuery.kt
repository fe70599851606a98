/*
 * Defines a GraphQL query without variables that loads the current user's investment accounts
 * together with the user's target cash percentage. Apollo sends the text from document() and
 * parses the reply through the ObjectAdapter in adapter() into Data, User and InvestmentAccount
 * values. Each account pairs its __typename with the parsed InvestmentAccountFragment fields,
 * which reach into aggregated holdings, positions and portfolio add-ons.
 */
package app.graphql

import app.data.graphql.InvestmentAccountFragment
import app.graphql.adapter.UserAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class InvestmentAccountsQuery : Query<InvestmentAccountsQuery.Data> {

  override fun document(): String = queryDocument()

  override fun id(): String = "53ba3402699b8602bb33a910bc4c0a0c7f1ef93641275f4e9ab499f00de64348"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "InvestmentAccounts"

  // The query takes no variables.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Equality and hashCode both depend only on the class, because the query holds no state.
   */
  override fun equals(other: Any?): Boolean = other?.javaClass == this.javaClass

  override fun hashCode(): Int {
    return this::class.hashCode()
  }

  override fun adapter(): Adapter<Data> {
    val adapter = UserAdapter2
    return ObjectAdapter(adapter, false)
  }

  data class Data(
    val user: User?,
  ) : Query.Data

  data class InvestmentAccount(
    val __typename: String,
    val investmentAccountFragment: InvestmentAccountFragment,
  )

  /**
   * investmentAccounts may be null, but not its elements, while targetCashPercentage is declared
   * as a non-null Int and is requested in the same user selection.
   */
  data class User(
    val investmentAccounts: List<InvestmentAccount>?,
    val targetCashPercentage: Int,
  )

  companion object {
    /**
     * The fragments nest: InvestmentAccountFragment spreads InvestmentAccountAggregatedFragment,
     * which spreads AggregatedAddonInstrumentFragment and AggregatedCorePortfolioFragment. Those
     * two in turn spread PartialAddonInstrumentFragment and EquityPositionFragment.
     * EquityPositionFragment is used twice but defined once, since GraphQL requires fragment names
     * to be unique within a document.
     */
    fun queryDocument(): String = "query InvestmentAccounts { user { investmentAccounts { __typename ...InvestmentAccountFragment } targetCashPercentage } }  fragment PartialAddonInstrumentFragment on AddonInstrument { logo name symbol inactive }  fragment EquityPositionFragment on EquityPosition { marketValue mktPrice symbol unrealizedDayPL unrealizedDayPLPercent unrealizedPL }  fragment AggregatedAddonInstrumentFragment on AggregatedAddonInstrument { addonInstrument { __typename ...PartialAddonInstrumentFragment } equityPosition { __typename ...EquityPositionFragment } marketValue status unrealizedDayPL unrealizedDayPLPercent unrealizedPL unrealizedPLPercent }  fragment AggregatedCorePortfolioFragment on AggregatedCorePortfolio { equityPositions { __typename ...EquityPositionFragment } marketValue name status unrealizedDayPL unrealizedDayPLPercent unrealizedPL unrealizedPLPercent }  fragment InvestmentAccountAggregatedFragment on InvestmentAccountAggregated { aggregatedAddonInstruments { __typename ...AggregatedAddonInstrumentFragment } aggregatedCorePortfolio { __typename ...AggregatedCorePortfolioFragment } }  fragment InvestmentAccountFragment on InvestmentAccount { id status aggregated { __typename ...InvestmentAccountAggregatedFragment } portfolio { addonInstruments { logo symbol } } }"
  }
}
