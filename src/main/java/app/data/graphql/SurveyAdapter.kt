/*
 * Maps the input-group variant of a question between JSON and QuestionFragment.OnInputGroup.
 * fromJson fills seven locals by name and hands the nested images, questions and user response to
 * their own adapters. It then checks the required fields, and toJson emits all seven fields in
 * declaration order. id, required and text must be present, and the rest may be null.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SurveyAdapter : Adapter<QuestionFragment.OnInputGroup> {
  /**
   * Each name's position is the index returned by selectName and must stay aligned with the when
   * branches.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "images",
    "rewardAmount",
    "required",
    "text",
    "questions",
    "userResponse")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionFragment.OnInputGroup {
    var id: String? = null
    var images: List<QuestionFragment.Image1>? = null
    var rewardAmount: Double? = null
    var required: Boolean? = null
    var text: String? = null
    var questions: List<QuestionFragment.Question>? = null
    var userResponse: QuestionFragment.UserResponse1? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // images is an optional list whose items are each parsed as an object by UrlAdapter6. A
        // null list stays null, which is distinct from an empty one.
        1 -> images = UrlAdapter6.obj().list().nullable().fromJson(reader, customScalarAdapters)
        2 -> rewardAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        3 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each nested object in full before InputFieldAdapter reads it, so that
        // adapter can read its fields in any order.
        5 -> questions =
            InputFieldAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        6 -> userResponse = TypedNodeAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id, required or text makes the matching !! throw a NullPointerException.
    return QuestionFragment.OnInputGroup(
      id = id!!,
      images = images,
      rewardAmount = rewardAmount,
      required = required!!,
      text = text!!,
      questions = questions,
      userResponse = userResponse
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionFragment.OnInputGroup
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("images")
    UrlAdapter6.obj().list().nullable().toJson(writer, customScalarAdapters, value.images)
    writer.name("rewardAmount")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rewardAmount)
    writer.name("required")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.required)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("questions")
    InputFieldAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.questions)
    // The write side uses the same buffered, nullable wrapper as the read side, so the two stay
    // symmetric.
    writer.name("userResponse")
    TypedNodeAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.userResponse)
  }
}
