package app.graphql.adapter

import app.adapters.IdInputAdapter2
import app.graphql.DeleteUserRecurringDepositMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Write-only: a() always throws IllegalStateException, so this object can only write
 * DeleteUserRecurringDepositMutation as its "input" field.
 */
object LoginInputAdapter : b_2<DeleteUserRecurringDepositMutation> {
  override fun a(reader: f_2, customScalarAdapters: p_2):
      DeleteUserRecurringDepositMutation = throw IllegalStateException("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: DeleteUserRecurringDepositMutation,
  ) {
    writer.r0("input")
    d_2.c(IdInputAdapter2).b(writer, customScalarAdapters, value.input)
  }
}
