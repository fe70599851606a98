package app.data.graphql

object TaskAdapter : h8.b_2<InputDateFragment> {
  /**
   * Each branch number in a() is a position in this list, so keep the list and the branches in
   * step.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "required",
    "images",
    "rewardAmount",
    "text",
    "userResponse"
  )

  override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2): InputDateFragment {
    var id: String? = null
    var required: Boolean? = null
    var images: List<String>? = null
    var rewardAmount: Double? = null
    var text: String? = null
    var userResponse: InputDateFragment.UserResponse? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> id = h8.d_2.a.a(reader, customScalarAdapters)
        1 -> required = h8.d_2.f.a(reader, customScalarAdapters)
        2 -> images =
            h8.d_2.b(h8.d_2.a(h8.d_2.c(UrlAdapter5))).a(reader, customScalarAdapters)
        3 -> rewardAmount = h8.d_2.j.a(reader, customScalarAdapters)
        4 -> text = h8.d_2.a.a(reader, customScalarAdapters)
        5 -> userResponse = h8.d_2.b(h8.d_2.c(TypenameFragmentAdapter5, true)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // id, required and text must be present or this throws NullPointerException. images,
    // rewardAmount and userResponse may stay null when absent.
    return InputDateFragment(
      id = id!!,
      required = required!!,
      images = images,
      rewardAmount = rewardAmount,
      text = text!!,
      userResponse = userResponse
    )
  }

  override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    value: InputDateFragment
  ) {
    // Keys are written in the same order as RESPONSE_NAMES, so a write-then-read round trip keeps
    // the field order.
    writer.r0("id")
    h8.d_2.a.b(writer, customScalarAdapters, value.id)
    writer.r0("required")
    h8.d_2.f.b(writer, customScalarAdapters, value.required)
    writer.r0("images")
    h8.d_2.b(h8.d_2.a(h8.d_2.c(UrlAdapter5))).b(writer, customScalarAdapters,
        value.images)
    writer.r0("rewardAmount")
    h8.d_2.j.b(writer, customScalarAdapters, value.rewardAmount)
    writer.r0("text")
    h8.d_2.a.b(writer, customScalarAdapters, value.text)
    writer.r0("userResponse")
    h8.d_2.b(h8.d_2.c(TypenameFragmentAdapter5, true)).b(writer, customScalarAdapters,
        value.userResponse)
  }
}
