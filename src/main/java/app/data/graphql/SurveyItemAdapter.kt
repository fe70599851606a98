/*
 * Converts InputTextFragment to and from a flat JSON object of seven fields. fromJson fills one
 * nullable local per key as selectName matches it, so keys may arrive in any order, and then
 * builds the fragment. toJson writes the keys in list order. images and userResponse go to
 * MediaUrlAdapter and UserResponseAdapter2 through Apollo's list, nullable and object wrappers.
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

object SurveyItemAdapter : Adapter<InputTextFragment> {
  /**
   * Branch numbers in fromJson() follow this list's order. Keep the two in step.
   */
  private val RESPONSE_KEYS: List<String> = listOf(
    "id",
    "required",
    "images",
    "rewardAmount",
    "text",
    "placeholderText",
    "userResponse"
  )



  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputTextFragment {
    // id, required and text are mandatory: if one is absent it stays null and the matching !! in
    // the constructor call throws. The other four may stay null.
    var id: String? = null
    var required: Boolean? = null
    var images: List<InputTextFragment.Image?>? = null
    var rewardAmount: Double? = null
    var text: String? = null
    var placeholderText: String? = null
    var userResponse: InputTextFragment.UserResponse? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // Accepts a null list and null entries within it; each entry that is present is an object
        // read by MediaUrlAdapter without buffering.
        2 -> images =
            NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(MediaUrlAdapter, false))))
                .fromJson(reader, customScalarAdapters)
        3 -> rewardAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        4 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> placeholderText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Unlike images, this ObjectAdapter has buffered set to true, so the object is read into
        // memory before UserResponseAdapter2 sees it.
        6 -> userResponse =
            NullableAdapter(ObjectAdapter(UserResponseAdapter2, true))
                .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return InputTextFragment(
      id = id!!,
      required = required!!,
      images = images,
      rewardAmount = rewardAmount,
      text = text!!,
      placeholderText = placeholderText,
      userResponse = userResponse
    )
  }

  /**
   * Writes only names and values. The surrounding object braces come from the caller, as with
   * WrapperAdapter, which first writes __typename into the same object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InputTextFragment,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("required")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.required)
    writer.name("images")
    NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(MediaUrlAdapter, false))))
        .toJson(writer, customScalarAdapters, value.images)
    writer.name("rewardAmount")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rewardAmount)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("placeholderText")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.placeholderText)
    writer.name("userResponse")
    NullableAdapter(ObjectAdapter(UserResponseAdapter2, true))
        .toJson(writer, customScalarAdapters, value.userResponse)
  }
}
