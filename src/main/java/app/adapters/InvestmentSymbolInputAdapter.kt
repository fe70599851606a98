package app.adapters

import app.graphql.input.AssignAddonInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object InvestmentSymbolInputAdapter : b_2<AssignAddonInput> {
  override fun a(reader: f_2, customScalarAdapters: p_2): AssignAddonInput = error("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: AssignAddonInput
  ) {
    // optional fields are only written when a value is present
    if (value.clientMutationId is g0_2.c_2) {
      writer.r0("clientMutationId")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
    }
    // investmentAccountId and symbol have no presence check and are written in this order after
    // any clientMutationId, each through d_2.a.
    writer.r0("investmentAccountId")
    d_2.a.b(writer, customScalarAdapters, value.investmentAccountId)
    writer.r0("symbol")
    d_2.a.b(writer, customScalarAdapters, value.symbol)
  }
}
