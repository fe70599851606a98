/*
 * Serializes a UserAddress into the fields of a JSON object used as GraphQL input; fromJson
 * throws, so nothing is read back. Every field is an Optional. Absent leaves the field out
 * entirely, while Present(null) writes an explicit null, so the JSON tells a missing field apart
 * from a null one. Fields go out in a fixed order, each name before its value. The braces of the
 * enclosing object come from the caller, such as the ObjectAdapter in UserAddressInputAdapter.
 */
package app.adapters

import app.graphql.input.DateTimeScalars
import java.util.Date
import app.graphql.input.UserAddress
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AddressInputAdapter : Adapter<UserAddress> {
  /**
   * error() throws IllegalStateException, so this adapter can only write.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAddress = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserAddress
  ) {
    // optional fields are only written when a value is present
    if (value.id is Optional.Present) {
      writer.name("id")
      // PresentAdapter unwraps the Optional.Present checked above. For id = Present(null) this
      // writes id as null, and for Absent the whole block is skipped.
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.id)
    }
    if (value.address1 is Optional.Present) {
      writer.name("address1")
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.address1)
    }
    if (value.address2 is Optional.Present) {
      writer.name("address2")
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.address2)
    }
    if (value.locality is Optional.Present) {
      writer.name("locality")
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.locality)
    }
    if (value.postalCode is Optional.Present) {
      writer.name("postalCode")
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.postalCode)
    }
    if (value.administrativeArea is Optional.Present) {
      writer.name("administrativeArea")
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.administrativeArea)
    }
    if (value.primary is Optional.Present) {
      writer.name("primary")
      // primary goes through NullableBooleanAdapter rather than NullableStringAdapter like the other fields.
      PresentAdapter(NullableBooleanAdapter).toJson(writer, customScalarAdapters, value.primary)
    }
    if (value.deletedAt is Optional.Present) {
      writer.name("deletedAt")
      // The Date adapter is looked up in customScalarAdapters by DateTimeScalars.dateTimeType on
      // every call, so whatever DateTime adapter is registered there decides how deletedAt is
      // formatted. NullableAdapter writes null for Present(null) without calling that adapter.
      PresentAdapter(NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType))).toJson(writer, customScalarAdapters, value.deletedAt)
    }
  }
}
