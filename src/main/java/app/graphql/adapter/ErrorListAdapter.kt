/*
 * Maps the address payload object, which holds only an optional "errors" array, to
 * AddressMutation.Address and back. Each array element goes through ContainerTypenameAdapter under
 * obj(true), which buffers the element so that adapter can read it more than once. The inner
 * nullable() allows null elements and the outer one allows a null array.
 */
package app.graphql.adapter

import app.graphql.AddressMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ErrorListAdapter : Adapter<AddressMutation.Address> {
  private val RESPONSE_NAMES: List<String> = listOf("errors")

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
  ): AddressMutation.Address {
    var errors: List<AddressMutation.Error?>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The list and its elements may be null. A missing errors key also gives null.
        0 -> errors = ContainerTypenameAdapter.obj(true).nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    return AddressMutation.Address(
      errors = errors
    )
  }

  override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: AddressMutation.Address
  ) {
    // The key is written even when the list is null, and each null element is written as JSON
    // null.
    writer.name("errors")
    ContainerTypenameAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.errors)
  }
}
