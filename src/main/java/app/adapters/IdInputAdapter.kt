package app.adapters

import app.graphql.input.UnlinkBankAccountInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object IdInputAdapter : b_2<UnlinkBankAccountInput> {
  /**
   * Input objects are only written; reading one always throws IllegalStateException.
   */
  override fun a(reader: f_2, customScalarAdapters: p_2): UnlinkBankAccountInput = error("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: UnlinkBankAccountInput
  ) {
    // optional fields are only written when a value is present
    if (value.clientMutationId is g0_2.c_2) {
      writer.r0("clientMutationId")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
    }
    // id has no presence check, so its key is written on every call, after any clientMutationId.
    writer.r0("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
  }
}
