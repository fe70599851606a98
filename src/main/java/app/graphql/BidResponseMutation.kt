/*
 * Defines the BidResponse GraphQL mutation for the Apollo Kotlin runtime: an instance carries one
 * PartnerBidResponseInput, and Apollo calls its methods to build the request and decode the reply.
 * The query text comes from the companion's document(), the variables are written through
 * ProfileInputAdapter in serializeVariables, and the reply is read by BidResponseFieldAdapter into
 * the nested Data, BidResponse, PartnerBid and Error classes. Instances hold no mutable state, and
 * as a data class two mutations with equal inputs compare equal.
 */
package app.graphql

import app.data.graphql.ErrorFragment
import app.data.graphql.PartnerBidFragment
import app.graphql.adapter.BidResponseFieldAdapter
import app.graphql.adapter.ProfileInputAdapter
import app.graphql.input.PartnerBidResponseInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * Immutable request value whose only variable is input, matching the non-null
 * PartnerBidResponseInput! declared in the document text.
 */
data class BidResponseMutation(
    val input: PartnerBidResponseInput
) : Mutation<BidResponseMutation.Data> {
    /**
     * Delegates to the companion so the same text is reachable both per instance and statically,
     * without building a mutation.
     */
    override fun document(): String = DocumentHolder.document()

    /**
     * Describes the root of the response as a field named "data" of object type Mutation, given
     * only a name and a type with no arguments or selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    /**
     * Must match the operation name written in the document text, since a document names its
     * operation there.
     */
    override fun name(): String = "BidResponse"

    /**
     * Returned as a fixed string with no computation; it is not derived from document() at run
     * time, so editing the document text leaves it unchanged.
     */
    override fun id(): String = "0899e6ce0618093def2067e4483ea95b723a7eed4486b6d2faeaef3498f4736a"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes the whole mutation, not just input, to ProfileInputAdapter, which writes the
        // variables object using the client's custom scalar adapters.
        ProfileInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the field adapter so it reads the response's data JSON object into Data; the
     * adapter has to read the fields the document selects.
     */
    override fun adapter(): Adapter<Data> = BidResponseFieldAdapter.obj()

    companion object DocumentHolder {
        // ${'$'} is a Kotlin template yielding a literal dollar sign, so ${'$'}input is sent as
        // $input rather than read as a Kotlin variable. After the operation come the fragments it
        // uses directly or through other fragments: PartnerBidFragment pulls in PartnerFragment,
        // PartnerOfferUnionFragment, PartnerBidRewardFragment and QuestionContainerFragment, which
        // in turn needs CategoryFragment, QuestionFragment and each Input fragment with its
        // option, button and response fragments. GraphQL rejects a document that spreads an
        // undefined fragment, so dropping any of them here breaks the request.
        fun document(): String =
            "mutation BidResponse(${'$'}input: PartnerBidResponseInput!) { bidResponse(input: ${'$'}input) { categoryId offerId partnerBid { __typename ...PartnerBidFragment } errors { __typename ...ErrorFragment } } }  fragment PartnerFragment on Partner { dataUsageDescription description bannerUrl iconUrl name shortDescription id }  fragment OfferForBidFragment on BasePartnerOffer { id servedImpressionId offerType potentialRewardTotal { amount originalAmount rewardType } }  fragment PartnerOfferUnionFragment on PartnerOfferUnion { __typename ... on Deal { __typename ...OfferForBidFragment } ... on Survey { __typename ...OfferForBidFragment } }  fragment PartnerBidRewardFragment on PartnerBidReward { amount type }  fragment CategoryFragment on Category { name }  fragment OptionFragment on Option { label value }  fragment AlteFenResponseFragment on UserAlteFenQuestionResponse { createdAt updatedAt value }  fragment InputListSelectionFragment on InputListSelection { id options { __typename ...OptionFragment } images { url } rewardAmount required text userResponse { __typename ...AlteFenResponseFragment } }  fragment ButtonFragment on Button { label value }  fragment InputButtonSelectionFragment on InputButtonSelection { id buttons { __typename ...ButtonFragment } images { url } rewardAmount required multiple text userResponse { __typename ...AlteFenResponseFragment } }  fragment StyledButtonFragment on StyledButton { buttonColor label shortDescription value }  fragment InputStyledButtonSelectionFragment on InputStyledButtonSelection { id buttons { __typename ...StyledButtonFragment } images { url } rewardAmount required multiple text userResponse { __typename ...AlteFenResponseFragment } }  fragment InputBooleanFragment on InputBoolean { id required images { url } rewardAmount text trueOptionLabel falseOptionLabel userResponse { __typename ...AlteFenResponseFragment } }  fragment InputCurrencyFragment on InputCurrency { id currencyCode required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputDateFragment on InputDate { id required images { url } rewardAmount text userResponse { __typename ...AlteFenResponseFragment } }  fragment InputNumberFragment on InputNumber { id required text images { url } rewardAmount placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputTextFragment on InputText { id required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputAdministrativeAreaFragment on InputAdministrativeArea { id required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputPostalCodeFragment on InputPostalCode { id required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment QuestionFragment on Question { __typename id images { url } rewardAmount required text ... on InputGroup { id images { url } rewardAmount required text questions { __typename id images { url } rewardAmount required text ... on InputListSelection { __typename ...InputListSelectionFragment } ... on InputButtonSelection { __typename ...InputButtonSelectionFragment } ... on InputStyledButtonSelection { __typename ...InputStyledButtonSelectionFragment } ... on InputBoolean { __typename ...InputBooleanFragment } ... on InputCurrency { __typename ...InputCurrencyFragment } ... on InputDate { __typename ...InputDateFragment } ... on InputNumber { __typename ...InputNumberFragment } ... on InputText { __typename ...InputTextFragment } ... on InputAdministrativeArea { __typename ...InputAdministrativeAreaFragment } ... on InputPostalCode { __typename ...InputPostalCodeFragment } } userResponse { __typename ...AlteFenResponseFragment } } ... on InputListSelection { __typename ...InputListSelectionFragment } ... on InputButtonSelection { __typename ...InputButtonSelectionFragment } ... on InputStyledButtonSelection { __typename ...InputStyledButtonSelectionFragment } ... on InputBoolean { __typename ...InputBooleanFragment } ... on InputCurrency { __typename ...InputCurrencyFragment } ... on InputDate { __typename ...InputDateFragment } ... on InputNumber { __typename ...InputNumberFragment } ... on InputText { __typename ...InputTextFragment } ... on InputAdministrativeArea { __typename ...InputAdministrativeAreaFragment } ... on InputPostalCode { __typename ...InputPostalCodeFragment } userResponse { __typename ...AlteFenResponseFragment } }  fragment QuestionContainerFragment on QuestionContainer { buttonLabel buttonTooltipText name id category { __typename ...CategoryFragment } questions { __typename ...QuestionFragment } }  fragment PartnerBidFragment on PartnerBid { id name partner { __typename ...PartnerFragment } partnerOffer { __typename ...PartnerOfferUnionFragment } activeFrom activeTo reward { __typename ...PartnerBidRewardFragment } alteFenContainers { __typename ...QuestionContainerFragment } }  fragment ErrorFragment on Error { message path }"
    }

    /**
     * Top-level result; bidResponse is nullable, so a reply with that field null still decodes and
     * callers must check it.
     */
    data class Data(
        val bidResponse: BidResponse?
    ) : Mutation.Data

    /**
     * Mirrors the bidResponse selection; every field is nullable, so a reply may carry a bid,
     * errors, both or neither, and nothing here requires one of them.
     */
    data class BidResponse(
        val categoryId: String?,
        val offerId: String?,
        val partnerBid: PartnerBid?,
        val errors: List<Error>?
    )

    /**
     * Pairs the concrete __typename with the decoded PartnerBidFragment; __typename is non-null
     * here and is requested explicitly alongside the fragment spread.
     */
    data class PartnerBid(
        val __typename: String,
        val partnerBidFragment: PartnerBidFragment
    )

    /**
     * Same shape for each entry of errors, with message and path held in the ErrorFragment rather
     * than here.
     */
    data class Error(
        val __typename: String,
        val errorFragment: ErrorFragment
    )
}
