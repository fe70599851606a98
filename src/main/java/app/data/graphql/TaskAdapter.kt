/*
 * Converts an InputDateFragment to and from Apollo JSON. fromJson reads six keys in any order into
 * locals, then requires id, required and text while leaving images, rewardAmount and userResponse
 * nullable. Images and userResponse are delegated to UrlAdapter5 and TypenameFragmentAdapter5
 * through ObjectAdapter wrappers, and toJson uses the same adapter chains so both directions
 * agree.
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

object TaskAdapter : Adapter<InputDateFragment> {
  /**
   * Each branch number in fromJson() is a position in this list, so keep the list and the branches in
   * step.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "required",
    "images",
    "rewardAmount",
    "text",
    "userResponse"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputDateFragment {
    var id: String? = null
    var required: Boolean? = null
    var images: List<InputDateFragment.Image>? = null
    var rewardAmount: Double? = null
    var text: String? = null
    var userResponse: InputDateFragment.UserResponse? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // The field may be null, but when present every list element is an image object decoded by
        // UrlAdapter5.
        2 -> images =
            NullableAdapter(ListAdapter(ObjectAdapter(UrlAdapter5, false))).fromJson(reader, customScalarAdapters)
        3 -> rewardAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        4 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        // The true flag makes ObjectAdapter buffer the object before handing it to
        // TypenameFragmentAdapter5, while the images path above passes false and streams.
        5 -> userResponse = NullableAdapter(ObjectAdapter(TypenameFragmentAdapter5, true)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Only id, required and text use !!; input {"id":"a","required":true,"text":"t"} succeeds with
    // images, rewardAmount and userResponse null.
    return InputDateFragment(
      id = id!!,
      required = required!!,
      images = images,
      rewardAmount = rewardAmount,
      text = text!!,
      userResponse = userResponse
    )
  }

  /**
   * The nullable wrappers write an explicit JSON null for absent optional fields, so each key is
   * always present in the output.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InputDateFragment
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("required")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.required)
    writer.name("images")
    NullableAdapter(ListAdapter(ObjectAdapter(UrlAdapter5, false))).toJson(writer, customScalarAdapters,
        value.images)
    writer.name("rewardAmount")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rewardAmount)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("userResponse")
    NullableAdapter(ObjectAdapter(TypenameFragmentAdapter5, true)).toJson(writer, customScalarAdapters,
        value.userResponse)
  }
}
