/*
 * Reads and writes the data of UserFeatureOptInMutation, whose one field createUserFeatureOptIn is
 * a required object handed to UserFeatureOptInPayloadAdapter, which in turn decodes its
 * userFeatureOptIn and errors fields.
 */
package app.graphql.adapter

import app.graphql.UserFeatureOptInMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateUserFeatureOptInDataAdapter: Adapter<UserFeatureOptInMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("createUserFeatureOptIn")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserFeatureOptInMutation.Data {
    var _createUserFeatureOptIn: UserFeatureOptInMutation.CreateUserFeatureOptIn? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The false flag leaves the object unbuffered; the payload adapter reads its fields in a
        // single pass without rewinding.
        0 -> _createUserFeatureOptIn = ObjectAdapter(UserFeatureOptInPayloadAdapter,
            false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws a NullPointerException when the createUserFeatureOptIn key was absent.
    return UserFeatureOptInMutation.Data(
      createUserFeatureOptIn = _createUserFeatureOptIn!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFeatureOptInMutation.Data) {
    writer.name("createUserFeatureOptIn")
    ObjectAdapter(UserFeatureOptInPayloadAdapter, false).toJson(writer, customScalarAdapters,
        value.createUserFeatureOptIn)
  }
}
