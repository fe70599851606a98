/*
 * Defines a GraphQL query with no variables that fetches the userDataContainers list. It selects
 * the same QuestionContainerFragment tree as the ids-based container query. No variables are
 * written, and the document text with all its fragments is sent. UserDataContainersAdapter parses
 * the reply into Data, a non-null list whose entries may be null. Each entry keeps the server's
 * __typename beside the fragment parsed from the same object. The query class has no fields, so
 * all instances compare equal.
 */
package app.graphql

import app.data.graphql.QuestionContainerFragment
import app.graphql.adapter.UserDataContainersAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

@Suppress("MemberVisibilityCanBePrivate", "UNUSED_PARAMETER", "ControlFlowWithEmptyBody", "NestedLambdaShadowedImplicitParameter", "RedundantVisibilityModifier", "RedundantExplicitType", "LocalVariableName", "RedundantSetter", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "PackageDirectoryMismatch")
public class UserDataContainersQuery : Query<UserDataContainersQuery.Data> {
  /**
   * Left empty because the document declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    return
  }

  /**
   * obj() wraps UserDataContainersAdapter so that it reads the top-level response object into
   * Data.
   */
  override fun adapter(): Adapter<Data> = UserDataContainersAdapter.obj()

  override fun document(): String = Companion.document()

  override fun id(): String = "83c9ef7da348fe9c1482f7a260e3e2a0b4952724a3a64d486e4c95cf79d0c94b"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "UserDataContainers"

  /**
   * There are no fields to compare, so the exact class check alone decides equality. hashCode
   * returns the class hash so that equal instances hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != UserDataContainersQuery::class) return false
    return true
  }

  override fun hashCode(): Int = UserDataContainersQuery::class.hashCode()

  /**
   * The list is non-null, but each entry may be null, so callers must check items one by one.
   */
  public data class Data(
    public val userDataContainers: List<UserDataContainer?>
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != Data::class) return false
      if (userDataContainers != (other as Data).userDataContainers) return false
      return true
    }

    override fun hashCode(): Int = userDataContainers.hashCode()

    public override fun toString(): String = "Data(userDataContainers=$userDataContainers)"
  }

  /**
   * __typename and the fragment come from the same JSON object, because the query spreads the
   * fragment right after selecting __typename.
   */
  public data class UserDataContainer(
    public val __typename: String,
    public val questionContainerFragment: QuestionContainerFragment
  ) {
    /**
     * Compares the type name first and then the fragment, using the fragment's own equals. The
     * exact class check excludes subclasses.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != UserDataContainer::class) return false
      if (__typename != (other as UserDataContainer).__typename) return false
      return questionContainerFragment == other.questionContainerFragment
    }

    /**
     * Example: a type name hash of 7 and a fragment hash of 2 give 31 * 7 + 2 = 219.
     */
    override fun hashCode(): Int = 31 * __typename.hashCode() + questionContainerFragment.hashCode()

    public override fun toString(): String =
        "UserDataContainer(__typename=$__typename, questionContainerFragment=$questionContainerFragment)"
  }

  public companion object {
    /**
     * Every fragment definition after the query must stay in the text, because each spread,
     * including those nested in QuestionFragment and InputGroup, has to be defined in the same
     * document. This fragment text matches the one in QuestionContainersQuery, so both queries
     * parse into the same QuestionContainerFragment type.
     */
    public fun document(): String = "query UserDataContainers { userDataContainers { __typename ...QuestionContainerFragment } }  fragment CategoryFragment on Category { name }  fragment OptionFragment on Option { label value }  fragment AlteFenResponseFragment on UserAlteFenQuestionResponse { createdAt updatedAt value }  fragment InputListSelectionFragment on InputListSelection { id options { __typename ...OptionFragment } images { url } rewardAmount required text userResponse { __typename ...AlteFenResponseFragment } }  fragment ButtonFragment on Button { label value }  fragment InputButtonSelectionFragment on InputButtonSelection { id buttons { __typename ...ButtonFragment } images { url } rewardAmount required multiple text userResponse { __typename ...AlteFenResponseFragment } }  fragment StyledButtonFragment on StyledButton { buttonColor label shortDescription value }  fragment InputStyledButtonSelectionFragment on InputStyledButtonSelection { id buttons { __typename ...StyledButtonFragment } images { url } rewardAmount required multiple text userResponse { __typename ...AlteFenResponseFragment } }  fragment InputBooleanFragment on InputBoolean { id required images { url } rewardAmount text trueOptionLabel falseOptionLabel userResponse { __typename ...AlteFenResponseFragment } }  fragment InputCurrencyFragment on InputCurrency { id currencyCode required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputDateFragment on InputDate { id required images { url } rewardAmount text userResponse { __typename ...AlteFenResponseFragment } }  fragment InputNumberFragment on InputNumber { id required text images { url } rewardAmount placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputTextFragment on InputText { id required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputAdministrativeAreaFragment on InputAdministrativeArea { id required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputPostalCodeFragment on InputPostalCode { id required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment QuestionFragment on Question { __typename id images { url } rewardAmount required text ... on InputGroup { id images { url } rewardAmount required text questions { __typename id images { url } rewardAmount required text ... on InputListSelection { __typename ...InputListSelectionFragment } ... on InputButtonSelection { __typename ...InputButtonSelectionFragment } ... on InputStyledButtonSelection { __typename ...InputStyledButtonSelectionFragment } ... on InputBoolean { __typename ...InputBooleanFragment } ... on InputCurrency { __typename ...InputCurrencyFragment } ... on InputDate { __typename ...InputDateFragment } ... on InputNumber { __typename ...InputNumberFragment } ... on InputText { __typename ...InputTextFragment } ... on InputAdministrativeArea { __typename ...InputAdministrativeAreaFragment } ... on InputPostalCode { __typename ...InputPostalCodeFragment } } userResponse { __typename ...AlteFenResponseFragment } } ... on InputListSelection { __typename ...InputListSelectionFragment } ... on InputButtonSelection { __typename ...InputButtonSelectionFragment } ... on InputStyledButtonSelection { __typename ...InputStyledButtonSelectionFragment } ... on InputBoolean { __typename ...InputBooleanFragment } ... on InputCurrency { __typename ...InputCurrencyFragment } ... on InputDate { __typename ...InputDateFragment } ... on InputNumber { __typename ...InputNumberFragment } ... on InputText { __typename ...InputTextFragment } ... on InputAdministrativeArea { __typename ...InputAdministrativeAreaFragment } ... on InputPostalCode { __typename ...InputPostalCodeFragment } userResponse { __typename ...AlteFenResponseFragment } }  fragment QuestionContainerFragment on QuestionContainer { buttonLabel buttonTooltipText name id category { __typename ...CategoryFragment } questions { __typename ...QuestionFragment } }"
  }
}
