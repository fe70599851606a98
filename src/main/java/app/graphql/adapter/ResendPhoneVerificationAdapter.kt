/*
 * Maps the resendPhoneVerification mutation's data object, whose one field is an optional payload
 * read and written by ErrorsAdapter2. NullableAdapter passes a JSON null through as null, and
 * ObjectAdapter with false means the payload is not buffered before ErrorsAdapter2 reads it.
 * ErrorsAdapter2 is a separate object from ErrorsAdapter, which handles the phone update payload.
 */
package app.graphql.adapter

import app.graphql.ResendPhoneVerificationMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ResendPhoneVerificationAdapter : Adapter<ResendPhoneVerificationMutation.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResendPhoneVerificationMutation.Data {
    var _resendPhoneVerification: ResendPhoneVerificationMutation.ResendPhoneVerificationPayload? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _resendPhoneVerification = NullableAdapter(ObjectAdapter(ErrorsAdapter2, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here, so a missing field gives null instead of throwing.
    return ResendPhoneVerificationMutation.Data(
      resendPhoneVerification = _resendPhoneVerification
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResendPhoneVerificationMutation.Data) {
    writer.name("resendPhoneVerification")
    NullableAdapter(ObjectAdapter(ErrorsAdapter2, false)).toJson(writer, customScalarAdapters, value.resendPhoneVerification)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "resendPhoneVerification"
  )
}
