/*
 * Converts a QuestionFragment to and from Apollo JSON. fromJson first reads the seven shared
 * fields in one pass over the object. It then tests the __typename against eleven input type
 * names, and for each match it rewinds the reader so that a dedicated adapter reads the same
 * object again into the matching onInput property. toJson writes the shared fields under their
 * names, then lets each non-null type-specific value write its own fields into the same open
 * object. The object keeps no state between calls beyond its fixed name list.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object InputFieldAdapter2 : Adapter<QuestionFragment> {
  /**
   * Branch numbers in fromJson() are positions in this list, so keep the two in step.
   */
  private val fieldNames = listOf<String>("__typename", "id", "images", "rewardAmount", "required",
      "text", "userResponse")

  const val version: Int = 8

  /**
   * Required keys are __typename, id, required and text, while images, rewardAmount and
   * userResponse stay null when absent.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionFragment {
    // Each field starts as null so an absent key can be told apart from a read value, and if a key
    // repeats, the later value overwrites the earlier one.
    var typename: String? = null
    var id: String? = null
    var images: List<QuestionFragment.Image>? = null
    var rewardAmount: Double? = null
    var required: Boolean? = null
    var text: String? = null
    var userResponse: QuestionFragment.UserResponse? = null
    while (true) {
      // Keys are matched by name against fieldNames, so their order in the JSON does not matter,
      // and any result outside 0..6 ends the loop.
      when (reader.selectName(fieldNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // images may be null as a whole, but its elements are non-null objects, and false leaves
        // each element unbuffered before ImageAdapter reads it.
        2 -> images = NullableAdapter(ListAdapter(ObjectAdapter(ImageAdapter,
            false))).fromJson(reader, customScalarAdapters)
        3 -> rewardAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        4 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        // true makes ObjectAdapter buffer the userResponse object before
        // ErrorPayloadTypenameAdapter reads it, unlike the images elements.
        6 -> userResponse =
            NullableAdapter(ObjectAdapter(ErrorPayloadTypenameAdapter,
            true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename fails here with IllegalStateException, before any type test, because
    // every possibleTypes evaluation below needs it.
    check(typename != null) { "__typename was not found" }
    // Each type test is independent, so every condition that evaluates true gets its own rewind
    // and nested read. For example, a __typename of InputDate satisfies possibleTypes("InputDate")
    // and fills onInputDate, while a branch whose test is false leaves its property null without
    // touching the reader.
    val onInputGroup =
        if (possibleTypes("InputGroup").evaluate( customScalarAdapters.adapterContext.variables(),
        typename, customScalarAdapters.adapterContext, null)) {
      // Keep each reader.rewind() call directly before its nested adapter read, as in every branch below.
      reader.rewind()
      // After the rewind SurveyAdapter reads the object from its start, including the fields the
      // loop above already consumed.
      SurveyAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    val onInputListSelection =
        if (possibleTypes("InputListSelection").evaluate(
        customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      UserFragmentWrapperAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    val onInputButtonSelection =
        if (possibleTypes("InputButtonSelection").evaluate(
        customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      ActionFragmentAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    val onInputStyledButtonSelection =
        if (possibleTypes("InputStyledButtonSelection").evaluate(
        customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      WrappedNodeAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    val onInputBoolean =
        if (possibleTypes("InputBoolean").evaluate( customScalarAdapters.adapterContext.variables(),
        typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      TypenameItemAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    val onInputCurrency =
        if (possibleTypes("InputCurrency").evaluate( customScalarAdapters.adapterContext.variables(),
        typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      TypedNodeAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    val onInputDate =
        if (possibleTypes("InputDate").evaluate( customScalarAdapters.adapterContext.variables(),
        typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      LinkedTypenameAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    val onInputNumber =
        if (possibleTypes("InputNumber").evaluate( customScalarAdapters.adapterContext.variables(),
        typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      TypenameWithPayloadAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    val onInputText =
        if (possibleTypes("InputText").evaluate( customScalarAdapters.adapterContext.variables(),
        typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      WrapperAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    val onInputAdministrativeArea =
        if (possibleTypes("InputAdministrativeArea").evaluate(
        customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      RewardAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    val onInputPostalCode =
        if (possibleTypes("InputPostalCode").evaluate( customScalarAdapters.adapterContext.variables(),
        typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      TypenameFragmentAdapter2.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    // The !! on id, required and text turn a missing key into NullPointerException here, only
    // after all matching type-specific adapters have already run.
    return QuestionFragment(
      __typename = typename!!,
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

  /**
   * The caller must have opened the JSON object before this call and must close it afterwards,
   * since only names and values are written here. Nullable shared fields are still written under
   * their names, as JSON null when empty.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionFragment,
  ) {
    // Field order here follows fieldNames, though fromJson matches by name and does not rely on
    // it.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("images")
    // images uses the same adapter chain as in fromJson(), so change both together.
    NullableAdapter(ListAdapter(ObjectAdapter(ImageAdapter,
        false))).toJson(writer, customScalarAdapters, value.images)
    writer.name("rewardAmount")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rewardAmount)
    writer.name("required")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.required)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("userResponse")
    NullableAdapter(ObjectAdapter(ErrorPayloadTypenameAdapter,
        true)).toJson(writer, customScalarAdapters, value.userResponse)
    // Sub-objects are written only when non-null, with no writer.name call before them, unlike the fields
    // above.
    if (value.onInputGroup != null) {
      // A value built by fromJson has a non-null sub-object for each type test that matched, so
      // writing it back adds those fields to the same object the shared fields went into.
      SurveyAdapter.toJson(writer, customScalarAdapters, value.onInputGroup)
    }
    if (value.onInputListSelection != null) {
      UserFragmentWrapperAdapter.toJson(writer, customScalarAdapters, value.onInputListSelection)
    }
    if (value.onInputButtonSelection != null) {
      ActionFragmentAdapter.toJson(writer, customScalarAdapters, value.onInputButtonSelection)
    }
    if (value.onInputStyledButtonSelection != null) {
      WrappedNodeAdapter.toJson(writer, customScalarAdapters, value.onInputStyledButtonSelection)
    }
    if (value.onInputBoolean != null) {
      TypenameItemAdapter.toJson(writer, customScalarAdapters, value.onInputBoolean)
    }
    if (value.onInputCurrency != null) {
      TypedNodeAdapter.toJson(writer, customScalarAdapters, value.onInputCurrency)
    }
    if (value.onInputDate != null) {
      LinkedTypenameAdapter.toJson(writer, customScalarAdapters, value.onInputDate)
    }
    if (value.onInputNumber != null) {
      TypenameWithPayloadAdapter.toJson(writer, customScalarAdapters, value.onInputNumber)
    }
    if (value.onInputText != null) {
      WrapperAdapter.toJson(writer, customScalarAdapters, value.onInputText)
    }
    if (value.onInputAdministrativeArea != null) {
      RewardAdapter.toJson(writer, customScalarAdapters, value.onInputAdministrativeArea)
    }
    if (value.onInputPostalCode != null) {
      TypenameFragmentAdapter2.toJson(writer, customScalarAdapters, value.onInputPostalCode)
    }
  }
}
