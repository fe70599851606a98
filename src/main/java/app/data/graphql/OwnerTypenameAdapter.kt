/*
 * Converts UserFragment.AddressWrapper to and from JSON by sharing one object between __typename
 * and AddressFragmentAdapter. fromJson reads __typename, rewinds, then parses the same object
 * again as the address fragment. toJson writes __typename and then the fragment's fields into that
 * same object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OwnerTypenameAdapter : Adapter<UserFragment.AddressWrapper> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFragment.AddressWrapper {
      var typename: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind so the fragment adapter reads the same object again
      reader.rewind()
      val addressFragment =
          AddressFragmentAdapter.fromJson(reader, customScalarAdapters)
      // A missing __typename makes typename!! throw NullPointerException, and this happens only
      // after AddressFragmentAdapter has already parsed the object.
      return UserFragment.AddressWrapper(
        __typename = typename!!,
        addressFragment = addressFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserFragment.AddressWrapper
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AddressFragmentAdapter.toJson(writer, customScalarAdapters, value.addressFragment)
    }

    private val FIELD_NAMES = listOf("__typename")
}
