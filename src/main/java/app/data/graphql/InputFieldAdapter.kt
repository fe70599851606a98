/*
 * Reads and writes one question object whose common fields (__typename, id, images, rewardAmount,
 * required, text) sit beside fields that belong to whichever input type it is. fromJson() first
 * reads the common fields in one pass. Then, for each input type whose possibleTypes check matches
 * the __typename, it rewinds to the start of the object and lets that type's adapter read it again
 * into its own part. toJson() writes the common fields and then lets every non-null part write its
 * fields into the same object, so the JSON stays one flat object rather than nested ones.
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

/**
 * @see [QuestionFragment.Question]
 */
object InputFieldAdapter : Adapter<QuestionFragment.Question> {
  /**
   * Only these six names are read in the first pass; selectName skips any other key, which is left
   * for the per-type adapters after rewind().
   */
  private val FIELD_NAMES = listOf("__typename", "id", "images", "rewardAmount", "required", "text")

  @Suppress("ControlFlowWithEmptyBody")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionFragment.Question {
    // typename is checked by hand below because the parts are chosen from it; id, required and
    // text are checked by !! when the object is built, while images and rewardAmount may stay
    // null.
    var typename: kotlin.String? = null
    var id: kotlin.String? = null
    var images: List<QuestionFragment.Image2>? = null
    var rewardAmount: kotlin.Double? = null
    var required: kotlin.Boolean? = null
    var text: kotlin.String? = null
    // Each on* local holds one input-type part and stays null unless its type check further down
    // matches.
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

    // The loop ends at the first selectName result that is not an index from 0 to 5, which is how
    // the end of the object is reported.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

        // Image items go through UrlAdapter7 here and in toJson(), so both calls must change together.
        2 -> images = NullableAdapter(ListAdapter(ObjectAdapter(UrlAdapter7, false)))
            .fromJson(reader, customScalarAdapters)

        // rewardAmount and images go through nullable adapters, so a JSON null leaves them null;
        // id, required and text use non-null adapters.
        3 -> rewardAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)

        4 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)

        5 -> text = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // No part can be chosen without a __typename, so this fails early with its own message instead
    // of reaching the !! checks.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // These checks are independent ifs, not a chain: every one whose condition holds fills its
    // part, and parts whose check fails stay null. Each matched branch calls reader.rewind() before
    // its adapter. Keep that pairing when adding a type.
    if (possibleTypes("InputListSelection").evaluate(
            customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
    ) {
      // The first pass moved the reader to the end of the object; rewind() brings it back to the
      // object's start so UserResponseAdapter can read its fields, including ones the first pass
      // skipped.
      reader.rewind()
      onInputListSelection = UserResponseAdapter.fromJson(reader, customScalarAdapters)
    }
    if (possibleTypes("InputButtonSelection").evaluate(
            customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
    ) {
      reader.rewind()
      onInputButtonSelection = ActionErrorAdapter.fromJson(reader, customScalarAdapters)
    }
    if (possibleTypes("InputStyledButtonSelection").evaluate(
            customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
    ) {
      reader.rewind()
      onInputStyledButtonSelection = QuestionFragmentAdapter.fromJson(reader,
          customScalarAdapters)
    }
    if (possibleTypes("InputBoolean").evaluate(
            customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
    ) {
      reader.rewind()
      onInputBoolean = TypedFragmentAdapter.fromJson(reader, customScalarAdapters)
    }
    if (possibleTypes("InputCurrency").evaluate(
            customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
    ) {
      reader.rewind()
      onInputCurrency = SubtypeAdapter.fromJson(reader, customScalarAdapters)
    }
    if (possibleTypes("InputDate").evaluate(
            customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
    ) {
      reader.rewind()
      onInputDate = TypenameWrapperAdapter2.fromJson(reader, customScalarAdapters)
    }
    if (possibleTypes("InputNumber").evaluate(
            customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
    ) {
      reader.rewind()
      onInputNumber = NodeWrapperAdapter.fromJson(reader, customScalarAdapters)
    }
    if (possibleTypes("InputText").evaluate(
            customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
    ) {
      // Example: with __typename "InputText", only this check passes, so RecordWrapperAdapter
      // fills onInputText and the other nine parts are returned as null.
      reader.rewind()
      onInputText = RecordWrapperAdapter.fromJson(reader, customScalarAdapters)
    }
    if (possibleTypes("InputAdministrativeArea").evaluate(
            customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
    ) {
      reader.rewind()
      onInputAdministrativeArea = ItemWithTypenameAdapter.fromJson(reader, customScalarAdapters)
    }
    if (possibleTypes("InputPostalCode").evaluate(
            customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
    ) {
      reader.rewind()
      onInputPostalCode = WrappedFragmentAdapter.fromJson(reader, customScalarAdapters)
    }
    // Each check names a single distinct type, so at most one part is non-null here; an unlisted
    // __typename leaves all ten parts null without error.
    return QuestionFragment.Question(
      __typename = typename,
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

  /**
   * toJson() writes no beginObject or endObject of its own, so the caller must have an object
   * open; the part adapters then add their fields to that same object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuestionFragment.Question) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    // images uses the same adapter chain as in fromJson() and writes JSON null when the list is
    // null.
    writer.name("images")
    NullableAdapter(ListAdapter(ObjectAdapter(UrlAdapter7, false))).toJson(writer,
        customScalarAdapters, value.images)

    writer.name("rewardAmount")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rewardAmount)

    writer.name("required")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.required)

    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)

    // Each non-null part writes its own fields after the common ones and null parts add nothing,
    // so a value with every part null serializes to only the six common fields.
    if (value.onInputListSelection != null) {
      UserResponseAdapter.toJson(writer, customScalarAdapters, value.onInputListSelection)
    }
    if (value.onInputButtonSelection != null) {
      ActionErrorAdapter.toJson(writer, customScalarAdapters, value.onInputButtonSelection)
    }
    if (value.onInputStyledButtonSelection != null) {
      QuestionFragmentAdapter.toJson(writer, customScalarAdapters,
          value.onInputStyledButtonSelection)
    }
    if (value.onInputBoolean != null) {
      TypedFragmentAdapter.toJson(writer, customScalarAdapters, value.onInputBoolean)
    }
    if (value.onInputCurrency != null) {
      SubtypeAdapter.toJson(writer, customScalarAdapters, value.onInputCurrency)
    }
    if (value.onInputDate != null) {
      TypenameWrapperAdapter2.toJson(writer, customScalarAdapters, value.onInputDate)
    }
    if (value.onInputNumber != null) {
      NodeWrapperAdapter.toJson(writer, customScalarAdapters, value.onInputNumber)
    }
    if (value.onInputText != null) {
      RecordWrapperAdapter.toJson(writer, customScalarAdapters, value.onInputText)
    }
    if (value.onInputAdministrativeArea != null) {
      ItemWithTypenameAdapter.toJson(writer, customScalarAdapters,
          value.onInputAdministrativeArea)
    }
    // These blocks follow the same type order as the checks in fromJson(), which keeps the two
    // sides easy to compare when a type is added.
    if (value.onInputPostalCode != null) {
      WrappedFragmentAdapter.toJson(writer, customScalarAdapters, value.onInputPostalCode)
    }
  }
}
