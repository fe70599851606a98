/*
 * Describes the GraphQL mutation that resubmits an investment application, taking one non-null
 * input variable. Apollo sends it using id(), name() and document() and writes the variables
 * through serializeVariables(). It parses the reply with ResubmitApplicationAdapter into Data. The
 * result itself may be null. When present, it carries an optional investmentAccount and an
 * optional errors list, and each entry keeps its __typename next to its fragment fields. Equality
 * and hashing use only input, so equal inputs give equal operations.
 */
package app.graphql

import app.data.graphql.ErrorFragment
import app.data.graphql.InvestmentAccountFragment
import app.graphql.adapter.ResubmitApplicationAdapter
import app.graphql.adapter.TaxInputAdapter
import app.graphql.input.ResubmitInvestmentApplicationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class ResubmitInvestmentApplicationMutation(
  val input: ResubmitInvestmentApplicationInput,
) : Mutation<ResubmitInvestmentApplicationMutation.Data> {
  /**
   * Constant identifier handed to Apollo for this operation; it does not vary with input.
   */
  override fun id(): String = "1d5f3a48ff65ebfd18a039c901723ec0b0145bf70bc520a04d7469c1b75b28ed"

  // Writes the operation variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the whole mutation to TaxInputAdapter.toJson, so how the $input variable is written
    // rests on that adapter.
    TaxInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  // Adapter for the response data
  override fun adapter(): Adapter<Data> = ObjectAdapter(ResubmitApplicationAdapter, false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  /**
   * Must match the operation name declared in document, including the capital R, since the server
   * picks the operation by this name.
   */
  override fun name(): String = "ResubmitInvestmentApplication"

  // Operation document
  override fun document(): String = document

  override fun toString(): String =
      "ResubmitInvestmentApplicationMutation(input=$input)"

  /**
   * Checks identity, then type, then input; hashCode below hashes only input, so the two stay
   * consistent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResubmitInvestmentApplicationMutation) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  data class Data(
    val resubmitInvestmentApplication: ResubmitInvestmentApplication?,
  ) : Mutation.Data

  /**
   * Both fields are nullable, so a reply may carry an account, errors, both or neither, and
   * callers must check each one.
   */
  data class ResubmitInvestmentApplication(
    val investmentAccount: InvestmentAccount?,
    val errors: List<Error>?,
  )

  data class Error(
    val __typename: String,
    val errorFragment: ErrorFragment,
  )

  /**
   * Pairs the concrete __typename with the fields read through InvestmentAccountFragment.
   */
  data class InvestmentAccount(
    val __typename: String,
    val investmentAccountFragment: InvestmentAccountFragment,
  )

  companion object {
    /**
     * Every fragment reached from a spread must be defined in this string. For example,
     * InvestmentAccountFragment spreads InvestmentAccountAggregatedFragment, which spreads
     * AggregatedAddonInstrumentFragment, which spreads PartialAddonInstrumentFragment and
     * EquityPositionFragment. Dropping any of them would leave a spread with no definition.
     */
    val document: String = "mutation ResubmitInvestmentApplication(\$input: ResubmitInvestmentApplicationInput!) { resubmitInvestmentApplication(input: \$input) { investmentAccount { __typename ...InvestmentAccountFragment } errors { __typename ...ErrorFragment } } }  fragment PartialAddonInstrumentFragment on AddonInstrument { logo name symbol inactive }  fragment EquityPositionFragment on EquityPosition { marketValue mktPrice symbol unrealizedDayPL unrealizedDayPLPercent unrealizedPL }  fragment AggregatedAddonInstrumentFragment on AggregatedAddonInstrument { addonInstrument { __typename ...PartialAddonInstrumentFragment } equityPosition { __typename ...EquityPositionFragment } marketValue status unrealizedDayPL unrealizedDayPLPercent unrealizedPL unrealizedPLPercent }  fragment AggregatedCorePortfolioFragment on AggregatedCorePortfolio { equityPositions { __typename ...EquityPositionFragment } marketValue name status unrealizedDayPL unrealizedDayPLPercent unrealizedPL unrealizedPLPercent }  fragment InvestmentAccountAggregatedFragment on InvestmentAccountAggregated { aggregatedAddonInstruments { __typename ...AggregatedAddonInstrumentFragment } aggregatedCorePortfolio { __typename ...AggregatedCorePortfolioFragment } }  fragment InvestmentAccountFragment on InvestmentAccount { id status aggregated { __typename ...InvestmentAccountAggregatedFragment } portfolio { addonInstruments { logo symbol } } }  fragment ErrorFragment on Error { message path }"
  }
}
