/*
 * Describes the GraphQL query that loads one page of available partner bids with their full
 * detail. PaginationInputAdapter2 writes the four nullable cursor arguments from this object, the
 * document from query() is sent, and AvailableBidsAdapter2 turns the reply into Data. In Data,
 * AvailableBids keeps the connection's __typename next to a parsed PartnerBidConnectionFragment.
 * The fixed id() string and name() identify the operation alongside the document text.
 */
package app.graphql

import app.data.graphql.PartnerBidConnectionFragment
import app.graphql.adapter.AvailableBidsAdapter2
import app.graphql.adapter.PaginationInputAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * Being a data class, queries with the same after, before, first and last are equal and share a
 * hash code.
 */
data class AvailableBidsQuery(
  val after: String?,
  val before: String?,
  val first: Int?,
  val last: Int?,
) : Query<AvailableBidsQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole query object is handed over, so the adapter decides which fields to write; those
    // names must stay in step with the $after, $before, $first and $last variables declared in
    // query().
    PaginationInputAdapter2.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the adapter so that Data is read from a JSON object in the response.
   */
  override fun adapter(): Adapter<Data> = AvailableBidsAdapter2.obj()

  /**
   * Returned as a fixed string and not computed from query() at run time.
   */
  override fun id(): String = "f853fd016dbf7531357cb0ac99933d6e0e2284f38a76f09020bdf34939c5d18c"

  override fun document(): String = Document.query()

  /**
   * Marks the response root as a field named data of type Query.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "AvailableBidsQuery"

  /**
   * Because this is a named companion, the document text can be read as AvailableBidsQuery.query()
   * without an instance.
   */
  companion object Document {
    /**
     * One string holds the operation and every fragment it reaches, from
     * PartnerBidConnectionFragment down to one fragment per input kind; GraphQL rejects spreads of
     * undefined fragments and fragments left unused, so spreads and definitions must change
     * together. QuestionFragment lists the input kinds twice, at top level and inside InputGroup's
     * questions, so a new kind needs both; the inner list has no InputGroup case, so nested groups
     * get only the shared fields. The \$ escapes keep Kotlin from reading the variable names as
     * string templates.
     */
    fun query(): String =
        "query AvailableBidsQuery(\$after: String, \$before: String, \$first: Int, \$last: Int) { availableBids(after: \$after, before: \$before, first: \$first, last: \$last) { __typename ...PartnerBidConnectionFragment } }  fragment PartnerFragment on Partner { dataUsageDescription description bannerUrl iconUrl name shortDescription id }  fragment OfferForBidFragment on BasePartnerOffer { id servedImpressionId offerType potentialRewardTotal { amount originalAmount rewardType } }  fragment PartnerOfferUnionFragment on PartnerOfferUnion { __typename ... on Deal { __typename ...OfferForBidFragment } ... on Survey { __typename ...OfferForBidFragment } }  fragment PartnerBidRewardFragment on PartnerBidReward { amount type }  fragment CategoryFragment on Category { name }  fragment OptionFragment on Option { label value }  fragment AlteFenResponseFragment on UserAlteFenQuestionResponse { createdAt updatedAt value }  fragment InputListSelectionFragment on InputListSelection { id options { __typename ...OptionFragment } images { url } rewardAmount required text userResponse { __typename ...AlteFenResponseFragment } }  fragment ButtonFragment on Button { label value }  fragment InputButtonSelectionFragment on InputButtonSelection { id buttons { __typename ...ButtonFragment } images { url } rewardAmount required multiple text userResponse { __typename ...AlteFenResponseFragment } }  fragment StyledButtonFragment on StyledButton { buttonColor label shortDescription value }  fragment InputStyledButtonSelectionFragment on InputStyledButtonSelection { id buttons { __typename ...StyledButtonFragment } images { url } rewardAmount required multiple text userResponse { __typename ...AlteFenResponseFragment } }  fragment InputBooleanFragment on InputBoolean { id required images { url } rewardAmount text trueOptionLabel falseOptionLabel userResponse { __typename ...AlteFenResponseFragment } }  fragment InputCurrencyFragment on InputCurrency { id currencyCode required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputDateFragment on InputDate { id required images { url } rewardAmount text userResponse { __typename ...AlteFenResponseFragment } }  fragment InputNumberFragment on InputNumber { id required text images { url } rewardAmount placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputTextFragment on InputText { id required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputAdministrativeAreaFragment on InputAdministrativeArea { id required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputPostalCodeFragment on InputPostalCode { id required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment QuestionFragment on Question { __typename id images { url } rewardAmount required text ... on InputGroup { id images { url } rewardAmount required text questions { __typename id images { url } rewardAmount required text ... on InputListSelection { __typename ...InputListSelectionFragment } ... on InputButtonSelection { __typename ...InputButtonSelectionFragment } ... on InputStyledButtonSelection { __typename ...InputStyledButtonSelectionFragment } ... on InputBoolean { __typename ...InputBooleanFragment } ... on InputCurrency { __typename ...InputCurrencyFragment } ... on InputDate { __typename ...InputDateFragment } ... on InputNumber { __typename ...InputNumberFragment } ... on InputText { __typename ...InputTextFragment } ... on InputAdministrativeArea { __typename ...InputAdministrativeAreaFragment } ... on InputPostalCode { __typename ...InputPostalCodeFragment } } userResponse { __typename ...AlteFenResponseFragment } } ... on InputListSelection { __typename ...InputListSelectionFragment } ... on InputButtonSelection { __typename ...InputButtonSelectionFragment } ... on InputStyledButtonSelection { __typename ...InputStyledButtonSelectionFragment } ... on InputBoolean { __typename ...InputBooleanFragment } ... on InputCurrency { __typename ...InputCurrencyFragment } ... on InputDate { __typename ...InputDateFragment } ... on InputNumber { __typename ...InputNumberFragment } ... on InputText { __typename ...InputTextFragment } ... on InputAdministrativeArea { __typename ...InputAdministrativeAreaFragment } ... on InputPostalCode { __typename ...InputPostalCodeFragment } userResponse { __typename ...AlteFenResponseFragment } }  fragment QuestionContainerFragment on QuestionContainer { buttonLabel buttonTooltipText name id category { __typename ...CategoryFragment } questions { __typename ...QuestionFragment } }  fragment PartnerBidFragment on PartnerBid { id name partner { __typename ...PartnerFragment } partnerOffer { __typename ...PartnerOfferUnionFragment } activeFrom activeTo reward { __typename ...PartnerBidRewardFragment } alteFenContainers { __typename ...QuestionContainerFragment } }  fragment PartnerBidEdgeFragment on PartnerBidEdge { cursor node { __typename ...PartnerBidFragment } }  fragment PageInfoFragment on PageInfo { endCursor hasNextPage hasPreviousPage startCursor }  fragment PartnerBidConnectionFragment on PartnerBidConnection { edges { __typename ...PartnerBidEdgeFragment } nodes { __typename ...PartnerBidFragment } pageInfo { __typename ...PageInfoFragment } }"
  }

  /**
   * __typename is selected beside the fragment spread, so the concrete connection type name
   * arrives with the data and is kept here next to the parsed fragment.
   */
  data class AvailableBids(
    val __typename: String,
    val partnerBidConnectionFragment: PartnerBidConnectionFragment,
  )

  data class Data(
    val availableBids: AvailableBids,
  ) : Query.Data
}
