/*
 * Converts InputListSelectionFragment to and from JSON. fromJson collects seven named fields in
 * whatever order the object holds them and then builds the fragment; toJson writes them back in
 * RESPONSE_NAMES order. Nested objects go to TypenameFieldAdapter for options, UrlAdapter for
 * images and TypenameChildAdapter for userResponse. id, options, required and text are required;
 * images, rewardAmount and userResponse may be null.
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
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuestionAdapter : Adapter<InputListSelectionFragment> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "options",
      "images",
      "rewardAmount",
      "required",
      "text",
      "userResponse"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputListSelectionFragment {
    var id: String? = null
    var options: List<InputListSelectionFragment.Option>? = null
    var images: List<InputListSelectionFragment.Image>? = null
    var rewardAmount: Double? = null
    var required: Boolean? = null
    var text: String? = null
    var userResponse: InputListSelectionFragment.UserResponse? = null

    // selectName returns the index into RESPONSE_NAMES, for example 3 for rewardAmount; any other
    // value ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // The true flag makes ObjectAdapter buffer each option object, which lets an inner adapter
        // rewind over it; the image items below are not buffered.
        1 -> options = ListAdapter(ObjectAdapter(TypenameFieldAdapter,
            true)).fromJson(reader, customScalarAdapters)
        // Either a list or a null in its place is accepted, but the items inside a present list
        // must be non-null.
        2 -> images = NullableAdapter(ListAdapter(ObjectAdapter(UrlAdapter, false))).fromJson(reader,
            customScalarAdapters)
        3 -> rewardAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        4 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> userResponse = NullableAdapter(ObjectAdapter(TypenameChildAdapter,
            true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id, options, required or text throws NullPointerException through !!; the three
    // nullable fields stay null when absent.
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

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputListSelectionFragment,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("options")
    ListAdapter(ObjectAdapter(TypenameFieldAdapter,
        true)).toJson(writer, customScalarAdapters, value.options)
    writer.name("images")
    // NullableAdapter writes a JSON null when images is null, so the key is always present in the
    // output.
    NullableAdapter(ListAdapter(ObjectAdapter(UrlAdapter, false))).toJson(writer,
        customScalarAdapters, value.images)
    writer.name("rewardAmount")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rewardAmount)
    writer.name("required")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.required)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("userResponse")
    NullableAdapter(ObjectAdapter(TypenameChildAdapter,
        true)).toJson(writer, customScalarAdapters, value.userResponse)
  }
}
