/*
 * Maps the payload of ResendEmailVerificationMutation to and from JSON. The payload holds only an
 * optional "errors" list. Each list element goes through TypedRecordAdapter inside a buffered
 * ObjectAdapter. ListAdapter wraps that, and NullableAdapter wraps the list, so a JSON null and a
 * Kotlin null map onto each other in both directions.
 */
package app.graphql.adapter

import app.graphql.ResendEmailVerificationMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// region Model Adapters

internal object ErrorsResponseAdapter : Adapter<ResendEmailVerificationMutation.ResendEmailVerificationPayload> {
  private val RESPONSE_NAMES = listOf("errors")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResendEmailVerificationMutation.ResendEmailVerificationPayload {
    var errors: List<ResendEmailVerificationMutation.Error>? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> errors = NullableAdapter(ListAdapter(ObjectAdapter(TypedRecordAdapter, true))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Unlike the Data adapters, this has no double-bang. A missing or null "errors" key yields a
    // payload whose errors is null.
    return ResendEmailVerificationMutation.ResendEmailVerificationPayload(errors)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ResendEmailVerificationMutation.ResendEmailVerificationPayload) {
    writer.name("errors")
    NullableAdapter(ListAdapter(ObjectAdapter(TypedRecordAdapter, true))).toJson(writer, customScalarAdapters, value.errors)
  }
}

// endregion
