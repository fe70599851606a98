package selectionbuttons

/**
 * A question's input view: the key of the question it answers, the answer given (null when
 * none) and whether that answer may be sent.
 */
interface QuestionInput {
    fun questionKey(): String

    fun value(): String?

    fun validate(): Boolean
}
