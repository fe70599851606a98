/*
 * Maps the data of CreateLinkTokenMutation to and from JSON; its single field, createLinkToken, is
 * an optional object decoded by TypenameAdapterC with buffering on.
 */
package app.graphql.adapter

import app.graphql.CreateLinkTokenMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateLinkTokenDataAdapter: Adapter<CreateLinkTokenMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("createLinkToken")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateLinkTokenMutation.Data {
    // A missing key and an explicit JSON null both leave this null, and unlike required fields it
    // is passed to Data without any check.
    var _createLinkToken: CreateLinkTokenMutation.CreateLinkToken? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _createLinkToken =
          NullableAdapter(ObjectAdapter(TypenameAdapterC, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CreateLinkTokenMutation.Data(
      createLinkToken = _createLinkToken
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateLinkTokenMutation.Data) {
    // The key is always written, with a JSON null when value.createLinkToken is null.
    writer.name("createLinkToken")
    NullableAdapter(ObjectAdapter(TypenameAdapterC, true)).toJson(writer, customScalarAdapters, value.createLinkToken)
  }
}
