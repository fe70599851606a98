/*
 * Reads and writes a question container made of optional button texts, a required name, id and
 * category, and an optional list of questions. fromJson() fills locals while selectName matches a
 * listed key, then builds the object, and !! rejects a missing name, id or category. toJson()
 * writes the six fields back in list order into an object the caller has opened.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Fields are written in the same order as FIELD_NAMES; the when branches in fromJson() depend on that
 * order by position.
 */
object QuestionAdapter3 : Adapter<QuestionContainerFragment> {
  private val FIELD_NAMES = listOf("buttonLabel", "buttonTooltipText", "name", "id", "category", "questions")

  @Suppress("ControlFlowWithEmptyBody")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionContainerFragment {
    // buttonLabel, buttonTooltipText and questions may stay null; the other three are checked by
    // !! below.
    var buttonLabel: kotlin.String? = null
    var buttonTooltipText: kotlin.String? = null
    var name: kotlin.String? = null
    var id: kotlin.String? = null
    var category: QuestionContainerFragment.Category? = null
    var questions: kotlin.collections.List<QuestionContainerFragment.Question>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // NullableStringAdapter lets these two keys hold JSON null.
        0 -> buttonLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        1 -> buttonTooltipText = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)

        3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

        // category and the question items use the same adapter chains in fromJson() and toJson(). A change to
        // one side must be mirrored in the other.
        4 -> category = ObjectAdapter(OwnerAdapter,
            true).fromJson(reader, customScalarAdapters)

        // The true flag makes ObjectAdapter buffer each question object before ItemWrapperAdapter2
        // reads it; NullableAdapter turns a JSON null into a null list, while an empty array gives
        // an empty list.
        5 -> questions = NullableAdapter(ListAdapter(ObjectAdapter(ItemWrapperAdapter2,
            true)))
            .fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // A missing category, name or id throws NullPointerException here, because none of them has a
    // default.
    return QuestionContainerFragment(
      buttonLabel = buttonLabel,
      buttonTooltipText = buttonTooltipText,
      name = name!!,
      id = id!!,
      category = category!!,
      questions = questions
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuestionContainerFragment) {
    writer.name("buttonLabel")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonLabel)

    writer.name("buttonTooltipText")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonTooltipText)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("category")
    ObjectAdapter(OwnerAdapter, true).toJson(writer,
        customScalarAdapters, value.category)

    // A null questions list is written as JSON null rather than left out.
    writer.name("questions")
    NullableAdapter(ListAdapter(ObjectAdapter(ItemWrapperAdapter2,
        true))).toJson(writer, customScalarAdapters, value.questions)
  }
}
