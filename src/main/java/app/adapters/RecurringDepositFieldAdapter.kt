package app.adapters

import app.graphql.input.UpdateUserRecurringDepositInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object RecurringDepositFieldAdapter : b_2<UpdateUserRecurringDepositInput> {
  override fun a(reader: f_2, customScalarAdapters: p_2): UpdateUserRecurringDepositInput = error("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: UpdateUserRecurringDepositInput
  ) {
    // optional fields are only written when a value is present
    if (value.clientMutationId is g0_2.c_2) {
      writer.r0("clientMutationId")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
    }
    // recurringDeposit is always written; its nested object goes through DepositPlanInputAdapter,
    // which itself always writes id first.
    writer.r0("recurringDeposit")
    d_2.d(DepositPlanInputAdapter).b(writer, customScalarAdapters, value.recurringDeposit)
  }
}
