/*
 * Describes one GraphQL query, with no variables, that fetches the addDataContainers list for the
 * Apollo runtime. The runtime takes the request text from document(), which returns the
 * companion's queryText(), and the operation's identity from id() and name(); serializeVariables
 * writes nothing. The reply is parsed through adapter(), which wraps AddDataContainersDataAdapter
 * in an ObjectAdapter and yields Data, a list of AddDataContainer entries that each carry a
 * __typename and a QuestionContainerFragment. The class holds no state, so every instance stands
 * for the same request.
 */
package app.graphql

import app.data.graphql.QuestionContainerFragment
import app.graphql.adapter.AddDataContainersDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class AddDataContainersQuery : Query<AddDataContainersQuery.Data> {
  // The query has no variables to write
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  // Adapter that reads the response data
  override fun adapter(): Adapter<Data> = ObjectAdapter(AddDataContainersDataAdapter, false)

  // GraphQL document text of the query
  override fun document(): String = queryText()

  /**
   * With no variables or fields, instances differ only in object identity, so equality is by
   * runtime class alone: any other AddDataContainersQuery is equal, and null is not.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class==other::class

  /**
   * Hashes the class so that it agrees with equals, which gives every instance the same hash code.
   */
  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Constant operation identifier, the same for every instance; it is returned as written and is
   * not computed from the document text here.
   */
  override fun id(): String = "20153adb76dcbe5f3c8ff1e5a9d29f98b117c4187e5e252d0a4dc86590902f36"

  /**
   * Root field named data, typed as Query, with no arguments or selections; the response fields
   * are parsed by the adapter from adapter().
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * Matches the operation name declared at the start of queryText().
   */
  override fun name(): String = "AddDataContainersQuery"

  companion object {
    /**
     * One string holds the operation and every fragment it spreads. addDataContainers selects
     * QuestionContainerFragment, which pulls in CategoryFragment and QuestionFragment.
     * QuestionFragment branches on the concrete question type with one inline fragment per input
     * kind, and for InputGroup it repeats those branches for the group's questions, so only one
     * level of grouping gets the per-kind fields. Each input fragment also spreads
     * AlteFenResponseFragment for the user's response. Any fragment spread in a selection needs
     * its definition in this string too.
     */
    fun queryText(): String = "query AddDataContainersQuery { addDataContainers { __typename ...QuestionContainerFragment } }  fragment CategoryFragment on Category { name }  fragment OptionFragment on Option { label value }  fragment AlteFenResponseFragment on UserAlteFenQuestionResponse { createdAt updatedAt value }  fragment InputListSelectionFragment on InputListSelection { id options { __typename ...OptionFragment } images { url } rewardAmount required text userResponse { __typename ...AlteFenResponseFragment } }  fragment ButtonFragment on Button { label value }  fragment InputButtonSelectionFragment on InputButtonSelection { id buttons { __typename ...ButtonFragment } images { url } rewardAmount required multiple text userResponse { __typename ...AlteFenResponseFragment } }  fragment StyledButtonFragment on StyledButton { buttonColor label shortDescription value }  fragment InputStyledButtonSelectionFragment on InputStyledButtonSelection { id buttons { __typename ...StyledButtonFragment } images { url } rewardAmount required multiple text userResponse { __typename ...AlteFenResponseFragment } }  fragment InputBooleanFragment on InputBoolean { id required images { url } rewardAmount text trueOptionLabel falseOptionLabel userResponse { __typename ...AlteFenResponseFragment } }  fragment InputCurrencyFragment on InputCurrency { id currencyCode required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputDateFragment on InputDate { id required images { url } rewardAmount text userResponse { __typename ...AlteFenResponseFragment } }  fragment InputNumberFragment on InputNumber { id required text images { url } rewardAmount placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputTextFragment on InputText { id required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputAdministrativeAreaFragment on InputAdministrativeArea { id required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputPostalCodeFragment on InputPostalCode { id required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment QuestionFragment on Question { __typename id images { url } rewardAmount required text ... on InputGroup { id images { url } rewardAmount required text questions { __typename id images { url } rewardAmount required text ... on InputListSelection { __typename ...InputListSelectionFragment } ... on InputButtonSelection { __typename ...InputButtonSelectionFragment } ... on InputStyledButtonSelection { __typename ...InputStyledButtonSelectionFragment } ... on InputBoolean { __typename ...InputBooleanFragment } ... on InputCurrency { __typename ...InputCurrencyFragment } ... on InputDate { __typename ...InputDateFragment } ... on InputNumber { __typename ...InputNumberFragment } ... on InputText { __typename ...InputTextFragment } ... on InputAdministrativeArea { __typename ...InputAdministrativeAreaFragment } ... on InputPostalCode { __typename ...InputPostalCodeFragment } } userResponse { __typename ...AlteFenResponseFragment } } ... on InputListSelection { __typename ...InputListSelectionFragment } ... on InputButtonSelection { __typename ...InputButtonSelectionFragment } ... on InputStyledButtonSelection { __typename ...InputStyledButtonSelectionFragment } ... on InputBoolean { __typename ...InputBooleanFragment } ... on InputCurrency { __typename ...InputCurrencyFragment } ... on InputDate { __typename ...InputDateFragment } ... on InputNumber { __typename ...InputNumberFragment } ... on InputText { __typename ...InputTextFragment } ... on InputAdministrativeArea { __typename ...InputAdministrativeAreaFragment } ... on InputPostalCode { __typename ...InputPostalCodeFragment } userResponse { __typename ...AlteFenResponseFragment } }  fragment QuestionContainerFragment on QuestionContainer { buttonLabel buttonTooltipText name id category { __typename ...CategoryFragment } questions { __typename ...QuestionFragment } }"
  }

  /**
   * Parsed reply: the list itself is non-null, but each entry in it may be null.
   */
  data class Data(
    val addDataContainers: List<AddDataContainer?>
  ) : Query.Data

  /**
   * One container: the concrete GraphQL type name plus the fields read through
   * QuestionContainerFragment.
   */
  data class AddDataContainer(
    val __typename: String,
    val questionContainerFragment: QuestionContainerFragment
  )
}
