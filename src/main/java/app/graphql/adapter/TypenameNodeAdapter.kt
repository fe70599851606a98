/*
 * Builds UserFeatureOptInMutation.Error from the object's "__typename" plus a fragment that
 * ErrorUnionAdapter reads from the same object. Parsing takes two passes over one object, joined
 * by a rewind. Writing puts the type name first, then the fragment's fields, with no nesting.
 */
package app.graphql.adapter

import app.data.graphql.ErrorUnionAdapter
import app.graphql.UserFeatureOptInMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameNodeAdapter : Adapter<UserFeatureOptInMutation.Error> {

  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserFeatureOptInMutation.Error {
    var typename: String? = null
    // The first pass only collects "__typename"; it skips all other keys until the object ends.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // The fragment reads the same object again from its start.
    reader.rewind()
    // This works only when the reader can go back to the object's start, such as the buffered
    // reader that obj(true) provides.
    val responseFragment = ErrorUnionAdapter.fromJson(reader, customScalarAdapters)
    // A missing "__typename" leaves typename null, and !! throws.
    return UserFeatureOptInMutation.Error(typename!!,
        responseFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserFeatureOptInMutation.Error
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // The fragment adapter adds its fields to the object already opened by the caller, right after
    // "__typename".
    ErrorUnionAdapter.toJson(writer, customScalarAdapters,
        value.clientEventUnionErrorsFragment)
  }
}
