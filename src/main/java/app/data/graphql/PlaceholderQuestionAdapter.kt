package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * @see InputPostalCodeFragment
 */
object PlaceholderQuestionAdapter : b_2<InputPostalCodeFragment> {
  override fun a(reader: f_2, customScalarAdapters: p_2):
      InputPostalCodeFragment {
    // Declaration order differs from read order; only RESPONSE_NAMES positions decide which branch
    // fills each variable.
    var required: Boolean? = null
    var id: String? = null
    var images: List<String?>? = null
    var rewardAmount: Double? = null
    var text: String? = null
    var placeholderText: String? = null
    var userResponse: InputPostalCodeFragment.UserResponse? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        1 -> required = d_2.f.a(reader, customScalarAdapters)
        // images may be null as a whole and may hold null entries.
        2 -> images = d_2.b(d_2.a(d_2.c(ImageUrlAdapter))).a(reader,
            customScalarAdapters)
        3 -> rewardAmount = d_2.j.a(reader, customScalarAdapters)
        4 -> text = d_2.a.a(reader, customScalarAdapters)
        5 -> placeholderText = d_2.i.a(reader, customScalarAdapters)
        6 -> userResponse = d_2.b(d_2.c(ImpressionDetailsAdapter, true)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // id, required and text are mandatory; a response missing any of them throws
    // NullPointerException rather than yielding a partial fragment.
    return InputPostalCodeFragment(
        id = id!!,
        required = required!!,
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
      value: InputPostalCodeFragment
  ) {
    writer.r0("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.r0("required")
    d_2.f.b(writer, customScalarAdapters, value.required)
    writer.r0("images")
    d_2.b(d_2.a(d_2.c(ImageUrlAdapter))).b(writer, customScalarAdapters,
        value.images)
    writer.r0("rewardAmount")
    d_2.j.b(writer, customScalarAdapters, value.rewardAmount)
    writer.r0("text")
    d_2.a.b(writer, customScalarAdapters, value.text)
    writer.r0("placeholderText")
    d_2.i.b(writer, customScalarAdapters, value.placeholderText)
    writer.r0("userResponse")
    d_2.b(d_2.c(ImpressionDetailsAdapter, true)).b(writer,
        customScalarAdapters, value.userResponse)
  }

  /**
   * Positions here are the branch indexes in a(); reordering without renumbering fills the wrong
   * variables.
   */
  private val RESPONSE_NAMES = listOf(
      "id",
      "required",
      "images",
      "rewardAmount",
      "text",
      "placeholderText",
      "userResponse"
  )
}
