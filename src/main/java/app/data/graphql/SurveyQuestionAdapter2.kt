package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Reads and writes InputCurrencyFragment one key at a time. The write side emits keys in the same
 * order as RESPONSE_KEYS.
 */
object SurveyQuestionAdapter2 : b_2<InputCurrencyFragment> {
  /**
   * Branch numbers in a() are positions in this list, so adding or reordering a key means
   * renumbering the branches.
   */
  private val RESPONSE_KEYS: List<String> = listOf(
    "id",
    "currencyCode",
    "required",
    "images",
    "rewardAmount",
    "text",
    "placeholderText",
    "userResponse"
  )



  override fun a(reader: f_2, customScalarAdapters: p_2):
      InputCurrencyFragment {
    var id: String? = null
    var currencyCode: String? = null
    var required: Boolean? = null
    var images: List<InputCurrencyFragment.Image>? = null
    var rewardAmount: Double? = null
    var text: String? = null
    var placeholderText: String? = null
    var userResponse: InputCurrencyFragment.UserResponse? = null

    // Keys may arrive in any order and a repeated key overwrites the earlier value. The loop ends
    // on any result other than 0..7.
    loop@ while (true) {
      when (reader.h1(RESPONSE_KEYS)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        1 -> currencyCode = d_2.a.a(reader, customScalarAdapters)
        2 -> required = d_2.f.a(reader, customScalarAdapters)
        3 -> images =
            d_2.b(d_2.a(d_2.d(
                LinkUrlAdapter2,
                false,
                1,
                null
            )))
                .a(reader, customScalarAdapters)
        4 -> rewardAmount = d_2.j.a(reader, customScalarAdapters)
        5 -> text = d_2.a.a(reader, customScalarAdapters)
        6 -> placeholderText = d_2.i.a(reader, customScalarAdapters)
        7 -> userResponse =
            d_2.b(d_2.c(AlteFenResponseAdapter, true))
                .a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // id, currencyCode, required and text are asserted, so a response without any of them throws
    // NullPointerException. The other four stay null.
    return InputCurrencyFragment(
      id = id!!,
      currencyCode = currencyCode!!,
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
    value: InputCurrencyFragment,
  ) {
    // Every key is written, including null optional ones.
    writer.r0("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.r0("currencyCode")
    d_2.a.b(writer, customScalarAdapters, value.currencyCode)
    writer.r0("required")
    d_2.f.b(writer, customScalarAdapters, value.isRequired)
    writer.r0("images")
    d_2.b(d_2.a(d_2.d(
        LinkUrlAdapter2,
        false,
        1,
        null
    )))
        .b(writer, customScalarAdapters, value.images)
    writer.r0("rewardAmount")
    d_2.j.b(writer, customScalarAdapters, value.rewardAmount)
    writer.r0("text")
    d_2.a.b(writer, customScalarAdapters, value.text)
    writer.r0("placeholderText")
    d_2.i.b(writer, customScalarAdapters, value.placeholderText)
    writer.r0("userResponse")
    d_2.b(d_2.c(AlteFenResponseAdapter, true))
        .b(writer, customScalarAdapters, value.userResponse)
  }
}
