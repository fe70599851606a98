/*
 * Maps the top-level data of the address mutation to AddressMutation.Data and back. Its single
 * "address" field is an object read by ErrorListAdapter. obj() opens and closes that nested
 * object, and nullable() lets it be JSON null.
 */
package app.graphql.adapter

import app.graphql.AddressMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AddressAdapter : Adapter<AddressMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("address")

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
  ): AddressMutation.Data {
    // Stays null when the key is absent or its value is JSON null, and both cases give Data with a
    // null address.
    var address: AddressMutation.Address? = null

    // selectName gives 0 for "address". Any other result ends the loop, and whatever was collected
    // is returned.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> address = ErrorListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return AddressMutation.Data(
      address = address
    )
  }

  override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: AddressMutation.Data
  ) {
    // The key is written even for a null address, as JSON null.
    writer.name("address")
    ErrorListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.address)
  }
}
