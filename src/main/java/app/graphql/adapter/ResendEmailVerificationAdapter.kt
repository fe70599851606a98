/*
 * Converts the email-verification mutation's response object. Its single field
 * "resendEmailVerification" may be null, and the nested object is passed to ErrorsResponseAdapter.
 */
package app.graphql.adapter

import app.graphql.ResendEmailVerificationMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object ResendEmailVerificationAdapter : Adapter<ResendEmailVerificationMutation.Data> {

  val RESPONSE_NAMES: List<String> = listOf("resendEmailVerification")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ResendEmailVerificationMutation.Data {
    var resendEmailVerification: ResendEmailVerificationMutation.ResendEmailVerificationPayload? = null
    // Stops when selectName returns -1 at the end of the object; keys not in RESPONSE_NAMES are
    // skipped.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      resendEmailVerification = ErrorsResponseAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
    }
    // There is no !! here, so an absent key or a JSON null both give a null payload.
    return ResendEmailVerificationMutation.Data(resendEmailVerification)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      ResendEmailVerificationMutation.Data) {
    writer.name("resendEmailVerification")
    // The name is written in every case, and a null payload becomes JSON null.
    ErrorsResponseAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.resendEmailVerification)
  }
}
