package app.adapters

import app.graphql.input.AmountInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object AmountInputAdapter : b_2<AmountInput> {
  override fun a(reader: f_2, customScalarAdapters: p_2): AmountInput = error("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: AmountInput
  ) {
    // amount is the only field and has no presence check, so it is written on every call.
    writer.r0("amount")
    d_2.a.b(writer, customScalarAdapters, value.amount)
  }
}
