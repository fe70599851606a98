/*
 * Writes UpdateUserInput as input JSON in which every field is Optional and written only when
 * Present, which makes the update partial. Absent keeps a field out of the request, and
 * Present(null) sends an explicit null. Fields go out in a fixed order, clientMutationId first and
 * gender last. Reading throws.
 */
package app.adapters

import app.graphql.input.UpdateUserInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PersonalInfoInputAdapter : Adapter<UpdateUserInput> {
  /**
   * Always throws IllegalStateException, so only toJson is usable.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserInput = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateUserInput
  ) {
    // optional fields are only written when a value is present
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.clientMutationId)
    }
    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      // For example, firstName = Present(x) with every other field Absent writes an object holding
      // just firstName.
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.firstName)
    }
    if (value.lastName is Optional.Present) {
      writer.name("lastName")
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.lastName)
    }
    if (value.email is Optional.Present) {
      writer.name("email")
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.email)
    }
    if (value.password is Optional.Present) {
      writer.name("password")
      // password and passwordConfirmation are checked on their own, so one can be written while
      // the other is Absent and left out.
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.password)
    }
    if (value.passwordConfirmation is Optional.Present) {
      writer.name("passwordConfirmation")
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.passwordConfirmation)
    }
    // dob goes through NullableAnyAdapter, unlike every other optional field here, which uses NullableStringAdapter.
    if (value.dob is Optional.Present) {
      writer.name("dob")
      // NullableAnyAdapter writes the dob value as generic JSON, so the shape on the wire depends
      // on the runtime type held in the Optional.
      PresentAdapter(NullableAnyAdapter).toJson(writer, customScalarAdapters, value.dob)
    }
    if (value.gender is Optional.Present) {
      writer.name("gender")
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.gender)
    }
  }
}
