package app.graphql.adapter

import app.graphql.UserFeatureOptInsQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

// region Model Adapters

internal object UserDataAdapter2 : b_2<UserFeatureOptInsQuery.UserFeatureOptInsData> {
  private val RESPONSE_NAMES = listOf("user")

  /**
   * "user" is optional here. When it is absent, the data holds a null user instead of throwing.
   */
  override fun a(reader: f_2, customScalarAdapters: p_2): UserFeatureOptInsQuery.UserFeatureOptInsData {
    var user: UserFeatureOptInsQuery.UserFeatureOptInsUser? = null
    while(true) {
      when(reader.h1(RESPONSE_NAMES)) {
        0 -> user = d_2.b(d_2.d(FeatureOptInsAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserFeatureOptInsQuery.UserFeatureOptInsData(user)
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, `value`: UserFeatureOptInsQuery.UserFeatureOptInsData) {
    writer.r0("user")
    // A null user is still written under the "user" key.
    d_2.b(d_2.d(FeatureOptInsAdapter)).b(writer, customScalarAdapters, value.user)
  }
}

// endregion
