package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

internal object TaskFragmentAdapter : b_2<InputAdministrativeAreaFragment> {
  /**
   * Each name's position here is the index matched in the when below; reordering the list requires
   * renumbering the branches.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "required", "images", "rewardAmount",
      "text", "placeholderText", "userResponse")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      InputAdministrativeAreaFragment {
    var _id: String? = null
    var _required: Boolean? = null
    var _images: List<Url>? = null
    var _rewardAmount: Double? = null
    var _text: String? = null
    var _placeholderText: String? = null
    var _userResponse: InputAdministrativeAreaFragment.UserResponse? = null
    // Repeats until the index falls outside 0..6; a field seen twice keeps the last value read.
    loop@ while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _id = d_2.a.a(reader, customScalarAdapters)
        1 -> _required = d_2.f.a(reader, customScalarAdapters)
        2 -> _images = d_2.b(d_2.a(d_2.c(UrlAdapter2, false))).a(reader,
            customScalarAdapters)
        3 -> _rewardAmount = d_2.j.a(reader, customScalarAdapters)
        4 -> _text = d_2.a.a(reader, customScalarAdapters)
        5 -> _placeholderText = d_2.i.a(reader, customScalarAdapters)
        6 -> _userResponse =
            d_2.b(d_2.c(AlteFenUserResponseAdapter, true)).a(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // id, required and text must have been read; if any is missing, its !! throws
    // NullPointerException. The other four stay null when absent.
    return InputAdministrativeAreaFragment(
      id = _id!!,
      required = _required!!,
      images = _images,
      rewardAmount = _rewardAmount,
      text = _text!!,
      placeholderText = _placeholderText,
      userResponse = _userResponse
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: InputAdministrativeAreaFragment
  ) {
    // Writes all seven names, in the same order as RESPONSE_NAMES.
    writer.r0("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.r0("required")
    d_2.f.b(writer, customScalarAdapters, value.required)
    writer.r0("images")
    d_2.b(d_2.a(d_2.c(UrlAdapter2, false))).b(writer, customScalarAdapters,
        value.images)
    writer.r0("rewardAmount")
    d_2.j.b(writer, customScalarAdapters, value.rewardAmount)
    writer.r0("text")
    d_2.a.b(writer, customScalarAdapters, value.text)
    writer.r0("placeholderText")
    d_2.i.b(writer, customScalarAdapters, value.placeholderText)
    writer.r0("userResponse")
    d_2.b(d_2.c(AlteFenUserResponseAdapter, true)).b(writer,
        customScalarAdapters, value.userResponse)
  }
}
