/*
 * Turns GraphQL question fragments into a sealed family of survey question types, and lets callers
 * read common fields and build response records without casting. QuestionFactory.create picks a
 * subtype from the fragment's __typename. Each subtype's secondary constructor copies the fragment
 * fields and wraps the fragment's user response in UserAlteFenQuestionResponse. The base-class
 * getters use `when` over the subtypes to expose id, text, reward, date and answer. answerText and
 * questionPlaceholderText also pass through formatValue. createResponses then packs a question, or
 * each child of an InputGroup, into AlteFenQuestionContentModel records that carry a
 * caller-supplied answer string.
 */
package app.survey

import android.text.TextUtils
import util.formatState
import app.common.PhoneNumberFormatter
import app.data.graphql.InputAdministrativeAreaFragment
import app.data.graphql.InputBooleanFragment
import app.data.graphql.InputButtonSelectionFragment
import app.data.graphql.InputCurrencyFragment
import app.data.graphql.InputDateFragment
import app.data.graphql.InputListSelectionFragment
import app.data.graphql.InputNumberFragment
import app.data.graphql.InputPostalCodeFragment
import app.data.graphql.InputStyledButtonSelectionFragment
import app.data.graphql.InputTextFragment
import app.data.graphql.QuestionFragment
import app.vault.items.AlteFenQuestionContentModel
import app.vault.items.UserAlteFenQuestionResponse
import java.util.Date

/**
 * All subtypes are nested here, so the getters below can branch on every one of them. InputGroup
 * is not listed in any getter, so it always reaches their else branches.
 */
sealed class Question2 {
    // A group yields one response per non-null contained question.
    fun createResponses(
        questionContainerId: String,
        answerText: String?,
    ): List<AlteFenQuestionContentModel> =
        if (this is InputGroup) {
            // Children that the group's questionsOf turned into null are dropped before mapping.
            // Every remaining child receives the same answerText. For example, children
            // [InputText, null, InputDate] yield two models, both holding the same userResponse
            // string.
            questions
                .filterNotNull()
                .map {
                    // userResponse is not a constructor argument here, so it is assigned inside
                    // apply right after the model is built.
                    AlteFenQuestionContentModel(
                        questionContainerId = questionContainerId,
                        question = it,
                        category = null,
                    ).apply { userResponse = answerText }
                }
        } else {
            // A non-group question always produces a one-element list that wraps this question
            // itself.
            listOf(
                AlteFenQuestionContentModel(
                    questionContainerId = questionContainerId,
                    question = this,
                    category = null,
                ).apply { userResponse = answerText },
            )
        }

    /**
     * Reads updatedAt from the wrapped response. InputEmail and InputPhone hold a nullable
     * response, so they can yield null. InputGroup takes the else branch and gets a new Date on
     * every read, not a stored timestamp.
     */
    val responseDate: Date?
        get() {
            return when (this) {
                is InputAdministrativeArea -> userResponse.updatedAt
                is InputBoolean -> userResponse.updatedAt
                is InputCurrency -> userResponse.updatedAt
                is InputDate -> userResponse.updatedAt
                is InputNumber -> userResponse.updatedAt
                is InputListSelection -> userResponse.updatedAt
                is InputButtonSelection -> userResponse.updatedAt
                is InputStyledButtonSelection -> userResponse.updatedAt
                is InputText -> userResponse.updatedAt
                is InputPostalCode -> userResponse.updatedAt
                is InputEmail -> userResponse?.updatedAt
                is InputPhone -> userResponse?.updatedAt
                else -> Date()
            }
        }

    /**
     * InputEmail and InputPhone have nullable ids, which collapse to an empty string. InputGroup
     * reaches the else branch, so it also yields an empty string.
     */
    val questionId: String
        get() {
            return when (this) {
                is InputAdministrativeArea -> id
                is InputBoolean -> id
                is InputCurrency -> id
                is InputDate -> id
                is InputNumber -> id
                is InputListSelection -> id
                is InputButtonSelection -> id
                is InputStyledButtonSelection -> id
                is InputText -> id
                is InputPostalCode -> id
                is InputEmail -> id ?: ""
                is InputPhone -> id ?: ""
                else -> ""
            }
        }

    /**
     * Only subtypes with a placeholderText field contribute a value; the rest give null. The
     * chosen text still goes through formatValue, so a placeholder that equals one of its codes
     * comes back as that code's label, and any other text goes through
     * PhoneNumberFormatter.format.
     */
    val questionPlaceholderText: String?
        get() {
            return formatValue(
                when (this) {
                    is InputAdministrativeArea -> placeholderText
                    is InputCurrency -> placeholderText
                    is InputNumber -> placeholderText
                    is InputText -> placeholderText
                    is InputPostalCode -> placeholderText
                    is InputEmail -> placeholderText
                    is InputPhone -> placeholderText
                    else -> null
                },
            )
        }

    /**
     * Every subtype except InputGroup is listed. The group keeps its rewardAmount private, so a
     * group reports null here.
     */
    val questionRewardAmount: Double?
        get() {
            return when (this) {
                is InputAdministrativeArea -> rewardAmount
                is InputBoolean -> rewardAmount
                is InputButtonSelection -> rewardAmount
                is InputCurrency -> rewardAmount
                is InputDate -> rewardAmount
                is InputEmail -> rewardAmount
                is InputListSelection -> rewardAmount
                is InputNumber -> rewardAmount
                is InputPhone -> rewardAmount
                is InputPostalCode -> rewardAmount
                is InputStyledButtonSelection -> rewardAmount
                is InputText -> rewardAmount
                else -> null
            }
        }

    /**
     * The elvis operator turns null text from InputEmail or InputPhone, and the group's else
     * branch, into an empty string. That keeps the return type non-null.
     */
    val questionText: String
        get() {
            return when (this) {
                is InputAdministrativeArea -> text
                is InputBoolean -> text
                is InputButtonSelection -> text
                is InputCurrency -> text
                is InputDate -> text
                is InputEmail -> text
                is InputListSelection -> text
                is InputNumber -> text
                is InputPhone -> text
                is InputPostalCode -> text
                is InputStyledButtonSelection -> text
                is InputText -> text
                else -> null
            } ?: ""
        }

    /**
     * First selects the raw stored value for each subtype, then maps it through formatValue. For
     * example, an InputBoolean stored as "true" returns "Yes". An administrative area value passes
     * through formatState before formatValue.
     */
    val answerText: String?
        get() {
            return formatValue(
                when (this) {
                    is InputAdministrativeArea -> userResponse.value?.formatState()
                    is InputBoolean -> userResponse.value
                    is InputButtonSelection -> {
                        // Single choice: shows the label of the first button whose value equals
                        // the stored value. A null stored value or no matching button gives null,
                        // and formatValue passes null through unchanged.
                        if (!multiple) {
                            buttons
                                .find { it.value == userResponse.value }
                                ?.label
                        } else {
                            // Multiple choice: the stored value is a "|"-separated list of button
                            // values. Each value maps to its label, or to "" if no button matches,
                            // and the labels are joined with ", ". With buttons a→"Apple" and
                            // c→"Cherry", "a|c" gives "Apple, Cherry" and "a|z" gives "Apple, ". A
                            // null stored value joins an empty list into "", not null.
                            userResponse.value
                                ?.split("|")
                                ?.map { responseValue ->
                                    buttons.find { button -> button.value == responseValue }?.label
                                        ?: ""
                                }
                                .let { TextUtils.join(", ", it ?: emptyList<String>()) }
                        }
                    }
                    is InputCurrency -> userResponse.value
                    is InputDate -> userResponse.value
                    is InputEmail -> userResponse?.value
                    is InputListSelection -> userResponse.value
                    is InputNumber -> userResponse.value
                    is InputPhone -> userResponse?.value
                    is InputPostalCode -> userResponse.value
                    is InputStyledButtonSelection -> {
                        // Same label lookup as InputButtonSelection, applied to StyledButton
                        // values and labels.
                        if (!multiple) {
                            buttons
                                .find { it.value == userResponse.value }
                                ?.label
                        } else {
                            // Uses the same "|" split and ", " join as the plain button case,
                            // including "" for values with no matching button.
                            userResponse.value
                                ?.split("|")
                                ?.map { responseValue ->
                                    buttons.find { button -> button.value == responseValue }?.label
                                        ?: ""
                                }
                                .let { TextUtils.join(", ", it ?: emptyList<String>()) }
                        }
                    }
                    is InputText -> userResponse.value
                    else -> null
                },
            )
        }

    /**
     * Every field is nullable because the factory builds this type with all nulls. The getters
     * therefore use safe calls on userResponse and elvis on id. images is List<Int>, unlike the
     * List<String> of the fragment-built types.
     */
    data class InputEmail(
        val id: String?,
        val required: Boolean?,
        val images: List<Int>?,
        val rewardAmount: Double?,
        val text: String?,
        val placeholderText: String?,
        val userResponse: UserAlteFenQuestionResponse?,
    ) : Question2()

    /**
     * Only id, text and questions are public. The remaining fields are private, so the base
     * getters cannot read them and fall to their else branches for a group.
     */
    data class InputGroup(
        val id: String,
        private val required: Boolean,
        private val images: List<String>?,
        private val rewardAmount: Double?,
        val text: String,
        val questions: List<Question2?>,
        private val userResponse: UserAlteFenQuestionResponse,
    ) : Question2() {
        /**
         * Image URLs are taken from each image object. A UserAlteFenQuestionResponse is always
         * created, even when the fragment's userResponse is absent and null is passed in.
         */
        constructor(data: QuestionFragment.OnInputGroup) : this(
            id = data.id,
            required = data.required,
            images = data.images?.map { it.url },
            rewardAmount = data.rewardAmount,
            text = data.text,
            questions = questionsOf(data.questions),
            userResponse = UserAlteFenQuestionResponse(data.userResponse?.alteFenResponseFragment),
        )
        companion object {
            // Unknown question types inside a group fall back to an empty phone question.
            private fun questionsOf(data: List<QuestionFragment.Question>?) =
                data?.map {
                    // A known typename whose matching on-fragment is missing yields a null
                    // element, which createResponses later filters out. "InputGroup" and
                    // "InputPhone" typenames reach the else branch here, so a nested group becomes
                    // an all-null InputPhone. A null list becomes an empty list.
                    when (it.__typename) {
                        "InputAdministrativeArea" -> it.onInputAdministrativeArea?.let { which -> InputAdministrativeArea(which.inputAdministrativeAreaFragment) }
                        "InputBoolean" -> it.onInputBoolean?.let { which -> InputBoolean(which.inputBooleanFragment) }
                        "InputButtonSelection" -> it.onInputButtonSelection?.let { which -> InputButtonSelection(which.inputButtonSelectionFragment) }
                        "InputCurrency" -> it.onInputCurrency?.let { which -> InputCurrency(which.inputCurrencyFragment) }
                        "InputDate" -> it.onInputDate?.let { which -> InputDate(which.inputDateFragment) }
                        "InputEmail" -> InputEmail(id = null, required = null, images = null, rewardAmount = null, text = null, placeholderText = null, userResponse = null)
                        "InputListSelection" -> it.onInputListSelection?.let { which -> InputListSelection(which.inputListSelectionFragment) }
                        "InputNumber" -> it.onInputNumber?.let { which -> InputNumber(which.inputNumberFragment) }
                        "InputPostalCode" -> it.onInputPostalCode?.let { which -> InputPostalCode(which.inputPostalCodeFragment) }
                        "InputStyledButtonSelection" -> it.onInputStyledButtonSelection?.let { which -> InputStyledButtonSelection(which.inputStyledButtonSelectionFragment) }
                        "InputText" -> it.onInputText?.let { which -> InputText(which.inputTextFragment) }
                        else -> InputPhone(id = null, required = null, images = null, rewardAmount = null, text = null, placeholderText = null, userResponse = null)
                    }
                } ?: emptyList()
        }
    }

    /**
     * Same all-nullable shape as InputEmail. It is created for the "InputPhone" typename and as
     * the fallback for unrecognized children inside a group.
     */
    data class InputPhone(
        val id: String?,
        val required: Boolean?,
        val images: List<Int>?,
        val rewardAmount: Double?,
        val text: String?,
        val placeholderText: String?,
        val userResponse: UserAlteFenQuestionResponse?,
    ) : Question2()

    /**
     * multiple controls how answerText reads userResponse.value: as a single button value, or as a
     * "|"-separated list of values.
     */
    data class InputButtonSelection(
        val id: String,
        val required: Boolean,
        val multiple: Boolean,
        val images: List<String>?,
        val rewardAmount: Double?,
        val text: String,
        val buttons: List<Button>,
        val userResponse: UserAlteFenQuestionResponse,
    ) : Question2() {
        /**
         * Each buttonFragment becomes a Button. answerText later compares each button's value
         * against stored responses.
         */
        constructor(data: InputButtonSelectionFragment) : this(
            id = data.id,
            required = data.required,
            text = data.text,
            multiple = data.multiple,
            images = data.images?.map { it.url },
            rewardAmount = data.rewardAmount,
            buttons = data.buttons.map { Button(it.buttonFragment) },
            userResponse = UserAlteFenQuestionResponse(data.userResponse?.alteFenResponseFragment),
        )
    }

    /**
     * Same structure and answer logic as InputButtonSelection, but the buttons are StyledButton
     * built from styledButtonFragment.
     */
    data class InputStyledButtonSelection(
        val id: String,
        val required: Boolean,
        val multiple: Boolean,
        val images: List<String>?,
        val rewardAmount: Double?,
        val text: String,
        val buttons: List<StyledButton>,
        val userResponse: UserAlteFenQuestionResponse,
    ) : Question2() {
        /**
         * Maps each styledButtonFragment into a StyledButton. Image URLs come from the fragment's
         * images, as in the other constructors.
         */
        constructor(data: InputStyledButtonSelectionFragment) : this(
            id = data.id,
            required = data.required,
            text = data.text,
            multiple = data.multiple,
            images = data.images?.map { it.url },
            rewardAmount = data.rewardAmount,
            buttons = data.buttons.map { StyledButton(it.styledButtonFragment) },
            userResponse = UserAlteFenQuestionResponse(data.userResponse?.alteFenResponseFragment),
        )
    }

    /**
     * Its answerText is the raw stored value run through formatValue; there is no numeric parsing
     * here.
     */
    data class InputNumber(
        val id: String,
        val required: Boolean,
        val images: List<String>?,
        val rewardAmount: Double?,
        val text: String,
        val placeholderText: String?,
        val userResponse: UserAlteFenQuestionResponse,
    ) : Question2() {
        /**
         * Copies the placeholderText field, which questionPlaceholderText then reads for this
         * type.
         */
        constructor(data: InputNumberFragment) : this(
            id = data.id,
            required = data.required,
            text = data.text,
            images = data.images?.map { it.url },
            rewardAmount = data.rewardAmount,
            placeholderText = data.placeholderText,
            userResponse = UserAlteFenQuestionResponse(data.userResponse?.alteFenResponseFragment),
        )
    }

    /**
     * images is private, so only code inside this class can read it.
     */
    data class InputText(
        val id: String,
        val required: Boolean,
        private val images: List<String>?,
        val rewardAmount: Double?,
        val text: String,
        val placeholderText: String?,
        val userResponse: UserAlteFenQuestionResponse,
    ) : Question2() {
        /**
         * mapNotNull skips null entries in the image list; a null list itself stays null.
         */
        constructor(data: InputTextFragment) : this(
            id = data.id,
            required = data.required,
            text = data.text,
            images = data.images?.mapNotNull { it?.url },
            rewardAmount = data.rewardAmount,
            placeholderText = data.placeholderText,
            userResponse = UserAlteFenQuestionResponse(data.userResponse?.alteFenResponseFragment),
        )
    }

    /**
     * trueText and falseText hold the option labels. answerText does not use them: a stored "true"
     * or "false" is shown as "Yes" or "No" by formatValue.
     */
    data class InputBoolean(
        val id: String,
        val required: Boolean,
        val images: List<String>?,
        val rewardAmount: Double?,
        val text: String,
        val trueText: String?,
        val falseText: String?,
        val userResponse: UserAlteFenQuestionResponse,
    ) : Question2() {
        /**
         * The true and false labels are taken from the fragment's trueOptionLabel and
         * falseOptionLabel fields.
         */
        constructor(data: InputBooleanFragment) : this(
            id = data.id,
            required = data.required,
            text = data.text,
            images = data.images?.map { it.url },
            rewardAmount = data.rewardAmount,
            trueText = data.trueOptionLabel,
            falseText = data.falseOptionLabel,
            userResponse = UserAlteFenQuestionResponse(data.userResponse?.alteFenResponseFragment),
        )
    }

    /**
     * Its stored answer is formatted with formatState before formatValue when read through
     * answerText.
     */
    data class InputAdministrativeArea(
        val id: String,
        val required: Boolean,
        val images: List<String>?,
        val rewardAmount: Double?,
        val text: String,
        val placeholderText: String?,
        val userResponse: UserAlteFenQuestionResponse,
    ) : Question2() {
        /**
         * Copies the fragment's placeholderText, and wraps the fragment's response even when it is
         * absent.
         */
        constructor(data: InputAdministrativeAreaFragment) : this(
            id = data.id,
            required = data.required,
            images = data.images?.map { it.url },
            rewardAmount = data.rewardAmount,
            text = data.text,
            placeholderText = data.placeholderText,
            userResponse = UserAlteFenQuestionResponse(data.userResponse?.alteFenResponseFragment),
        )
    }

    /**
     * answerText returns the stored value itself, passed through formatValue, without currency
     * formatting in this class.
     */
    data class InputCurrency(
        val id: String,
        val required: Boolean,
        val images: List<String>?,
        val rewardAmount: Double?,
        val text: String,
        val placeholderText: String?,
        val userResponse: UserAlteFenQuestionResponse,
    ) : Question2() {
        /**
         * mapNotNull drops null image entries, as in InputText.
         */
        constructor(data: InputCurrencyFragment) : this(
            id = data.id,
            required = data.required,
            images = data.images?.mapNotNull { it?.url },
            rewardAmount = data.rewardAmount,
            text = data.text,
            placeholderText = data.placeholderText,
            userResponse = UserAlteFenQuestionResponse(data.userResponse?.alteFenResponseFragment),
        )
    }

    /**
     * Options are kept as buttons, yet answerText returns the raw stored value rather than looking
     * up the matching label.
     */
    data class InputListSelection(
        val id: String,
        val required: Boolean,
        val images: List<String>?,
        val rewardAmount: Double?,
        val text: String,
        val buttons: List<Button>,
        val userResponse: UserAlteFenQuestionResponse,
    ) : Question2() {
        /**
         * Choices come from options via optionFragment but are stored as Button. This lets them
         * share the Button type with InputButtonSelection.
         */
        constructor(data: InputListSelectionFragment) : this(
            id = data.id,
            required = data.required,
            images = data.images?.map { it.url },
            rewardAmount = data.rewardAmount,
            text = data.text,
            buttons = data.options.map { Button(it.optionFragment) },
            userResponse = UserAlteFenQuestionResponse(data.userResponse?.alteFenResponseFragment),
        )
    }

    /**
     * Has no placeholderText, so questionPlaceholderText returns null for dates.
     */
    data class InputDate(
        val id: String,
        val required: Boolean,
        val images: List<String>?,
        val rewardAmount: Double?,
        val text: String,
        val userResponse: UserAlteFenQuestionResponse,
    ) : Question2() {
        /**
         * Copies id, text, reward and images, and wraps the fragment's user response.
         */
        constructor(data: InputDateFragment) : this(
            id = data.id,
            required = data.required,
            images = data.images?.map { it.url },
            rewardAmount = data.rewardAmount,
            text = data.text,
            userResponse = UserAlteFenQuestionResponse(data.userResponse?.alteFenResponseFragment),
        )
    }

    /**
     * Its answer and placeholder both go through formatValue like the other text-like types.
     */
    data class InputPostalCode(
        val id: String,
        val required: Boolean,
        val images: List<String>?,
        val rewardAmount: Double?,
        val text: String,
        val placeholderText: String?,
        val userResponse: UserAlteFenQuestionResponse,
    ) : Question2() {
        /**
         * Null image entries are dropped by mapNotNull before storing.
         */
        constructor(data: InputPostalCodeFragment) : this(
            id = data.id,
            required = data.required,
            images = data.images?.mapNotNull { it?.url },
            rewardAmount = data.rewardAmount,
            text = data.text,
            placeholderText = data.placeholderText,
            userResponse = UserAlteFenQuestionResponse(data.userResponse?.alteFenResponseFragment),
        )
    }

    /**
     * Returns null for an unrecognized typename, or when the matching on-fragment is absent.
     * Unlike a group's children, "InputGroup" and "InputPhone" are handled explicitly here.
     */
    companion object QuestionFactory {
        /**
         * For example, __typename "InputDate" with onInputDate present yields InputDate(fragment).
         * With onInputDate null, it yields null.
         */
        fun create(data: QuestionFragment) =
            when (data.__typename) {
                "InputAdministrativeArea" -> data.onInputAdministrativeArea?.let { InputAdministrativeArea(it.inputAdministrativeAreaFragment) }
                "InputBoolean" -> data.onInputBoolean?.let { InputBoolean(it.inputBooleanFragment) }
                "InputButtonSelection" -> data.onInputButtonSelection?.let { InputButtonSelection(it.inputButtonSelectionFragment) }
                "InputCurrency" -> data.onInputCurrency?.let { InputCurrency(it.inputCurrencyFragment) }
                "InputDate" -> data.onInputDate?.let { InputDate(it.inputDateFragment) }
                "InputEmail" -> InputEmail(id = null, required = null, images = null, rewardAmount = null, text = null, placeholderText = null, userResponse = null)
                "InputGroup" -> data.onInputGroup?.let { InputGroup(it) }
                "InputListSelection" -> data.onInputListSelection?.let { InputListSelection(it.inputListSelectionFragment) }
                "InputNumber" -> data.onInputNumber?.let { InputNumber(it.inputNumberFragment) }
                "InputPhone" -> InputPhone(id = null, required = null, images = null, rewardAmount = null, text = null, placeholderText = null, userResponse = null)
                "InputPostalCode" -> data.onInputPostalCode?.let { InputPostalCode(it.inputPostalCodeFragment) }
                "InputStyledButtonSelection" -> data.onInputStyledButtonSelection?.let { InputStyledButtonSelection(it.inputStyledButtonSelectionFragment) }
                "InputText" -> data.onInputText?.let { InputText(it.inputTextFragment) }
                else -> null
            }
    }

    // Maps stored answer codes to their display labels.
    private fun formatValue(value: String?): String? {
        // null is checked first, so the formatter is never called with null. Each exact code maps
        // to its fixed label, for example "true" to "Yes" and "LT_580" to "Poor (<580)". Every
        // other string, including free-text answers, is handed to PhoneNumberFormatter.format.
        return when (value) {
            null -> null
            "580_669" -> "Fair (580-669)"
            "LT_580" -> "Poor (<580)"
            "false" -> "No"
            "true" -> "Yes"
            "740_799" -> "Very Good (740-799)"
            "GT_800" -> "Excellent (800+)"
            "670_739" -> "Good (670-739)"
            else -> PhoneNumberFormatter.format(value)
        }
    }
}
