/*
 * Parses and writes an InputNumberFragment. fromJson fills one local variable for each response
 * name as selectName matches it, and stops at the first index outside the list. It then builds the
 * fragment, throwing if id, required or text was never read. toJson writes the same seven fields
 * in list order and leaves the object braces to the caller. Images are read through LinkUrlAdapter
 * without buffering, while userResponse goes through UserResponseDataAdapter with buffering.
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

internal object TaskDetailFragmentAdapter : Adapter<InputNumberFragment> {
  /**
   * Each name's position in this list is what selectName returns and what the when cases below
   * switch on. Reordering one without the other sends values to the wrong variables.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "required", "text", "images", "rewardAmount",
      "placeholderText", "userResponse")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputNumberFragment {
    // All of these start null, so a field that is absent from the JSON stays null. The required
    // fields are checked only when the fragment is built.
    var _id: String? = null
    var _required: Boolean? = null
    var _text: String? = null
    var _images: List<InputNumberFragment.Image>? = null
    var _rewardAmount: Double? = null
    var _placeholderText: String? = null
    var _userResponse: InputNumberFragment.UserResponse? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _required = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
        // Image items are read directly from the stream with no buffering, and a JSON null leaves
        // the list null.
        3 -> _images = NullableAdapter(ListAdapter(ObjectAdapter(LinkUrlAdapter, false))).fromJson(reader,
            customScalarAdapters)
        4 -> _rewardAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        5 -> _placeholderText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The user response object is buffered before UserResponseDataAdapter reads it, and a JSON
        // null gives a null response.
        6 -> _userResponse =
            NullableAdapter(ObjectAdapter(UserResponseDataAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return InputNumberFragment(
      id = _id!!,
      required = _required!!,
      text = _text!!,
      images = _images,
      rewardAmount = _rewardAmount,
      placeholderText = _placeholderText,
      userResponse = _userResponse
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputNumberFragment
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("required")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.required)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("images")
    NullableAdapter(ListAdapter(ObjectAdapter(LinkUrlAdapter, false))).toJson(writer, customScalarAdapters,
        value.images)
    writer.name("rewardAmount")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rewardAmount)
    writer.name("placeholderText")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.placeholderText)
    writer.name("userResponse")
    NullableAdapter(ObjectAdapter(UserResponseDataAdapter, true)).toJson(writer, customScalarAdapters,
        value.userResponse)
  }
}
