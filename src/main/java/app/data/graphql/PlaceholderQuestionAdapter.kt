/*
 * Converts between JSON objects and InputPostalCodeFragment values for Apollo. fromJson collects
 * keys into local variables as they arrive and passes the nested images list to ImageUrlAdapter
 * and userResponse to ImpressionDetailsAdapter. It then builds the fragment. toJson writes the
 * same seven keys back in RESPONSE_NAMES order through the same adapter chains.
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

/**
 * @see InputPostalCodeFragment
 */
object PlaceholderQuestionAdapter : Adapter<InputPostalCodeFragment> {
  /**
   * selectName maps each key to its index in RESPONSE_NAMES; any other result, such as -1 at the
   * end of the object, breaks the loop. Keys may arrive in any order, so each value is held in a
   * nullable local until the loop ends.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputPostalCodeFragment {
    var required: Boolean? = null
    var id: String? = null
    var images: List<InputPostalCodeFragment.Image?>? = null
    var rewardAmount: Double? = null
    var text: String? = null
    var placeholderText: String? = null
    var userResponse: InputPostalCodeFragment.UserResponse? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // The nested wrappers accept a null list and also null entries inside it, so [null, {...}]
        // reads as a two-element list whose first item is null.
        2 -> images = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(ImageUrlAdapter, false)))).fromJson(reader,
            customScalarAdapters)
        3 -> rewardAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        4 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> placeholderText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // userResponse may itself be null. Its ObjectAdapter is built with the buffered flag set
        // to true, unlike the one used for image entries.
        6 -> userResponse = NullableAdapter(ObjectAdapter(ImpressionDetailsAdapter, true)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // id, required and text are mandatory. If any of them is missing, the !! throws
    // NullPointerException instead of building a partial fragment.
    return InputPostalCodeFragment(
        id = id!!,
        required = required!!,
        images = images,
        rewardAmount = rewardAmount,
        text = text!!,
        placeholderText = placeholderText,
        userResponse = userResponse
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: InputPostalCodeFragment
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("required")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.required)
    writer.name("images")
    NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(ImageUrlAdapter, false)))).toJson(writer, customScalarAdapters,
        value.images)
    writer.name("rewardAmount")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rewardAmount)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("placeholderText")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.placeholderText)
    writer.name("userResponse")
    NullableAdapter(ObjectAdapter(ImpressionDetailsAdapter, true)).toJson(writer,
        customScalarAdapters, value.userResponse)
  }

  /**
   * Positions here are the branch indexes in fromJson(); reordering without renumbering fills the wrong
   * variables.
   */
  private val RESPONSE_NAMES = listOf(
      "id",
      "required",
      "images",
      "rewardAmount",
      "text",
      "placeholderText",
      "userResponse"
  )
}
