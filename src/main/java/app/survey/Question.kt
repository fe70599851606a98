/*
 * Defines the closed set of question shapes as a sealed hierarchy, so a `when` over Question can
 * be exhaustive across its four direct kinds. SimpleQuestion carries the shared fields and is open
 * rather than sealed, so a `when` over it needs an else or its own branch. Its eight nested kinds
 * differ only by class, apart from an extra list on the rating and multi-select kinds.
 * QuestionGroup nests other questions recursively, while ButtonQuestion and StyledButtonQuestion
 * carry their choices as Button and StyledButton lists. toQuestion in the mapper produces these
 * from Question2 values.
 */
package app.survey

sealed class Question {

    /**
     * Each subclass redeclares every field as an override and passes the same values up, so
     * reading through SimpleQuestion or through the subclass gives the same result. A new shared
     * field must be added here and to all eight subclasses.
     */
    open class SimpleQuestion(
        open val id: String,
        open val text: String?,
        open val hint: String?,
        open val options: List<String>?,
        open val score: Double?,
        open val isRequired: Boolean
    ) : Question() {

        class TextInputQuestion(
            override val id: String,
            override val text: String?,
            override val hint: String?,
            override val options: List<String>?,
            override val score: Double?,
            override val isRequired: Boolean
        ) : SimpleQuestion(
            id, text, hint, options, score, isRequired
        )

        /**
         * Takes a seventh constructor argument, extra, which is private and so cannot be read from
         * outside the class.
         */
        class DropdownQuestion(
            override val id: String,
            override val text: String?,
            override val hint: String?,
            override val options: List<String>?,
            override val score: Double?,
            override val isRequired: Boolean,
            private val extra: String?
        ) : SimpleQuestion(
            id, text, hint, options, score, isRequired
        )

        class ToggleQuestion(
            override val id: String,
            override val text: String?,
            override val hint: String?,
            override val options: List<String>?,
            override val score: Double?,
            override val isRequired: Boolean
        ) : SimpleQuestion(
            id, text, hint, options, score, isRequired,
        )

        /**
         * ratings is the one field beyond the shared set, passed as the seventh positional
         * argument.
         */
        class RatingQuestion(
            override val id: String,
            override val text: String?,
            override val hint: String?,
            override val options: List<String>?,
            override val score: Double?,
            override val isRequired: Boolean,
            val ratings: List<Int>?,
        ) : SimpleQuestion(
            id, text, hint, options, score, isRequired
        )

        class CheckboxQuestion(
            override val id: String,
            override val text: String?,
            override val hint: String?,
            override val options: List<String>?,
            override val score: Double?,
            override val isRequired: Boolean
        ) : SimpleQuestion(
            id, text, hint, options, score, isRequired
        )

        /**
         * selectedIndices is the one field beyond the shared set, passed as the seventh positional
         * argument.
         */
        class MultiSelectQuestion(
            override val id: String,
            override val text: String?,
            override val hint: String?,
            override val options: List<String>?,
            override val score: Double?,
            override val isRequired: Boolean,
            val selectedIndices: List<Int>?,
        ) : SimpleQuestion(
            id, text, hint, options, score, isRequired
        )

        class SliderQuestion(
            override val id: String,
            override val text: String?,
            override val hint: String?,
            override val options: List<String>?,
            override val score: Double?,
            override val isRequired: Boolean
        ) : SimpleQuestion(
            id, text, hint, options, score, isRequired
        )

        class NumberQuestion(
            override val id: String,
            override val text: String?,
            override val hint: String?,
            override val options: List<String>?,
            override val score: Double?,
            override val isRequired: Boolean
        ) : SimpleQuestion(
            id, text, hint, options, score, isRequired
        )
    }


    /**
     * Children may be any Question kind, including further groups, so consumers must handle
     * nesting recursively. score is private, so only the group itself can read it.
     */
    class QuestionGroup(
        val id: String,
        val text: String?,
        private val score: Double?,
        val questions: List<Question>
    ) : Question()

    /**
     * style is private, so outside code can read the choices in buttons and the flags but not the
     * style chosen at mapping time.
     */
    class ButtonQuestion(
        val id: String,
        val text: String?,
        val isRequired: Boolean,
        val isMultiple: Boolean,
        private val style: ButtonStyle,
        val options: List<String>?,
        val score: Double?,
        val buttons: List<Button>
    ) : Question()

    /**
     * Unlike ButtonQuestion it has no style field, because each StyledButton carries its own color
     * and short description.
     */
    class StyledButtonQuestion(
        val id: String,
        val text: String?,
        val isRequired: Boolean,
        val isMultiple: Boolean,
        val options: List<String>?,
        val score: Double?,
        val buttons: List<StyledButton>,
    ) : Question()

}
