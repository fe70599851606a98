/*
 * Maps the SendSignInSms payload of SendSignInSmsMutation. It holds only an optional list of
 * errors, and each error is read and written by ErrorFragmentAdapter.
 */
package app.graphql.adapter

import app.graphql.SendSignInSmsMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ErrorsDataAdapter : Adapter<SendSignInSmsMutation.SendSignInSms> {
  private val fieldNames: List<String> = listOf("errors")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SendSignInSmsMutation.SendSignInSms {
    var errors: List<SendSignInSmsMutation.Error>? = null
    while (true) {
      when(reader.selectName(fieldNames)) {
        // obj(true) buffers each error object so that ErrorFragmentAdapter can rewind inside it.
        // list() walks the JSON array, and nullable() maps a JSON null to a null list. An array of
        // two error objects yields a list of two Error values in the same order.
        0 -> errors =
            ErrorFragmentAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SendSignInSmsMutation.SendSignInSms(
      errors = errors
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: SendSignInSmsMutation.SendSignInSms) {
    writer.name("errors")
    // The errors key is always written, and a null list becomes a JSON null.
    ErrorFragmentAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.errors)
  }
}
