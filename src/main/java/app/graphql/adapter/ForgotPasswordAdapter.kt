package app.graphql.adapter

import app.graphql.ForgotPasswordMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object ForgotPasswordAdapter : b_2<ForgotPasswordMutation.Data> {
  private val RESPONSE_NAMES = listOf(
    "forgotPassword"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2):
      ForgotPasswordMutation.Data {
    var forgotPassword: Boolean? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        // Reads through d_2.f, the same adapter b() writes with.
        0 -> forgotPassword = d_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return ForgotPasswordMutation.Data(
      forgotPassword = forgotPassword!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: ForgotPasswordMutation.Data,
  ) {
    writer.r0("forgotPassword")
    d_2.f.b(writer, customScalarAdapters, value.forgotPassword)
  }
}
