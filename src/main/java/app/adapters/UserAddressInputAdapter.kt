/*
 * Writes AddressInput as input JSON: clientMutationId when Present, then a required userAddress
 * object. Reading throws.
 */
package app.adapters

import app.graphql.input.AddressInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserAddressInputAdapter : Adapter<AddressInput> {
  /**
   * error() throws IllegalStateException on any read.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddressInput = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddressInput
  ) {
    // optional fields are only written when a value is present
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.clientMutationId)
    }
    writer.name("userAddress")
    // AddressInputAdapter writes only the address fields, so ObjectAdapter supplies the braces. An
    // address whose fields are all Absent still writes userAddress, as an empty object.
    ObjectAdapter(AddressInputAdapter, false).toJson(writer, customScalarAdapters, value.userAddress)
  }
}
