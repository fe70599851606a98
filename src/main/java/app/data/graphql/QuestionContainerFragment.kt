/*
 * Models a question container: a name and id, optional button texts, a required category, and an
 * optional list of questions. Each category and question pairs a __typename with its fragment.
 */
package app.data.graphql

data class QuestionContainerFragment(
  val buttonLabel: String?,
  val buttonTooltipText: String?,
  val name: String,
  val id: String,
  val category: Category,
  val questions: List<Question>?
) {
  data class Category(
    val __typename: String,
    val categoryFragment: CategoryData
  )

  data class Question(
    val __typename: String,
    val questionFragment: QuestionFragment
  )
}
