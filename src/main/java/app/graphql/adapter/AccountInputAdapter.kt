/*
 * Writes the variables of UserFeatureOptInMutation as JSON fields and refuses to read them back.
 */
package app.graphql.adapter

import app.adapters.FeatureInputAdapter
import app.graphql.UserFeatureOptInMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object AccountInputAdapter : Adapter<UserFeatureOptInMutation> {
  /**
   * Every call fails with IllegalStateException, because this adapter only ever writes variables
   * and never parses a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFeatureOptInMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFeatureOptInMutation) {
    // The caller provides the enclosing braces, and obj() adds the braces around the nested input
    // value.
    writer.name("input")
    FeatureInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
