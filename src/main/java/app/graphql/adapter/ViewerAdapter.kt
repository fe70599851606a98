/*
 * Converts one address object between JSON and UserAddressQuery.Address2, pairing its __typename
 * with a fragment that AddressFragmentAdapter handles. fromJson scans for __typename, rewinds to
 * the start of the object, and reads the fragment from that same object. toJson writes __typename
 * followed by the fragment's fields into one object that the caller opens and closes.
 */
package app.graphql.adapter

import app.data.graphql.AddressFragmentAdapter
import app.graphql.UserAddressQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ViewerAdapter : Adapter<UserAddressQuery.Address2> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserAddressQuery.Address2 {
    // Null until "__typename" is read; a missing key makes typename!! throw NullPointerException.
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    // Shares the reader with the loop above and runs after reader.rewind(), so keep this order.
    val addressFragment = AddressFragmentAdapter.fromJson(reader, customScalarAdapters)

    return UserAddressQuery.Address2(
      __typename = typename!!,
      addressFragment = addressFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserAddressQuery.Address2,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    AddressFragmentAdapter.toJson(writer, customScalarAdapters, value.addressFragment)
  }
}
