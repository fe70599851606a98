package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Reads and writes InputListSelectionFragment field by field, keyed by the names in
 * RESPONSE_NAMES.
 */
object QuestionAdapter : b_2<InputListSelectionFragment> {
  /**
   * Branch numbers in the read loop are positions in this list, so reordering it means renumbering
   * every branch.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "options",
      "images",
      "rewardAmount",
      "required",
      "text",
      "userResponse"
  )

  public override fun a(reader: f_2, customScalarAdapters: p_2):
      InputListSelectionFragment {
    var id: String? = null
    var options: List<Any?>? = null
    var images: List<String>? = null
    var rewardAmount: Double? = null
    var required: Boolean? = null
    var text: String? = null
    var userResponse: InputListSelectionFragment.UserResponse? = null

    // The loop runs until a value outside 0..6 comes back; a field seen twice keeps its last
    // value.
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        1 -> options = d_2.a(d_2.c(TypenameFieldAdapter,
            true)).a(reader, customScalarAdapters)
        2 -> images = d_2.b(d_2.a(d_2.d(UrlAdapter, false, 1, null))).a(reader,
            customScalarAdapters)
        3 -> rewardAmount = d_2.j.a(reader, customScalarAdapters)
        4 -> required = d_2.f.a(reader, customScalarAdapters)
        5 -> text = d_2.a.a(reader, customScalarAdapters)
        6 -> userResponse = d_2.b(d_2.c(TypenameChildAdapter,
            true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, options, required and text use !!, so a response missing any of them throws
    // NullPointerException; images, rewardAmount and userResponse stay null.
    return InputListSelectionFragment(
        id = id!!,
        options = options!!,
        images = images,
        rewardAmount = rewardAmount,
        required = required!!,
        text = text!!,
        userResponse = userResponse
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: InputListSelectionFragment,
  ) {
    writer.r0("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.r0("options")
    d_2.a(d_2.c(TypenameFieldAdapter,
        true)).b(writer, customScalarAdapters, value.options)
    writer.r0("images")
    d_2.b(d_2.a(d_2.d(UrlAdapter, false, 1, null))).b(writer,
        customScalarAdapters, value.images)
    writer.r0("rewardAmount")
    d_2.j.b(writer, customScalarAdapters, value.rewardAmount)
    writer.r0("required")
    d_2.f.b(writer, customScalarAdapters, value.required)
    writer.r0("text")
    d_2.a.b(writer, customScalarAdapters, value.text)
    writer.r0("userResponse")
    d_2.b(d_2.c(TypenameChildAdapter,
        true)).b(writer, customScalarAdapters, value.userResponse)
  }
}
