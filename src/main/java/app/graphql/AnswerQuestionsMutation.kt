/*
 * Describes the answerQuestions GraphQL mutation for Apollo's runtime. It pairs one
 * AnswerQuestionInput with the operation text, a fixed operation id and the adapters that write
 * variables and read the reply. A client writes the input through serializeVariables, sends
 * DOCUMENT, and decodes the JSON reply with adapter() into Data. Data holds a nullable
 * AnswerQuestion whose three optional parts are the next question container, a partner bid and an
 * error list. Each part wraps a __typename plus a fragment model read from the same response
 * object. Every nested class compares by value over its fields, so two replies with the same
 * content are equal.
 */
package app.graphql

import app.graphql.adapter.AnswerQuestionAdapter
import app.graphql.adapter.InvestmentInputAdapter
import app.data.graphql.ErrorFragment
import app.data.graphql.PartnerBidFragment
import app.data.graphql.QuestionContainerFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.AnswerQuestionInput
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * Input is the only state, so equals and hashCode over input make two mutations with equal inputs
 * interchangeable, for example as map keys.
 */
class AnswerQuestionsMutation(
  val input: AnswerQuestionInput
) : Mutation<AnswerQuestionsMutation.Data> {
  /**
   * Constant operation identifier; it is a literal string, so editing DOCUMENT does not change it.
   */
  override fun id(): String = "61bed1b5d84e6132b8751567adc1a1c962b7e9d657a0204b47ac9836ce49bd2d"

  /**
   * The root field is named data and typed as Mutation, which is where reading of the response
   * starts.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  /**
   * Matches the operation name written after the mutation keyword in DOCUMENT.
   */
  override fun name(): String = "answerQuestions"

  override fun document(): String = DOCUMENT

  /**
   * Passes the whole mutation rather than input to InvestmentInputAdapter, so the adapter gets the
   * value through the input property; DOCUMENT declares $input as a non-null AnswerQuestionInput.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    InvestmentInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Wraps AnswerQuestionAdapter in an ObjectAdapter with buffering turned off, so the reply object
   * is read in stream order straight into Data.
   */
  override fun adapter(): Adapter<Data> = ObjectAdapter(AnswerQuestionAdapter, false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AnswerQuestionsMutation) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int {
    return input.hashCode()
  }

  override fun toString(): String = "AnswerQuestionsMutation(input=$input)"

  /**
   * Top-level reply; answerQuestion is null when the server returns no value for the field, and
   * hashCode maps that case to 0.
   */
  class Data(
    val answerQuestion: AnswerQuestion?
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (answerQuestion != other.answerQuestion) return false
      return true
    }

    override fun hashCode(): Int {
      return answerQuestion?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(answerQuestion=$answerQuestion)"
  }

  /**
   * Result of the mutation; any of its three parts may be null, and errors holds error objects
   * returned inside the payload itself.
   */
  class AnswerQuestion(
    val nextAvailableDataContainer: NextAvailableDataContainer?,
    val partnerBid: PartnerBid2?,
    val errors: List<ErrorItem>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AnswerQuestion) return false
      if (nextAvailableDataContainer != other.nextAvailableDataContainer) return false
      if (partnerBid != other.partnerBid) return false
      if (errors != other.errors) return false
      return true
    }

    override fun hashCode(): Int {
      // Combines the fields with the usual 31 multiplier, counting each null as 0; with all three
      // null the result is 0, and with only errors set it equals errors.hashCode().
      var result = nextAvailableDataContainer?.hashCode() ?: 0
      result = 31 * result + (partnerBid?.hashCode() ?: 0)
      result = 31 * result + (errors?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "AnswerQuestion(nextAvailableDataContainer=$nextAvailableDataContainer, partnerBid=$partnerBid, errors=$errors)"
  }

  /**
   * One entry of the errors list; __typename is the concrete type name from the reply, and
   * ErrorFragment carries the message and path fields that DOCUMENT selects.
   */
  class ErrorItem(
    val __typename: String,
    val errorFragment: ErrorFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ErrorItem) return false
      if (__typename != other.__typename) return false
      if (errorFragment != other.errorFragment) return false
      return true
    }

    override fun hashCode(): Int {
      // __typename and the fragment are non-null here, so no null fallback is needed; the result
      // is 31 times the typename hash plus the fragment hash.
      var result = __typename.hashCode()
      result = 31 * result + errorFragment.hashCode()
      return result
    }

    override fun toString(): String = "Error(__typename=$__typename, errorFragment=$errorFragment)"
  }

  /**
   * The container the server offers next, decoded with QuestionContainerFragment: its name, button
   * label and tooltip, category and nested questions.
   */
  class NextAvailableDataContainer(
    val __typename: String,
    val questionContainerFragment: QuestionContainerFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NextAvailableDataContainer) return false
      if (__typename != other.__typename) return false
      if (questionContainerFragment != other.questionContainerFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + questionContainerFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "NextAvailableDataContainer(__typename=$__typename, questionContainerFragment=$questionContainerFragment)"
  }

  /**
   * PartnerBidFragment also spreads QuestionContainerFragment under alteFenContainers, so each
   * bid carries full question trees as well.
   */
  class PartnerBid2(
    val __typename: String,
    val partnerBidFragment: PartnerBidFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PartnerBid2) return false
      if (__typename != other.__typename) return false
      if (partnerBidFragment != other.partnerBidFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + partnerBidFragment.hashCode()
      return result
    }

    override fun toString(): String = "PartnerBid(__typename=$__typename, partnerBidFragment=$partnerBidFragment)"
  }

  /**
   * DOCUMENT holds the operation plus every fragment it spreads, because GraphQL requires each
   * referenced fragment to be defined in the same request; removing one used by another, such as
   * ButtonFragment under InputButtonSelectionFragment, makes the document invalid.
   * QuestionFragment lists the input types twice, once inside InputGroup's questions and once at
   * top level, so grouped questions are read one level deep only.
   */
  companion object {
    // GraphQL document sent for this operation
    val DOCUMENT: String
      get() = "mutation answerQuestions(\$input: AnswerQuestionInput!) { answerQuestion(input: \$input) { nextAvailableDataContainer { __typename ...QuestionContainerFragment } partnerBid { __typename ...PartnerBidFragment } errors { __typename ...ErrorFragment } } }  fragment CategoryFragment on Category { name }  fragment OptionFragment on Option { label value }  fragment AlteFenResponseFragment on UserAlteFenQuestionResponse { createdAt updatedAt value }  fragment InputListSelectionFragment on InputListSelection { id options { __typename ...OptionFragment } images { url } rewardAmount required text userResponse { __typename ...AlteFenResponseFragment } }  fragment ButtonFragment on Button { label value }  fragment InputButtonSelectionFragment on InputButtonSelection { id buttons { __typename ...ButtonFragment } images { url } rewardAmount required multiple text userResponse { __typename ...AlteFenResponseFragment } }  fragment StyledButtonFragment on StyledButton { buttonColor label shortDescription value }  fragment InputStyledButtonSelectionFragment on InputStyledButtonSelection { id buttons { __typename ...StyledButtonFragment } images { url } rewardAmount required multiple text userResponse { __typename ...AlteFenResponseFragment } }  fragment InputBooleanFragment on InputBoolean { id required images { url } rewardAmount text trueOptionLabel falseOptionLabel userResponse { __typename ...AlteFenResponseFragment } }  fragment InputCurrencyFragment on InputCurrency { id currencyCode required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputDateFragment on InputDate { id required images { url } rewardAmount text userResponse { __typename ...AlteFenResponseFragment } }  fragment InputNumberFragment on InputNumber { id required text images { url } rewardAmount placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputTextFragment on InputText { id required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputAdministrativeAreaFragment on InputAdministrativeArea { id required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputPostalCodeFragment on InputPostalCode { id required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment QuestionFragment on Question { __typename id images { url } rewardAmount required text ... on InputGroup { id images { url } rewardAmount required text questions { __typename id images { url } rewardAmount required text ... on InputListSelection { __typename ...InputListSelectionFragment } ... on InputButtonSelection { __typename ...InputButtonSelectionFragment } ... on InputStyledButtonSelection { __typename ...InputStyledButtonSelectionFragment } ... on InputBoolean { __typename ...InputBooleanFragment } ... on InputCurrency { __typename ...InputCurrencyFragment } ... on InputDate { __typename ...InputDateFragment } ... on InputNumber { __typename ...InputNumberFragment } ... on InputText { __typename ...InputTextFragment } ... on InputAdministrativeArea { __typename ...InputAdministrativeAreaFragment } ... on InputPostalCode { __typename ...InputPostalCodeFragment } } userResponse { __typename ...AlteFenResponseFragment } } ... on InputListSelection { __typename ...InputListSelectionFragment } ... on InputButtonSelection { __typename ...InputButtonSelectionFragment } ... on InputStyledButtonSelection { __typename ...InputStyledButtonSelectionFragment } ... on InputBoolean { __typename ...InputBooleanFragment } ... on InputCurrency { __typename ...InputCurrencyFragment } ... on InputDate { __typename ...InputDateFragment } ... on InputNumber { __typename ...InputNumberFragment } ... on InputText { __typename ...InputTextFragment } ... on InputAdministrativeArea { __typename ...InputAdministrativeAreaFragment } ... on InputPostalCode { __typename ...InputPostalCodeFragment } userResponse { __typename ...AlteFenResponseFragment } }  fragment QuestionContainerFragment on QuestionContainer { buttonLabel buttonTooltipText name id category { __typename ...CategoryFragment } questions { __typename ...QuestionFragment } }  fragment PartnerFragment on Partner { dataUsageDescription description bannerUrl iconUrl name shortDescription id }  fragment OfferForBidFragment on BasePartnerOffer { id servedImpressionId offerType potentialRewardTotal { amount originalAmount rewardType } }  fragment PartnerOfferUnionFragment on PartnerOfferUnion { __typename ... on Deal { __typename ...OfferForBidFragment } ... on Survey { __typename ...OfferForBidFragment } }  fragment PartnerBidRewardFragment on PartnerBidReward { amount type }  fragment PartnerBidFragment on PartnerBid { id name partner { __typename ...PartnerFragment } partnerOffer { __typename ...PartnerOfferUnionFragment } activeFrom activeTo reward { __typename ...PartnerBidRewardFragment } alteFenContainers { __typename ...QuestionContainerFragment } }  fragment ErrorFragment on Error { message path }"
  }
}
