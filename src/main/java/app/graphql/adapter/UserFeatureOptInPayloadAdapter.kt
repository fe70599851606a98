package app.graphql.adapter

import app.graphql.UserFeatureOptInMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Payload with an optional userFeatureOptIn and an optional list of error nodes. Either, both or
 * neither may be present, and absent ones stay null.
 */
object UserFeatureOptInPayloadAdapter: b_2<UserFeatureOptInMutation.CreateUserFeatureOptInPayload> {
  private val RESPONSE_NAMES: List<String> = listOf("userFeatureOptIn", "errors")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      UserFeatureOptInMutation.CreateUserFeatureOptInPayload {
    var _userFeatureOptIn: UserFeatureOptInMutation.UserFeatureOptInField? = null
    var _errors: List<UserFeatureOptInMutation.TypenameNode>? = null
    while (true) {
      // Branches 0 and 1 pair with userFeatureOptIn and errors in RESPONSE_NAMES order; keep the
      // list and the branches in the same order.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _userFeatureOptIn = d_2.b(d_2.c(TypedPaymentAdapter, true)).a(reader,
            customScalarAdapters)
        1 -> _errors = d_2.b(d_2.a(d_2.c(TypenameNodeAdapter, true))).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return UserFeatureOptInMutation.CreateUserFeatureOptInPayload(
      userFeatureOptIn = _userFeatureOptIn,
      errors = _errors
    )
  }

  /**
   * Write order matches RESPONSE_NAMES.
   */
  override fun b(writer: g_2, customScalarAdapters: p_2, value: UserFeatureOptInMutation.CreateUserFeatureOptInPayload) {
    writer.r0("userFeatureOptIn")
    d_2.b(d_2.c(TypedPaymentAdapter, true)).b(writer, customScalarAdapters, value.userFeatureOptIn)
    writer.r0("errors")
    d_2.b(d_2.a(d_2.c(TypenameNodeAdapter, true))).b(writer, customScalarAdapters,
        value.errors)
  }
}
