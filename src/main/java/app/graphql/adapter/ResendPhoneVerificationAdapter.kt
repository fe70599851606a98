package app.graphql.adapter

import app.graphql.ResendPhoneVerificationMutation
import graphql.adapter.Adapter
import graphql.adapter.Adapters
import graphql.adapter.CustomScalarAdapters
import graphql.json.JsonReader
import graphql.json.JsonWriter

/**
 * Maps the mutation's data object. resendPhoneVerification is nullable: an absent or null field
 * gives a null payload, and toJson then writes null for it.
 */
object ResendPhoneVerificationAdapter : Adapter<ResendPhoneVerificationMutation.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResendPhoneVerificationMutation.Data {
    var _resendPhoneVerification: ResendPhoneVerificationMutation.ResendPhoneVerificationPayload? = null
    while (true) {
      // Any selectName result other than 0 ends the loop, so only this one field is ever read.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _resendPhoneVerification = Adapters.nullable(Adapters.obj(ErrorsAdapter2)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ResendPhoneVerificationMutation.Data(
      resendPhoneVerification = _resendPhoneVerification
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResendPhoneVerificationMutation.Data) {
    writer.name("resendPhoneVerification")
    Adapters.nullable(Adapters.obj(ErrorsAdapter2)).toJson(writer, customScalarAdapters, value.resendPhoneVerification)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "resendPhoneVerification"
  )
}
