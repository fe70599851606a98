package app.data.graphql

/**
 * Reads the common QuestionFragment fields, then fills one optional sub-object for each input type
 * whose check matches __typename.
 */
object InputFieldAdapter2 : h8.b_2<QuestionFragment> {
  /**
   * Branch numbers in a() are positions in this list, so keep the two in step.
   */
  private val fieldNames = listOf<String>("__typename", "id", "images", "rewardAmount", "required",
      "text", "userResponse")

  const val version: Int = 8

  override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2):
      QuestionFragment {
    var typename: String? = null
    var id: String? = null
    var images: List<Image>? = null
    var rewardAmount: Double? = null
    var required: Boolean? = null
    var text: String? = null
    var userResponse: UserResponse? = null
    // Indexes outside 0..6 end the loop. Unseen fields stay null, and repeated ones keep the last
    // value.
    while (true) {
      when (reader.h1(fieldNames)) {
        0 -> typename = h8.d_2.a.a(reader, customScalarAdapters)
        1 -> id = h8.d_2.a.a(reader, customScalarAdapters)
        2 -> images = h8.d_2.b(h8.d_2.a(h8.d_2.d(ImageAdapter,
            false, 1, null))).a(reader, customScalarAdapters)
        3 -> rewardAmount = h8.d_2.j.a(reader, customScalarAdapters)
        4 -> required = h8.d_2.f.a(reader, customScalarAdapters)
        5 -> text = h8.d_2.a.a(reader, customScalarAdapters)
        6 -> userResponse =
            h8.d_2.b(h8.d_2.c(AlteFenResponseAdapter,
            true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // typename must be known before the type checks below, which take it as an argument. A missing
    // __typename fails here with IllegalStateException instead of at a later !!.
    check(typename != null) { "__typename was not found" }
    // Each type check is independent, so more than one sub-object is filled if several checks
    // match. Sub-objects whose check fails stay null.
    val onInputGroup =
        if (h8.l_2.b(h8.l_2.c("InputGroup"), customScalarAdapters.f().c(),
        typename, customScalarAdapters.f(), null)) {
      // Keep each m0() call directly before its nested adapter read, as in every branch below.
      reader.m0()
      SurveyAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val onInputListSelection =
        if (h8.l_2.b(h8.l_2.c("InputListSelection"),
        customScalarAdapters.f().c(), typename, customScalarAdapters.f(), null)) {
      reader.m0()
      UserFragmentWrapperAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val onInputButtonSelection =
        if (h8.l_2.b(h8.l_2.c("InputButtonSelection"),
        customScalarAdapters.f().c(), typename, customScalarAdapters.f(), null)) {
      reader.m0()
      ActionFragmentAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val onInputStyledButtonSelection =
        if (h8.l_2.b(h8.l_2.c("InputStyledButtonSelection"),
        customScalarAdapters.f().c(), typename, customScalarAdapters.f(), null)) {
      reader.m0()
      WrappedNodeAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val onInputBoolean =
        if (h8.l_2.b(h8.l_2.c("InputBoolean"), customScalarAdapters.f().c(),
        typename, customScalarAdapters.f(), null)) {
      reader.m0()
      TypenameItemAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val onInputCurrency =
        if (h8.l_2.b(h8.l_2.c("InputCurrency"), customScalarAdapters.f().c(),
        typename, customScalarAdapters.f(), null)) {
      reader.m0()
      TypedNodeAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val onInputDate =
        if (h8.l_2.b(h8.l_2.c("InputDate"), customScalarAdapters.f().c(),
        typename, customScalarAdapters.f(), null)) {
      reader.m0()
      LinkedTypenameAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val onInputNumber =
        if (h8.l_2.b(h8.l_2.c("InputNumber"), customScalarAdapters.f().c(),
        typename, customScalarAdapters.f(), null)) {
      reader.m0()
      TypenameWithPayloadAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val onInputText =
        if (h8.l_2.b(h8.l_2.c("InputText"), customScalarAdapters.f().c(),
        typename, customScalarAdapters.f(), null)) {
      reader.m0()
      WrapperAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val onInputAdministrativeArea =
        if (h8.l_2.b(h8.l_2.c("InputAdministrativeArea"),
        customScalarAdapters.f().c(), typename, customScalarAdapters.f(), null)) {
      reader.m0()
      RewardAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val onInputPostalCode =
        if (h8.l_2.b(h8.l_2.c("InputPostalCode"), customScalarAdapters.f().c(),
        typename, customScalarAdapters.f(), null)) {
      reader.m0()
      TypenameFragmentAdapter2.a(reader, customScalarAdapters)
    } else {
      null
    }
    // id, required and text are required, and a missing one throws NullPointerException.
    // typename!! cannot fail after the check above.
    return QuestionFragment(
      typename = typename!!,
      id = id!!,
      images = images,
      rewardAmount = rewardAmount,
      required = required!!,
      text = text!!,
      userResponse = userResponse,
      onInputGroup = onInputGroup,
      onInputListSelection = onInputListSelection,
      onInputButtonSelection = onInputButtonSelection,
      onInputStyledButtonSelection = onInputStyledButtonSelection,
      onInputBoolean = onInputBoolean,
      onInputCurrency = onInputCurrency,
      onInputDate = onInputDate,
      onInputNumber = onInputNumber,
      onInputText = onInputText,
      onInputAdministrativeArea = onInputAdministrativeArea,
      onInputPostalCode = onInputPostalCode,
    )
  }

  override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    value: QuestionFragment,
  ) {
    // Plain fields are written in fieldNames order before any sub-object.
    writer.r0("__typename")
    h8.d_2.a.b(writer, customScalarAdapters, value.typename)
    writer.r0("id")
    h8.d_2.a.b(writer, customScalarAdapters, value.id)
    writer.r0("images")
    // images uses the same adapter chain as in a(), so change both together.
    h8.d_2.b(h8.d_2.a(h8.d_2.d(ImageAdapter,
        false, 1, null))).b(writer, customScalarAdapters, value.images)
    writer.r0("rewardAmount")
    h8.d_2.j.b(writer, customScalarAdapters, value.rewardAmount)
    writer.r0("required")
    h8.d_2.f.b(writer, customScalarAdapters, value.required)
    writer.r0("text")
    h8.d_2.a.b(writer, customScalarAdapters, value.text)
    writer.r0("userResponse")
    h8.d_2.b(h8.d_2.c(AlteFenResponseAdapter,
        true)).b(writer, customScalarAdapters, value.userResponse)
    // Sub-objects are written only when non-null, with no r0 call before them, unlike the fields
    // above.
    if (value.onInputGroup != null) {
      SurveyAdapter.b(writer, customScalarAdapters, value.onInputGroup)
    }
    if (value.onInputListSelection != null) {
      UserFragmentWrapperAdapter.b(writer, customScalarAdapters, value.onInputListSelection)
    }
    if (value.onInputButtonSelection != null) {
      ActionFragmentAdapter.b(writer, customScalarAdapters, value.onInputButtonSelection)
    }
    if (value.onInputStyledButtonSelection != null) {
      WrappedNodeAdapter.b(writer, customScalarAdapters, value.onInputStyledButtonSelection)
    }
    if (value.onInputBoolean != null) {
      TypenameItemAdapter.b(writer, customScalarAdapters, value.onInputBoolean)
    }
    if (value.onInputCurrency != null) {
      TypedNodeAdapter.b(writer, customScalarAdapters, value.onInputCurrency)
    }
    if (value.onInputDate != null) {
      LinkedTypenameAdapter.b(writer, customScalarAdapters, value.onInputDate)
    }
    if (value.onInputNumber != null) {
      TypenameWithPayloadAdapter.b(writer, customScalarAdapters, value.onInputNumber)
    }
    if (value.onInputText != null) {
      WrapperAdapter.b(writer, customScalarAdapters, value.onInputText)
    }
    if (value.onInputAdministrativeArea != null) {
      RewardAdapter.b(writer, customScalarAdapters, value.onInputAdministrativeArea)
    }
    if (value.onInputPostalCode != null) {
      TypenameFragmentAdapter2.b(writer, customScalarAdapters, value.onInputPostalCode)
    }
  }
}
