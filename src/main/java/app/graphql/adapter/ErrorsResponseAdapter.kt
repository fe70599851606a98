package app.graphql.adapter

import app.graphql.ResendEmailVerificationMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

// region Model Adapters

internal object ErrorsResponseAdapter : b_2<ResendEmailVerificationMutation.ResendEmailVerificationPayload> {
  /**
   * Branch 0 in the loop below stands for "errors", the only name in this list.
   */
  private val RESPONSE_NAMES = listOf("errors")

  /**
   * If "errors" never appears, the payload is built with null errors and no exception is thrown.
   */
  override fun a(reader: f_2, customScalarAdapters: p_2): ResendEmailVerificationMutation.ResendEmailVerificationPayload {
    var errors: List<ResendEmailVerificationMutation.Error?>? = null
    while(true) {
      when(reader.h1(RESPONSE_NAMES)) {
        0 -> errors = d_2.b(d_2.a(d_2.c(TypedRecordAdapter, true))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return ResendEmailVerificationMutation.ResendEmailVerificationPayload(errors)
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, `value`: ResendEmailVerificationMutation.ResendEmailVerificationPayload) {
    writer.r0("errors")
    d_2.b(d_2.a(d_2.c(TypedRecordAdapter, true))).b(writer, customScalarAdapters, value.errors)
  }
}

// endregion
