/*
 * Converts one error entry of the favorite-partner mutation between JSON and
 * FavoritePartnerMutation.Error in two passes over one object. The first pass keeps only
 * "__typename". After rewind(), ClientEventUnionErrorsAdapter reads the whole object again to
 * produce the shared error fragment. Writing reverses this: "__typename" first, then the
 * fragment's fields into the same object.
 */
package app.data.adapters

import app.graphql2.ClientEventUnionErrorsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.FavoritePartnerMutation

object FavoritePartnerErrorAdapter : Adapter<FavoritePartnerMutation.Error> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoritePartnerMutation.Error {
    var _typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A second "__typename" in the object replaces the first one read.
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // reader.rewind() runs between the name loop and the fragment read; keep that order.
    reader.rewind()

    val _onClientEventErrorsTag = ClientEventUnionErrorsAdapter.fromJson(reader, customScalarAdapters)

    // Without a "__typename" key, _typename!! throws NullPointerException here.
    return FavoritePartnerMutation.Error(
      clientEventUnionErrorsFragment = _onClientEventErrorsTag,
      __typename = _typename!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      FavoritePartnerMutation.Error) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    val fragment = value.clientEventUnionErrorsFragment
    ClientEventUnionErrorsAdapter.toJson(writer, customScalarAdapters, fragment)
  }
}
