/*
 * Writes UnlinkBankAccountInput as input JSON: clientMutationId only when Present, then the
 * required id. Reading throws.
 */
package app.adapters

import app.graphql.input.UnlinkBankAccountInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdInputAdapter : Adapter<UnlinkBankAccountInput> {
  /**
   * error() throws IllegalStateException, so any attempt to parse this type fails at once.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlinkBankAccountInput = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UnlinkBankAccountInput
  ) {
    // optional fields are only written when a value is present
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.clientMutationId)
    }
    writer.name("id")
    // id comes after any clientMutationId and is always written through the non-null
    // StringAdapter. For example, an Absent clientMutationId with id "7" gives an object holding
    // only id.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
