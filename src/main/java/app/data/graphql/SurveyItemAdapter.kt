package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Same shape as SurveyQuestionAdapter2 but without currencyCode, so indices shift down by one.
 */
object SurveyItemAdapter : b_2<InputTextFragment> {
  /**
   * Branch numbers in a() follow this list's order. Keep the two in step.
   */
  private val RESPONSE_KEYS: List<String> = listOf(
    "id",
    "required",
    "images",
    "rewardAmount",
    "text",
    "placeholderText",
    "userResponse"
  )



  override fun a(reader: f_2, customScalarAdapters: p_2):
      InputTextFragment {
    var id: String? = null
    var required: Boolean? = null
    var images: List<InputTextFragment.Image>? = null
    var rewardAmount: Double? = null
    var text: String? = null
    var placeholderText: String? = null
    var userResponse: InputTextFragment.UserResponse? = null

    // Keys may arrive in any order, and a later duplicate wins. Any result other than 0..6 ends
    // the loop.
    loop@ while (true) {
      when (reader.h1(RESPONSE_KEYS)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        1 -> required = d_2.f.a(reader, customScalarAdapters)
        2 -> images =
            d_2.b(d_2.a(d_2.d(MediaUrlAdapter, false, 1, null)))
                .a(reader, customScalarAdapters)
        3 -> rewardAmount = d_2.j.a(reader, customScalarAdapters)
        4 -> text = d_2.a.a(reader, customScalarAdapters)
        5 -> placeholderText = d_2.i.a(reader, customScalarAdapters)
        6 -> userResponse =
            d_2.b(d_2.c(UserResponseAdapter2, true))
                .a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // id, required and text are asserted. A missing one throws NullPointerException, while images,
    // rewardAmount, placeholderText and userResponse may stay null.
    return InputTextFragment(
      id = id!!,
      isRequired = required!!,
      images = images,
      rewardAmount = rewardAmount,
      text = text!!,
      placeholderText = placeholderText,
      userResponse = userResponse
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: InputTextFragment,
  ) {
    writer.r0("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.r0("required")
    d_2.f.b(writer, customScalarAdapters, value.isRequired)
    writer.r0("images")
    d_2.b(d_2.a(d_2.d(MediaUrlAdapter, false, 1, null)))
        .b(writer, customScalarAdapters, value.images)
    writer.r0("rewardAmount")
    d_2.j.b(writer, customScalarAdapters, value.rewardAmount)
    writer.r0("text")
    d_2.a.b(writer, customScalarAdapters, value.text)
    writer.r0("placeholderText")
    d_2.i.b(writer, customScalarAdapters, value.placeholderText)
    writer.r0("userResponse")
    d_2.b(d_2.c(UserResponseAdapter2, true))
        .b(writer, customScalarAdapters, value.userResponse)
  }
}
