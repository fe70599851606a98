/*
 * Defines a GraphQL query that fetches question containers by a list of ids and selects each
 * container's full question tree through nested fragments. IdsAdapter writes the ids list as the
 * $ids variable, and the document text is sent. QuestionContainersAdapter parses the reply into
 * Data, a list whose entries may be null. Each non-null entry keeps the server's __typename beside
 * a QuestionContainerFragment built from the same JSON object. Equality and hashing follow the ids
 * list, so order and duplicates in it matter.
 */
package app.graphql

import app.data.graphql.QuestionContainerFragment
import app.graphql.adapter.IdsAdapter
import app.graphql.adapter.QuestionContainersAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

@Suppress("MemberVisibilityCanBePrivate", "UNUSED_PARAMETER", "ControlFlowWithEmptyBody", "NestedLambdaShadowedImplicitParameter", "RedundantVisibilityModifier", "RedundantExplicitType", "LocalVariableName", "RedundantSetter", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "PackageDirectoryMismatch")
public class QuestionContainersQuery(
  public val ids: List<String>
) : Query<QuestionContainersQuery.Data> {
  /**
   * IdsAdapter receives the whole query and reads ids from it. The document declares $ids as
   * [ID!]!, so both the list and each element must be non-null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    IdsAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps QuestionContainersAdapter so that it reads the top-level response object into
   * Data.
   */
  override fun adapter(): Adapter<Data> = QuestionContainersAdapter.obj()

  override fun document(): String = Companion.document()

  override fun id(): String = "9b988e45b673a2bb8f20b7ede69f876e63f11da221a5c1504430bf4ab10840a5"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * This is the operation name used in the document text, so keep the two matching if either is
   * renamed.
   */
  override fun name(): String = "questionContainers"

  /**
   * Uses List equality. For example, ["a", "b"] equals another ["a", "b"] but not ["b", "a"].
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != QuestionContainersQuery::class) return false
    if (ids != (other as QuestionContainersQuery).ids) return false
    return true
  }

  /**
   * Uses the list hash, which agrees with the element-by-element equality above.
   */
  override fun hashCode(): Int = ids.hashCode()

  public override fun toString(): String = "QuestionContainersQuery(ids=$ids)"

  /**
   * The list itself is non-null, but each entry may be null, so callers must check every item
   * before reading its fragment.
   */
  public data class Data(
    public val questionContainers: List<QuestionContainer?>
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != Data::class) return false
      if (questionContainers != (other as Data).questionContainers) return false
      return true
    }

    override fun hashCode(): Int = questionContainers.hashCode()

    public override fun toString(): String = "Data(questionContainers=$questionContainers)"
  }

  /**
   * __typename and the fragment are parsed from the same JSON object, because the query spreads
   * the fragment right after selecting __typename.
   */
  public data class QuestionContainer(
    public val __typename: String,
    public val questionContainerFragment: QuestionContainerFragment
  ) {
    /**
     * Compares the type name first and then the fragment, using the fragment's own equals. The
     * exact class check excludes subclasses.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != QuestionContainer::class) return false
      if (__typename != (other as QuestionContainer).__typename) return false
      return questionContainerFragment == other.questionContainerFragment
    }

    /**
     * Example: a type name hash of 4 and a fragment hash of 9 give 31 * 4 + 9 = 133.
     */
    override fun hashCode(): Int = 31 * __typename.hashCode() + questionContainerFragment.hashCode()

    public override fun toString(): String =
        "QuestionContainer(__typename=$__typename, questionContainerFragment=$questionContainerFragment)"
  }

  public companion object {
    /**
     * The query is followed by every fragment it reaches, directly or through spreads, because
     * GraphQL requires each spread fragment to be defined in the same document. QuestionFragment
     * first selects the fields shared by every Question. It then picks per-type fields through
     * inline fragments, repeating them one level down inside InputGroup's questions.
     */
    public fun document(): String = "query questionContainers(${'$'}ids: [ID!]!) { questionContainers(ids: ${'$'}ids) { __typename ...QuestionContainerFragment } }  fragment CategoryFragment on Category { name }  fragment OptionFragment on Option { label value }  fragment AlteFenResponseFragment on UserAlteFenQuestionResponse { createdAt updatedAt value }  fragment InputListSelectionFragment on InputListSelection { id options { __typename ...OptionFragment } images { url } rewardAmount required text userResponse { __typename ...AlteFenResponseFragment } }  fragment ButtonFragment on Button { label value }  fragment InputButtonSelectionFragment on InputButtonSelection { id buttons { __typename ...ButtonFragment } images { url } rewardAmount required multiple text userResponse { __typename ...AlteFenResponseFragment } }  fragment StyledButtonFragment on StyledButton { buttonColor label shortDescription value }  fragment InputStyledButtonSelectionFragment on InputStyledButtonSelection { id buttons { __typename ...StyledButtonFragment } images { url } rewardAmount required multiple text userResponse { __typename ...AlteFenResponseFragment } }  fragment InputBooleanFragment on InputBoolean { id required images { url } rewardAmount text trueOptionLabel falseOptionLabel userResponse { __typename ...AlteFenResponseFragment } }  fragment InputCurrencyFragment on InputCurrency { id currencyCode required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputDateFragment on InputDate { id required images { url } rewardAmount text userResponse { __typename ...AlteFenResponseFragment } }  fragment InputNumberFragment on InputNumber { id required text images { url } rewardAmount placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputTextFragment on InputText { id required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputAdministrativeAreaFragment on InputAdministrativeArea { id required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment InputPostalCodeFragment on InputPostalCode { id required images { url } rewardAmount text placeholderText userResponse { __typename ...AlteFenResponseFragment } }  fragment QuestionFragment on Question { __typename id images { url } rewardAmount required text ... on InputGroup { id images { url } rewardAmount required text questions { __typename id images { url } rewardAmount required text ... on InputListSelection { __typename ...InputListSelectionFragment } ... on InputButtonSelection { __typename ...InputButtonSelectionFragment } ... on InputStyledButtonSelection { __typename ...InputStyledButtonSelectionFragment } ... on InputBoolean { __typename ...InputBooleanFragment } ... on InputCurrency { __typename ...InputCurrencyFragment } ... on InputDate { __typename ...InputDateFragment } ... on InputNumber { __typename ...InputNumberFragment } ... on InputText { __typename ...InputTextFragment } ... on InputAdministrativeArea { __typename ...InputAdministrativeAreaFragment } ... on InputPostalCode { __typename ...InputPostalCodeFragment } } userResponse { __typename ...AlteFenResponseFragment } } ... on InputListSelection { __typename ...InputListSelectionFragment } ... on InputButtonSelection { __typename ...InputButtonSelectionFragment } ... on InputStyledButtonSelection { __typename ...InputStyledButtonSelectionFragment } ... on InputBoolean { __typename ...InputBooleanFragment } ... on InputCurrency { __typename ...InputCurrencyFragment } ... on InputDate { __typename ...InputDateFragment } ... on InputNumber { __typename ...InputNumberFragment } ... on InputText { __typename ...InputTextFragment } ... on InputAdministrativeArea { __typename ...InputAdministrativeAreaFragment } ... on InputPostalCode { __typename ...InputPostalCodeFragment } userResponse { __typename ...AlteFenResponseFragment } }  fragment QuestionContainerFragment on QuestionContainer { buttonLabel buttonTooltipText name id category { __typename ...CategoryFragment } questions { __typename ...QuestionFragment } }"
  }
}
