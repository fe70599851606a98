/*
 * Maps the User returned by OAuthCreateUserMutation. The object holds __typename, an optional list
 * of active experiments, and a user fragment whose fields share the same JSON object. fromJson
 * collects the two own fields, rewinds, and hands the whole object to UserAdapter. toJson writes
 * the two fields and then the fragment's fields into the same object. The caller must supply a
 * rewindable reader.
 */
package app.graphql.adapter

import app.data.graphql.UserAdapter
import app.graphql.OAuthCreateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ActiveExperimentsAdapter : Adapter<OAuthCreateUserMutation.User> {
  private val fieldNames: List<String> = listOf("__typename", "activeExperiments")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuthCreateUserMutation.User {
    var typename: String? = null
    var activeExperiments: List<OAuthCreateUserMutation.ActiveExperiment>? = null
    while (true) {
      when(reader.selectName(fieldNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // Each list element goes through UserNodeAdapter2 inside obj(true), so every element is
        // buffered as its own object. nullable() lets the whole list be null, but the elements
        // themselves are non-null.
        1 -> activeExperiments =
            UserNodeAdapter2.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the object from the start
    reader.rewind()
    val userFragment = UserAdapter.fromJson(reader, customScalarAdapters)
    // __typename is required. When it is missing, the !! throws after the fragment has already
    // been read.
    val typename_ = typename!!
    return OAuthCreateUserMutation.User(
      __typename = typename_,
      activeExperiments = activeExperiments,
      userFragment = userFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: OAuthCreateUserMutation.User) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("activeExperiments")
    UserNodeAdapter2.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.activeExperiments)
    UserAdapter.toJson(writer, customScalarAdapters, value.userFragment)
  }
}
