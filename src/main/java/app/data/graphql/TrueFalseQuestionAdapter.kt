package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * @see InputBooleanFragment
 */
object TrueFalseQuestionAdapter : b_2<InputBooleanFragment> {
  override fun a(reader: f_2, customScalarAdapters: p_2):
      InputBooleanFragment {
    // required is declared first but read at index 1; only RESPONSE_NAMES order decides indexes,
    // not declaration order.
    var required: Boolean? = null
    var id: String? = null
    var images: List<String?>? = null
    var rewardAmount: Double? = null
    var text: String? = null
    var trueOptionLabel: String? = null
    var falseOptionLabel: String? = null
    var userResponse: InputBooleanFragment.UserResponse? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        1 -> required = d_2.f.a(reader, customScalarAdapters)
        // The target type allows a null list and null entries within it.
        2 -> images = d_2.b(d_2.a(d_2.c(ArtifactUrlAdapter))).a(reader,
            customScalarAdapters)
        3 -> rewardAmount = d_2.j.a(reader, customScalarAdapters)
        4 -> text = d_2.a.a(reader, customScalarAdapters)
        5 -> trueOptionLabel = d_2.i.a(reader, customScalarAdapters)
        6 -> falseOptionLabel = d_2.i.a(reader,
            customScalarAdapters)
        7 -> userResponse = d_2.b(d_2.c(OfferDetailsAdapter2, true)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // id, required and text must be present; each !! throws NullPointerException if its key never
    // arrived, while missing labels or userResponse stay null.
    return InputBooleanFragment(
        id = id!!,
        required = required!!,
        images = images,
        rewardAmount = rewardAmount,
        text = text!!,
        trueOptionLabel = trueOptionLabel,
        falseOptionLabel = falseOptionLabel,
        userResponse = userResponse
    )
  }

  /**
   * Keys follow RESPONSE_NAMES order; keep both lists in step when adding a field.
   */
  override fun b(
      writer: g_2,
      customScalarAdapters: p_2,
      value: InputBooleanFragment
  ) {
    writer.r0("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.r0("required")
    d_2.f.b(writer, customScalarAdapters, value.required)
    writer.r0("images")
    d_2.b(d_2.a(d_2.c(ArtifactUrlAdapter))).b(writer, customScalarAdapters,
        value.images)
    writer.r0("rewardAmount")
    d_2.j.b(writer, customScalarAdapters, value.rewardAmount)
    writer.r0("text")
    d_2.a.b(writer, customScalarAdapters, value.text)
    writer.r0("trueOptionLabel")
    d_2.i.b(writer, customScalarAdapters, value.trueOptionLabel)
    writer.r0("falseOptionLabel")
    d_2.i.b(writer, customScalarAdapters, value.falseOptionLabel)
    writer.r0("userResponse")
    d_2.b(d_2.c(OfferDetailsAdapter2, true)).b(writer,
        customScalarAdapters, value.userResponse)
  }

  /**
   * Each name's index is its branch number in a(); inserting a name shifts every later branch.
   */
  private val RESPONSE_NAMES = listOf(
      "id",
      "required",
      "images",
      "rewardAmount",
      "text",
      "trueOptionLabel",
      "falseOptionLabel",
      "userResponse"
  )
}
