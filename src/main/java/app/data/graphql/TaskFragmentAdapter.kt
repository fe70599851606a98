/*
 * Parses and writes an InputAdministrativeAreaFragment with the same seven fields that
 * TaskDetailFragmentAdapter uses, but in a different order: images and rewardAmount come before
 * text. fromJson keeps one nullable local per field and fills it when selectName reports its
 * index. It builds the fragment once an index outside the list ends the loop. toJson emits the
 * fields in list order without the enclosing braces.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TaskFragmentAdapter : Adapter<InputAdministrativeAreaFragment> {
  /**
   * The when below maps 0 to id, 2 to images and 4 to text, and these indices must match this
   * order. For example, swapping "images" and "text" here alone would feed the text value into the
   * image list.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "required", "images", "rewardAmount",
      "text", "placeholderText", "userResponse")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputAdministrativeAreaFragment {
    var _id: String? = null
    var _required: Boolean? = null
    var _images: List<InputAdministrativeAreaFragment.Image>? = null
    var _rewardAmount: Double? = null
    var _text: String? = null
    var _placeholderText: String? = null
    var _userResponse: InputAdministrativeAreaFragment.UserResponse? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _required = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // UrlAdapter2 reads each image straight from the stream without buffering, and a JSON null
        // leaves _images null.
        2 -> _images = NullableAdapter(ListAdapter(ObjectAdapter(UrlAdapter2, false))).fromJson(reader,
            customScalarAdapters)
        3 -> _rewardAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        4 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _placeholderText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Buffering is on, so AlteFenUserResponseAdapter reads from a stored copy of the response
        // object.
        6 -> _userResponse =
            NullableAdapter(ObjectAdapter(AlteFenUserResponseAdapter, true)).fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // id, required and text must have been read; if one is missing, the !! throws a
    // NullPointerException. The other four fields may stay null.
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

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputAdministrativeAreaFragment
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("required")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.required)
    writer.name("images")
    NullableAdapter(ListAdapter(ObjectAdapter(UrlAdapter2, false))).toJson(writer, customScalarAdapters,
        value.images)
    writer.name("rewardAmount")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rewardAmount)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("placeholderText")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.placeholderText)
    writer.name("userResponse")
    NullableAdapter(ObjectAdapter(AlteFenUserResponseAdapter, true)).toJson(writer,
        customScalarAdapters, value.userResponse)
  }
}
