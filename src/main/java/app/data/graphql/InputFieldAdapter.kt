package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.l_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * @see [QuestionFragment.Question]
 */
object InputFieldAdapter : b_2<QuestionFragment.Question> {
  /**
   * Only the fields shared by every question type are listed. The type-specific parts are read
   * afterwards from the same object, not by name.
   */
  private val FIELD_NAMES = listOf("__typename", "id", "images", "rewardAmount", "required", "text")

  @Suppress("ControlFlowWithEmptyBody")
  override fun a(reader: f_2, customScalarAdapters: p_2):
      QuestionFragment.Question {
    var typename: kotlin.String? = null
    var id: kotlin.String? = null
    var images: kotlin.collections.List<InputDateFragment.Image>? = null
    var rewardAmount: kotlin.Double? = null
    var required: kotlin.Boolean? = null
    var text: kotlin.String? = null
    var onInputListSelection: QuestionFragment.OnInputListSelection? = null
    var onInputButtonSelection: QuestionFragment.OnInputButtonSelection? = null
    var onInputStyledButtonSelection: QuestionFragment.OnInputStyledButtonSelection? = null
    var onInputBoolean: QuestionFragment.OnInputBoolean? = null
    var onInputCurrency: QuestionFragment.OnInputCurrency? = null
    var onInputDate: QuestionFragment.OnInputDate? = null
    var onInputNumber: QuestionFragment.OnInputNumber? = null
    var onInputText: QuestionFragment.OnInputText? = null
    var onInputAdministrativeArea: QuestionFragment.OnInputAdministrativeArea? = null
    var onInputPostalCode: QuestionFragment.OnInputPostalCode? = null

    // The first result outside these six indices ends the loop, and only then are the
    // type-specific parts parsed.
    while (true) {
      when (reader.h1(FIELD_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)

        1 -> id = d_2.a.a(reader, customScalarAdapters)

        // Image items go through UrlAdapter7 here and in b(), so both calls must change together.
        2 -> images = d_2.b(d_2.a(d_2.c(UrlAdapter7, false)))
            .a(reader, customScalarAdapters)

        3 -> rewardAmount = d_2.j.a(reader, customScalarAdapters)

        4 -> required = d_2.f.a(reader, customScalarAdapters)

        5 -> text = d_2.a.a(reader, customScalarAdapters)

        else -> break
      }
    }

    // Every type check below needs __typename, so its absence fails here with a clear message
    // rather than later at an unrelated !!.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // These checks are independent ifs, not a chain: every one whose condition holds fills its
    // part, and parts whose check fails stay null. Each matched branch calls reader.m0() before
    // its adapter. Keep that pairing when adding a type.
    if (l_2.b(l_2.c("InputListSelection"),
            customScalarAdapters.f().c(), typename, customScalarAdapters.f(), null)
    ) {
      reader.m0()
      onInputListSelection = UserResponseAdapter.a(reader, customScalarAdapters)
    }
    if (l_2.b(l_2.c("InputButtonSelection"),
            customScalarAdapters.f().c(), typename, customScalarAdapters.f(), null)
    ) {
      reader.m0()
      onInputButtonSelection = ActionErrorAdapter.a(reader, customScalarAdapters)
    }
    if (l_2.b(l_2.c("InputStyledButtonSelection"),
            customScalarAdapters.f().c(), typename, customScalarAdapters.f(), null)
    ) {
      reader.m0()
      onInputStyledButtonSelection = QuestionFragmentAdapter.a(reader,
          customScalarAdapters)
    }
    if (l_2.b(l_2.c("InputBoolean"),
            customScalarAdapters.f().c(), typename, customScalarAdapters.f(), null)
    ) {
      reader.m0()
      onInputBoolean = TypedFragmentAdapter.a(reader, customScalarAdapters)
    }
    if (l_2.b(l_2.c("InputCurrency"),
            customScalarAdapters.f().c(), typename, customScalarAdapters.f(), null)
    ) {
      reader.m0()
      onInputCurrency = SubtypeAdapter.a(reader, customScalarAdapters)
    }
    if (l_2.b(l_2.c("InputDate"),
            customScalarAdapters.f().c(), typename, customScalarAdapters.f(), null)
    ) {
      reader.m0()
      onInputDate = TypenameWrapperAdapter2.a(reader, customScalarAdapters)
    }
    if (l_2.b(l_2.c("InputNumber"),
            customScalarAdapters.f().c(), typename, customScalarAdapters.f(), null)
    ) {
      reader.m0()
      onInputNumber = NodeWrapperAdapter.a(reader, customScalarAdapters)
    }
    if (l_2.b(l_2.c("InputText"),
            customScalarAdapters.f().c(), typename, customScalarAdapters.f(), null)
    ) {
      reader.m0()
      onInputText = RecordWrapperAdapter.a(reader, customScalarAdapters)
    }
    if (l_2.b(l_2.c("InputAdministrativeArea"),
            customScalarAdapters.f().c(), typename, customScalarAdapters.f(), null)
    ) {
      reader.m0()
      onInputAdministrativeArea = ItemWithTypenameAdapter.a(reader, customScalarAdapters)
    }
    if (l_2.b(l_2.c("InputPostalCode"),
            customScalarAdapters.f().c(), typename, customScalarAdapters.f(), null)
    ) {
      reader.m0()
      onInputPostalCode = WrappedFragmentAdapter.a(reader, customScalarAdapters)
    }
    // id, required and text throw NullPointerException when absent. images and rewardAmount may be
    // null, as may any unmatched onInput part.
    return QuestionFragment.Question(
      typename = typename,
      id = id!!,
      images = images,
      rewardAmount = rewardAmount,
      required = required!!,
      text = text!!,
      onInputListSelection = onInputListSelection,
      onInputButtonSelection = onInputButtonSelection,
      onInputStyledButtonSelection = onInputStyledButtonSelection,
      onInputBoolean = onInputBoolean,
      onInputCurrency = onInputCurrency,
      onInputDate = onInputDate,
      onInputNumber = onInputNumber,
      onInputText = onInputText,
      onInputAdministrativeArea = onInputAdministrativeArea,
      onInputPostalCode = onInputPostalCode
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2,
      value: QuestionFragment.Question) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)

    writer.r0("id")
    d_2.a.b(writer, customScalarAdapters, value.id)

    writer.r0("images")
    d_2.b(d_2.a(d_2.c(UrlAdapter7, false))).b(writer,
        customScalarAdapters, value.images)

    writer.r0("rewardAmount")
    d_2.j.b(writer, customScalarAdapters, value.rewardAmount)

    writer.r0("required")
    d_2.f.b(writer, customScalarAdapters, value.required)

    writer.r0("text")
    d_2.a.b(writer, customScalarAdapters, value.text)

    // Each non-null part is written into the same object after the shared fields, in the same
    // order the parts are read.
    if (value.onInputListSelection != null) {
      UserResponseAdapter.b(writer, customScalarAdapters, value.onInputListSelection)
    }
    if (value.onInputButtonSelection != null) {
      ActionErrorAdapter.b(writer, customScalarAdapters, value.onInputButtonSelection)
    }
    if (value.onInputStyledButtonSelection != null) {
      QuestionFragmentAdapter.b(writer, customScalarAdapters,
          value.onInputStyledButtonSelection)
    }
    if (value.onInputBoolean != null) {
      TypedFragmentAdapter.b(writer, customScalarAdapters, value.onInputBoolean)
    }
    if (value.onInputCurrency != null) {
      SubtypeAdapter.b(writer, customScalarAdapters, value.onInputCurrency)
    }
    if (value.onInputDate != null) {
      TypenameWrapperAdapter2.b(writer, customScalarAdapters, value.onInputDate)
    }
    if (value.onInputNumber != null) {
      NodeWrapperAdapter.b(writer, customScalarAdapters, value.onInputNumber)
    }
    if (value.onInputText != null) {
      RecordWrapperAdapter.b(writer, customScalarAdapters, value.onInputText)
    }
    if (value.onInputAdministrativeArea != null) {
      ItemWithTypenameAdapter.b(writer, customScalarAdapters,
          value.onInputAdministrativeArea)
    }
    if (value.onInputPostalCode != null) {
      WrappedFragmentAdapter.b(writer, customScalarAdapters, value.onInputPostalCode)
    }
  }
}
