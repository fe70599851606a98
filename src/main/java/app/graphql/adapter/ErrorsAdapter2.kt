/*
 * Converts the payload of the resend-phone-verification mutation, a single optional "errors"
 * array, to and from the Kotlin model. Elements pass through ResendResultFragmentAdapter inside a
 * buffered obj(true) wrapper. Unlike the address payload, only the array may be null, not its
 * elements.
 */
package app.graphql.adapter

import app.graphql.ResendPhoneVerificationMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ErrorsAdapter2 : Adapter<ResendPhoneVerificationMutation.ResendPhoneVerificationPayload> {
  private val RESPONSE_NAMES: List<String> = listOf("errors")

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
  ): ResendPhoneVerificationMutation.ResendPhoneVerificationPayload {
    // Null when the "errors" key is absent or the array is JSON null.
    var errors: List<ResendPhoneVerificationMutation.Error>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The element type List<Error> holds no nullable entries, so the chain has list() but no
        // inner nullable().
        0 -> errors = ResendResultFragmentAdapter.obj(true).list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    return ResendPhoneVerificationMutation.ResendPhoneVerificationPayload(
      errors = errors
    )
  }

  override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ResendPhoneVerificationMutation.ResendPhoneVerificationPayload
  ) {
    writer.name("errors")
    // Writes the key even when errors is null, emitting JSON null.
    ResendResultFragmentAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.errors)
  }
}
