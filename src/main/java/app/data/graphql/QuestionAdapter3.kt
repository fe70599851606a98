package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Fields are written in the same order as FIELD_NAMES; the when branches in a() depend on that
 * order by position.
 */
object QuestionAdapter3 : b_2<QuestionContainerFragment> {
  private val FIELD_NAMES = listOf("buttonLabel", "buttonTooltipText", "name", "id", "category", "questions")

  @Suppress("ControlFlowWithEmptyBody")
  override fun a(reader: f_2, customScalarAdapters: p_2):
      QuestionContainerFragment {
    var buttonLabel: kotlin.String? = null
    var buttonTooltipText: kotlin.String? = null
    var name: kotlin.String? = null
    var id: kotlin.String? = null
    var category: QuestionContainerFragment.Category? = null
    var questions: kotlin.collections.List<ItemWrapper>? = null

    while (true) {
      when (reader.h1(FIELD_NAMES)) {
        0 -> buttonLabel = d_2.i.a(reader, customScalarAdapters)

        1 -> buttonTooltipText = d_2.i.a(reader, customScalarAdapters)

        2 -> name = d_2.a.a(reader, customScalarAdapters)

        3 -> id = d_2.a.a(reader, customScalarAdapters)

        // category and the question items use the same adapter chains in a() and b(). A change to
        // one side must be mirrored in the other.
        4 -> category = d_2.c(OwnerAdapter,
            true).a(reader, customScalarAdapters)

        5 -> questions = d_2.b(d_2.a(d_2.c(ItemWrapperAdapter2,
            true)))
            .a(reader, customScalarAdapters)

        else -> break
      }
    }

    // buttonLabel, buttonTooltipText and questions may stay null. name, id and category throw
    // NullPointerException if the response omitted them.
    return QuestionContainerFragment(
      buttonLabel = buttonLabel,
      buttonTooltipText = buttonTooltipText,
      name = name!!,
      id = id!!,
      category = category!!,
      questions = questions
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2,
      value: QuestionContainerFragment) {
    writer.r0("buttonLabel")
    d_2.i.b(writer, customScalarAdapters, value.buttonLabel)

    writer.r0("buttonTooltipText")
    d_2.i.b(writer, customScalarAdapters, value.buttonTooltipText)

    writer.r0("name")
    d_2.a.b(writer, customScalarAdapters, value.name)

    writer.r0("id")
    d_2.a.b(writer, customScalarAdapters, value.id)

    writer.r0("category")
    d_2.c(OwnerAdapter, true).b(writer,
        customScalarAdapters, value.category)

    writer.r0("questions")
    d_2.b(d_2.a(d_2.c(ItemWrapperAdapter2,
        true))).b(writer, customScalarAdapters, value.questions)
  }
}
