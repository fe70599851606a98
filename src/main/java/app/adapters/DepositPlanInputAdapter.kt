package app.adapters

import app.graphql.input.UpdateUserRecurringDeposit
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object DepositPlanInputAdapter : b_2<UpdateUserRecurringDeposit> {
  override fun a(reader: f_2, customScalarAdapters: p_2): UpdateUserRecurringDeposit = error("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: UpdateUserRecurringDeposit
  ) {
    // id is required and written first; the other three fields follow only when set, always in
    // this order.
    writer.r0("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    // optional fields are only written when a value is present
    if (value.amount is g0_2.c_2) {
      writer.r0("amount")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.amount)
    }
    if (value.depositInterval is g0_2.c_2) {
      writer.r0("depositInterval")
      // depositInterval is wrapped in both d_2.b and d_2.e around DepositIntervalAdapter, unlike
      // the other optional fields.
      d_2.e(d_2.b(DepositIntervalAdapter)).b(writer, customScalarAdapters, value.depositInterval)
    }
    if (value.bankAccountId is g0_2.c_2) {
      writer.r0("bankAccountId")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.bankAccountId)
    }
  }
}
