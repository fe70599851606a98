/*
 * Kotlin data classes holding a question read from a GraphQL response, with nested types for its
 * images, the user's answer and its input kind. The top-level question has one nullable field per
 * input kind, and each such field wraps the matching input fragment together with a __typename. An
 * input group holds a list of sub-questions that reuse the same input kinds through their own
 * wrapper types. The classes hold data only: there are no methods beyond those a data class
 * derives, and no required call order.
 */
package app.data.graphql

/**
 * Every onInput field is nullable, so code reading a question has to check each one for null
 * rather than assume that a given one is set.
 */
data class QuestionFragment(
  val __typename: String,
  val id: String,
  val images: List<Image>?,
  val rewardAmount: Double?,
  val required: Boolean,
  val text: String,
  val userResponse: UserResponse?,
  val onInputGroup: OnInputGroup?,
  val onInputListSelection: OnInputListSelection1?,
  val onInputButtonSelection: OnInputButtonSelection1?,
  val onInputStyledButtonSelection: OnInputStyledButtonSelection1?,
  val onInputBoolean: OnInputBoolean1?,
  val onInputCurrency: OnInputCurrency1?,
  val onInputDate: OnInputDate1?,
  val onInputNumber: OnInputNumber1?,
  val onInputText: OnInputText1?,
  val onInputAdministrativeArea: OnInputAdministrativeArea1?,
  val onInputPostalCode: OnInputPostalCode1?
) {
  /**
   * Image, Image1 and Image2 each hold only a url, but they are separate types, so a list of one
   * cannot be passed where another is expected without mapping it.
   */
  data class Image(
    val url: String
  )

  /**
   * Holds the answer attached to a top-level question, by wrapping the shared
   * AlteFenResponseFragment.
   */
  data class UserResponse(
    val __typename: String,
    val alteFenResponseFragment: AlteFenResponseFragment
  )

  /**
   * A group's own answer sits in userResponse, and its questions list may be null as well as
   * empty. Question has no onInputGroup field, so in this structure groups nest only one level
   * deep.
   */
  data class OnInputGroup(
    val id: String,
    val images: List<Image1>?,
    val rewardAmount: Double?,
    val required: Boolean,
    val text: String,
    val questions: List<Question>?,
    val userResponse: UserResponse1?
  )

  data class Image1(
    val url: String
  )

  /**
   * Unlike QuestionFragment, a sub-question has no userResponse field, so in this structure it
   * carries no answer of its own.
   */
  data class Question(
    val __typename: String,
    val id: String,
    val images: List<Image2>?,
    val rewardAmount: Double?,
    val required: Boolean,
    val text: String,
    val onInputListSelection: OnInputListSelection?,
    val onInputButtonSelection: OnInputButtonSelection?,
    val onInputStyledButtonSelection: OnInputStyledButtonSelection?,
    val onInputBoolean: OnInputBoolean?,
    val onInputCurrency: OnInputCurrency?,
    val onInputDate: OnInputDate?,
    val onInputNumber: OnInputNumber?,
    val onInputText: OnInputText?,
    val onInputAdministrativeArea: OnInputAdministrativeArea?,
    val onInputPostalCode: OnInputPostalCode?
  )

  /**
   * This has the same shape as UserResponse but cannot be assigned to it. Both wrap the same
   * AlteFenResponseFragment.
   */
  data class UserResponse1(
    val __typename: String,
    val alteFenResponseFragment: AlteFenResponseFragment
  )

  /**
   * Wrappers with no number suffix belong to Question, and those ending in 1 belong to
   * QuestionFragment. Each pair wraps the same fragment type, so both carry identical data.
   */
  data class OnInputListSelection(
    val `__typename`: String,
    val inputListSelectionFragment: InputListSelectionFragment
  )

  data class OnInputButtonSelection(
    val `__typename`: String,
    val inputButtonSelectionFragment: InputButtonSelectionFragment
  )

  data class OnInputListSelection1(
    val `__typename`: String,
    val inputListSelectionFragment: InputListSelectionFragment
  )

  data class OnInputStyledButtonSelection(
    val `__typename`: String,
    val inputStyledButtonSelectionFragment: InputStyledButtonSelectionFragment
  )

  data class Image2(
    val url: String
  )

  data class OnInputBoolean(
    val `__typename`: String,
    val inputBooleanFragment: InputBooleanFragment
  )

  data class OnInputButtonSelection1(
    val `__typename`: String,
    val inputButtonSelectionFragment: InputButtonSelectionFragment
  )

  data class OnInputCurrency(
    val `__typename`: String,
    val inputCurrencyFragment: InputCurrencyFragment
  )

  data class OnInputStyledButtonSelection1(
    val `__typename`: String,
    val inputStyledButtonSelectionFragment: InputStyledButtonSelectionFragment
  )

  data class OnInputDate(
    val `__typename`: String,
    val inputDateFragment: InputDateFragment
  )

  data class OnInputBoolean1(
    val `__typename`: String,
    val inputBooleanFragment: InputBooleanFragment
  )

  data class OnInputNumber(
    val `__typename`: String,
    val inputNumberFragment: InputNumberFragment
  )

  data class OnInputCurrency1(
    val `__typename`: String,
    val inputCurrencyFragment: InputCurrencyFragment
  )

  data class OnInputText(
    val `__typename`: String,
    val inputTextFragment: InputTextFragment
  )

  data class OnInputDate1(
    val `__typename`: String,
    val inputDateFragment: InputDateFragment
  )

  data class OnInputAdministrativeArea(
    val `__typename`: String,
    val inputAdministrativeAreaFragment: InputAdministrativeAreaFragment
  )

  data class OnInputNumber1(
    val `__typename`: String,
    val inputNumberFragment: InputNumberFragment
  )

  data class OnInputPostalCode(
    val `__typename`: String,
    val inputPostalCodeFragment: InputPostalCodeFragment
  )

  data class OnInputText1(
    val `__typename`: String,
    val inputTextFragment: InputTextFragment
  )

  data class OnInputAdministrativeArea1(
    val `__typename`: String,
    val inputAdministrativeAreaFragment: InputAdministrativeAreaFragment
  )

  /**
   * As with every wrapper here, the derived equals and hashCode compare both __typename and the
   * wrapped fragment.
   */
  data class OnInputPostalCode1(
    val `__typename`: String,
    val inputPostalCodeFragment: InputPostalCodeFragment
  )
}
