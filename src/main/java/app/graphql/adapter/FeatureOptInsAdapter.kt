/*
 * Maps the user object of the feature opt-ins query, whose single handled field, featureOptIns, is
 * a nullable list. Each element is decoded by TypenameWithUserFragmentAdapter, and ObjectAdapter
 * with true allows that adapter to rewind. Both directions share the same wrapper chain, so the
 * JSON written by toJson has the shape that fromJson expects.
 */
package app.graphql.adapter

import app.graphql.UserFeatureOptInsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeatureOptInsAdapter : Adapter<UserFeatureOptInsQuery.User> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFeatureOptInsQuery.User {
    var _featureOptIns: List<UserFeatureOptInsQuery.FeatureOptIn>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _featureOptIns = NullableAdapter(ListAdapter(ObjectAdapter(TypenameWithUserFragmentAdapter, true))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a !!, a missing featureOptIns field and a JSON null both give a null list rather
    // than an error.
    return UserFeatureOptInsQuery.User(
      featureOptIns = _featureOptIns
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFeatureOptInsQuery.User) {
    writer.name("featureOptIns")
    NullableAdapter(ListAdapter(ObjectAdapter(TypenameWithUserFragmentAdapter, true))).toJson(writer, customScalarAdapters, value.featureOptIns)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "featureOptIns"
  )
}
