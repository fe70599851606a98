/*
 * Wraps the SubmitInvestmentApplication GraphQL mutation, which sends one
 * SubmitInvestmentApplicationInput and gets back a nullable list of errors and a nullable
 * investment account. The input is held in the data-class constructor, so two mutations with equal
 * inputs compare equal. serializeVariables writes the operation's variables, and
 * SubmitInvestmentApplicationAdapter decodes the reply into Data. Error and InvestmentAccount keep
 * the __typename next to an ErrorFragment or InvestmentAccountFragment object, which holds the
 * fields chosen by the fragment of the same name in the query text.
 */
package app.graphql

import app.data.graphql.ErrorFragment
import app.data.graphql.InvestmentAccountFragment
import app.graphql.adapter.SignInInputAdapter
import app.graphql.adapter.SubmitInvestmentApplicationAdapter
import app.graphql.input.SubmitInvestmentApplicationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class SubmitInvestmentApplicationMutation(
  val input: SubmitInvestmentApplicationInput,
) : Mutation<SubmitInvestmentApplicationMutation.Data> {
  override fun id(): String = "504b61a361470460b442deb32a10df476142f5610bc997aae2fac6106d3bf759"

  override fun document(): String = SubmitInvestmentApplicationMutation.Document.queryText()

  /**
   * The root type is Mutation, not Query as in the read operations.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun name(): String = "SubmitInvestmentApplication"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SignInInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<SubmitInvestmentApplicationMutation.Data> =
      SubmitInvestmentApplicationAdapter.obj()

  companion object Document {
    // The text must include every fragment that InvestmentAccountFragment reaches, directly or
    // through nested fragments. PartialAddonInstrumentFragment, EquityPositionFragment and the two
    // aggregated fragments are referenced only along that chain. The $ signs are escaped so Kotlin
    // does not read $input as a string template.
    fun queryText(): String =
        "mutation SubmitInvestmentApplication(\$input: SubmitInvestmentApplicationInput!) { submitInvestmentApplication(input: \$input) { errors { __typename ...ErrorFragment } investmentAccount { __typename ...InvestmentAccountFragment } } }  fragment ErrorFragment on Error { message path }  fragment PartialAddonInstrumentFragment on AddonInstrument { logo name symbol inactive }  fragment EquityPositionFragment on EquityPosition { marketValue mktPrice symbol unrealizedDayPL unrealizedDayPLPercent unrealizedPL }  fragment AggregatedAddonInstrumentFragment on AggregatedAddonInstrument { addonInstrument { __typename ...PartialAddonInstrumentFragment } equityPosition { __typename ...EquityPositionFragment } marketValue status unrealizedDayPL unrealizedDayPLPercent unrealizedPL unrealizedPLPercent }  fragment AggregatedCorePortfolioFragment on AggregatedCorePortfolio { equityPositions { __typename ...EquityPositionFragment } marketValue name status unrealizedDayPL unrealizedDayPLPercent unrealizedPL unrealizedPLPercent }  fragment InvestmentAccountAggregatedFragment on InvestmentAccountAggregated { aggregatedAddonInstruments { __typename ...AggregatedAddonInstrumentFragment } aggregatedCorePortfolio { __typename ...AggregatedCorePortfolioFragment } }  fragment InvestmentAccountFragment on InvestmentAccount { id status aggregated { __typename ...InvestmentAccountAggregatedFragment } portfolio { addonInstruments { logo symbol } } }"
  }

  data class Data(
    val submitInvestmentApplication: SubmitInvestmentApplication?,
  ) : Mutation.Data

  /**
   * Both fields are nullable, so callers must check errors and investmentAccount separately rather
   * than assume that one of them is set.
   */
  data class SubmitInvestmentApplication(
    val errors: List<Error>?,
    val investmentAccount: InvestmentAccount?,
  )

  data class Error(
    val __typename: String,
    val errorFragment: ErrorFragment,
  )

  data class InvestmentAccount(
    val __typename: String,
    val investmentAccountFragment: InvestmentAccountFragment,
  )
}
