/*
 * Reads and writes ForgotPasswordMutation.Data, a single Boolean field "forgotPassword" that the
 * response must contain. fromJson collects it by name, and toJson writes it back under the same
 * key.
 */
package app.graphql.adapter

import app.graphql.ForgotPasswordMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ForgotPasswordAdapter : Adapter<ForgotPasswordMutation.Data> {
  private val RESPONSE_NAMES = listOf(
    "forgotPassword"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ForgotPasswordMutation.Data {
    // Stays null if "forgotPassword" is absent, and forgotPassword!! then throws
    // NullPointerException.
    var forgotPassword: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Reads through BooleanAdapter, the same adapter toJson() writes with.
        0 -> forgotPassword = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ForgotPasswordMutation.Data(
      forgotPassword = forgotPassword!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ForgotPasswordMutation.Data,
  ) {
    // Writes the key and then the Boolean into an object the caller has already opened.
    writer.name("forgotPassword")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.forgotPassword)
  }
}
