/*
 * Converts the removeAddOn payload of RemoveAddOnMutation, which carries only an optional errors
 * list. Each error object is buffered and decoded by TypedErrorNodeAdapter, which rewinds after
 * reading __typename and so needs that buffer.
 */
package app.graphql.adapter

import app.graphql.RemoveAddOnMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorsDataAdapter2: Adapter<RemoveAddOnMutation.RemoveAddOn> {
  private val RESPONSE_NAMES: List<String> = listOf("errors")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoveAddOnMutation.RemoveAddOn {
    var _errors: List<RemoveAddOnMutation.Error>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The outer NullableAdapter admits a null or absent list, but the elements are not wrapped
        // in NullableAdapter, so each entry must be an object.
        0 -> _errors = NullableAdapter(ListAdapter(ObjectAdapter(TypedErrorNodeAdapter, true))).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return RemoveAddOnMutation.RemoveAddOn(
      errors = _errors
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveAddOnMutation.RemoveAddOn) {
    writer.name("errors")
    NullableAdapter(ListAdapter(ObjectAdapter(TypedErrorNodeAdapter, true))).toJson(writer, customScalarAdapters,
        value.errors)
  }
}
