package app.graphql.adapter

import app.graphql.UserFeatureOptInsQuery
import graphql.adapter.Adapter
import graphql.adapter.Adapters
import graphql.adapter.CustomScalarAdapters
import graphql.json.JsonReader
import graphql.json.JsonWriter

/**
 * Maps a user's featureOptIns. The list is wrapped in nullable, so an absent or null field leaves
 * featureOptIns null instead of failing.
 */
object FeatureOptInsAdapter : Adapter<UserFeatureOptInsQuery.UserFeatureOptInsUser> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFeatureOptInsQuery.UserFeatureOptInsUser {
    var _featureOptIns: List<UserFeatureOptInsQuery.FeatureOptIn?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each element goes through TypenameWithUserFragmentAdapter with the true flag, in both
        // fromJson and toJson.
        0 -> _featureOptIns = Adapters.nullable(Adapters.list(Adapters.obj(TypenameWithUserFragmentAdapter, true))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserFeatureOptInsQuery.UserFeatureOptInsUser(
      featureOptIns = _featureOptIns
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFeatureOptInsQuery.UserFeatureOptInsUser) {
    writer.name("featureOptIns")
    Adapters.nullable(Adapters.list(Adapters.obj(TypenameWithUserFragmentAdapter, true))).toJson(writer, customScalarAdapters, value.featureOptIns)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "featureOptIns"
  )
}
