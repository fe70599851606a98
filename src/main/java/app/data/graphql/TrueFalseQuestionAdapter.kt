/*
 * Converts between JSON objects and InputBooleanFragment values for Apollo. fromJson gathers up to
 * eight keys in any order into locals, passes the images list to ArtifactUrlAdapter and
 * userResponse to OfferDetailsAdapter2, and then builds the fragment. toJson writes the same eight
 * keys back in RESPONSE_NAMES order, including nulls, into an object the caller has already
 * opened.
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
 * @see InputBooleanFragment
 */
object TrueFalseQuestionAdapter : Adapter<InputBooleanFragment> {
  /**
   * Each turn asks selectName for the next key's index in RESPONSE_NAMES and stores its value; any
   * result outside 0 to 7, such as -1 at the end of the object, breaks out. Both option labels are
   * optional, so a response with only id, required and text still parses.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputBooleanFragment {
    var required: Boolean? = null
    var id: String? = null
    var images: List<InputBooleanFragment.Image>? = null
    var rewardAmount: Double? = null
    var text: String? = null
    var trueOptionLabel: String? = null
    var falseOptionLabel: String? = null
    var userResponse: InputBooleanFragment.UserResponse? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // The list itself may be null, but its entries may not. Unlike
        // PlaceholderQuestionAdapter's images there is no inner NullableAdapter, so null is
        // accepted while [null] fails.
        2 -> images = NullableAdapter(ListAdapter(ObjectAdapter(ArtifactUrlAdapter, false))).fromJson(reader,
            customScalarAdapters)
        3 -> rewardAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        4 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> trueOptionLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> falseOptionLabel = NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
        // The response object is optional. Its ObjectAdapter is created with the buffered flag
        // set, while image entries use false.
        7 -> userResponse = NullableAdapter(ObjectAdapter(OfferDetailsAdapter2, true)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // id, required and text are asserted non-null, so a response missing any of them throws
    // NullPointerException here.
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

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: InputBooleanFragment
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("required")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.required)
    writer.name("images")
    NullableAdapter(ListAdapter(ObjectAdapter(ArtifactUrlAdapter, false))).toJson(writer, customScalarAdapters,
        value.images)
    writer.name("rewardAmount")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rewardAmount)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("trueOptionLabel")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.trueOptionLabel)
    writer.name("falseOptionLabel")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.falseOptionLabel)
    writer.name("userResponse")
    NullableAdapter(ObjectAdapter(OfferDetailsAdapter2, true)).toJson(writer,
        customScalarAdapters, value.userResponse)
  }

  /**
   * Each name's index is its branch number in fromJson(); inserting a name shifts every later branch.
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
