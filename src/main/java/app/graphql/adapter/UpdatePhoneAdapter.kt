/*
 * Reads and writes the data object of UpdatePhoneNumberMutation. Its one field, "updatePhone",
 * passes in both directions through ErrorsAdapter inside an unbuffered ObjectAdapter.
 */
package app.graphql.adapter

import app.graphql.UpdatePhoneNumberMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// region Model Adapters

internal object UpdatePhoneAdapter : Adapter<UpdatePhoneNumberMutation.Data> {
  private val RESPONSE_NAMES = listOf("updatePhone")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePhoneNumberMutation.Data {
    var updatePhone: UpdatePhoneNumberMutation.UpdatePhone? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // With the flag false, the nested object is read straight from the stream, so
        // ErrorsAdapter gets no buffered copy of it.
        0 -> updatePhone = ObjectAdapter(ErrorsAdapter, false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without an "updatePhone" key, the double-bang throws NullPointerException.
    return UpdatePhoneNumberMutation.Data(updatePhone!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdatePhoneNumberMutation.Data) {
    writer.name("updatePhone")
    ObjectAdapter(ErrorsAdapter, false).toJson(writer, customScalarAdapters, value.updatePhone)
  }
}

// endregion
