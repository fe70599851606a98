/*
 * Converts the data object of UserFeatureOptInsQuery, whose "user" field may be null. That field
 * goes through FeatureOptInsAdapter inside an unbuffered ObjectAdapter, and the NullableAdapter
 * around it handles the null case in both directions.
 */
package app.graphql.adapter

import app.graphql.UserFeatureOptInsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// region Model Adapters

internal object UserDataAdapter2 : Adapter<UserFeatureOptInsQuery.Data> {
  private val RESPONSE_NAMES = listOf("user")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFeatureOptInsQuery.Data {
    var user: UserFeatureOptInsQuery.User? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> user = NullableAdapter(ObjectAdapter(FeatureOptInsAdapter, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no double-bang here. A missing or JSON-null "user" produces Data with user set to
    // null rather than an exception.
    return UserFeatureOptInsQuery.Data(user)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UserFeatureOptInsQuery.Data) {
    writer.name("user")
    // A null user is written as "user": null rather than being left out.
    NullableAdapter(ObjectAdapter(FeatureOptInsAdapter, false)).toJson(writer, customScalarAdapters, value.user)
  }
}

// endregion
