/*
 * Holds a named batch of Question2 items with optional button text and a category. It is built
 * from a possibly null fragment, or by narrowing an existing container to a single question.
 */
package app.survey

import app.data.graphql.QuestionContainerFragment
import app.vault.items.Category

data class QuestionContainer(
    val id: String,
    val buttonLabel: String?,
    val buttonTooltipText: String?,
    val name: String,
    val questions: List<Question2>,
    val category: Category?
) {
    /**
     * A null fragment yields an empty id and name and no questions. category is always a Category
     * object, even when its name is null.
     */
    constructor(questionContainerFragment: QuestionContainerFragment?) : this(
        id = questionContainerFragment?.id ?: "",
        buttonLabel = questionContainerFragment?.buttonLabel,
        buttonTooltipText = questionContainerFragment?.buttonTooltipText,
        name = questionContainerFragment?.name ?: "",
        questions = questionContainerFragment?.questions?.mapNotNull {
            // Any question that create turns into null is dropped by mapNotNull.
            Question2.create(it.questionFragment)
        } ?: emptyList(),
        category = Category(questionContainerFragment?.category?.categoryFragment?.name)
    )

    /**
     * Instantiate a new QuestionContainer overriding the original questions with
     * a modified question.
     */
    constructor(original: QuestionContainer, newQuestion: Question2) : this(
        id = original.id,
        buttonLabel = original.buttonLabel,
        buttonTooltipText = original.buttonTooltipText,
        name = original.name,
        questions = listOf(newQuestion),
        category = original.category
    )

    /**
     * Null reward amounts count as zero, so 1.0, null and 2.5 give 3.5. An empty list gives 0.0.
     */
    fun getTotalScore(): Double = questions.sumByDouble { it.questionRewardAmount ?: 0.0 }
}
