package app.graphql.adapter

import app.graphql.ResendEmailVerificationMutation
import graphql.adapter.Adapter
import graphql.adapter.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object ResendEmailVerificationAdapter : Adapter<ResendEmailVerificationMutation.ResendEmailVerificationData> {

  val RESPONSE_NAMES: List<String> = listOf("resendEmailVerification")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ResendEmailVerificationMutation.ResendEmailVerificationData {
    var resendEmailVerification: ResendEmailVerificationMutation.ResendEmailVerificationPayload? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      // nullable() turns an explicit JSON null into null instead of failing.
      resendEmailVerification = ErrorsResponseAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
    }
    // There is no !! here, so a missing or null resendEmailVerification gives a null payload
    // rather than an exception.
    return ResendEmailVerificationMutation.ResendEmailVerificationData(resendEmailVerification)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      ResendEmailVerificationMutation.ResendEmailVerificationData) {
    writer.name("resendEmailVerification")
    // When the payload is null a JSON null is written, so the key always appears in the output.
    ErrorsResponseAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.resendEmailVerification)
  }
}
