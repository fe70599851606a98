/*
 * Decodes each error object of RemoveAddOnMutation by first taking __typename, then rewinding so
 * ErrorFragmentAdapter4 can read the same object as errorFragment. ErrorsDataAdapter2 buffers each
 * element, which gives the rewind an object start to return to.
 */
package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.RemoveAddOnMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedErrorNodeAdapter: Adapter<RemoveAddOnMutation.Error> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoveAddOnMutation.Error {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read again from the start of the object
    reader.rewind()
    val _forwardingAdapterNode = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)

    return RemoveAddOnMutation.Error(
      __typename = typename!!,
      errorFragment = _forwardingAdapterNode
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveAddOnMutation.Error) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // No key is written before the fragment, so its fields share one object with __typename.
    ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
  }
}
