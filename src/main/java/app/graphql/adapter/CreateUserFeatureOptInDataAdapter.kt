package app.graphql.adapter

import app.graphql.UserFeatureOptInMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * The createUserFeatureOptIn payload must be present. Its contents are decoded by
 * UserFeatureOptInPayloadAdapter.
 */
object CreateUserFeatureOptInDataAdapter: b_2<UserFeatureOptInMutation.CreateUserFeatureOptInData> {
  private val RESPONSE_NAMES: List<String> = listOf("createUserFeatureOptIn")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      UserFeatureOptInMutation.CreateUserFeatureOptInData {
    var _createUserFeatureOptIn: UserFeatureOptInMutation.CreateUserFeatureOptInPayload? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _createUserFeatureOptIn = d_2.c(UserFeatureOptInPayloadAdapter,
            false).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException if createUserFeatureOptIn never appeared, rather than returning
    // a Data without it.
    return UserFeatureOptInMutation.CreateUserFeatureOptInData(
      createUserFeatureOptIn = _createUserFeatureOptIn!!
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: UserFeatureOptInMutation.CreateUserFeatureOptInData) {
    writer.r0("createUserFeatureOptIn")
    d_2.c(UserFeatureOptInPayloadAdapter, false).b(writer, customScalarAdapters,
        value.createUserFeatureOptIn)
  }
}
