package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

internal object TaskDetailFragmentAdapter : b_2<InputNumberFragment> {
  /**
   * Unlike TaskFragmentAdapter, text sits at index 2 here, so the when indices differ between the
   * two adapters.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "required", "text", "images", "rewardAmount",
      "placeholderText", "userResponse")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      InputNumberFragment {
    var _id: String? = null
    var _required: Boolean? = null
    var _text: String? = null
    var _images: List<Url>? = null
    var _rewardAmount: Double? = null
    var _placeholderText: String? = null
    var _userResponse: InputNumberFragment.UserResponse? = null
    // Repeats until the index falls outside 0..6; a field seen twice keeps the last value read.
    loop@ while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _id = d_2.a.a(reader, customScalarAdapters)
        1 -> _required = d_2.f.a(reader, customScalarAdapters)
        2 -> _text = d_2.a.a(reader, customScalarAdapters)
        3 -> _images = d_2.b(d_2.a(d_2.c(LinkUrlAdapter, false))).a(reader,
            customScalarAdapters)
        4 -> _rewardAmount = d_2.j.a(reader, customScalarAdapters)
        5 -> _placeholderText = d_2.i.a(reader, customScalarAdapters)
        6 -> _userResponse =
            d_2.b(d_2.c(UserResponseDataAdapter, true)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // id, required and text are required; any one missing makes its !! throw NullPointerException.
    return InputNumberFragment(
      id = _id!!,
      required = _required!!,
      text = _text!!,
      images = _images,
      rewardAmount = _rewardAmount,
      placeholderText = _placeholderText,
      userResponse = _userResponse
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: InputNumberFragment
  ) {
    // Writes all seven names in RESPONSE_NAMES order, including nullable ones.
    writer.r0("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.r0("required")
    d_2.f.b(writer, customScalarAdapters, value.required)
    writer.r0("text")
    d_2.a.b(writer, customScalarAdapters, value.text)
    writer.r0("images")
    d_2.b(d_2.a(d_2.c(LinkUrlAdapter, false))).b(writer, customScalarAdapters,
        value.images)
    writer.r0("rewardAmount")
    d_2.j.b(writer, customScalarAdapters, value.rewardAmount)
    writer.r0("placeholderText")
    d_2.i.b(writer, customScalarAdapters, value.placeholderText)
    writer.r0("userResponse")
    d_2.b(d_2.c(UserResponseDataAdapter, true)).b(writer, customScalarAdapters,
        value.userResponse)
  }
}
