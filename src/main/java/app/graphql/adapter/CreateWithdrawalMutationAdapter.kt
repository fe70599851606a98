package app.graphql.adapter

import app.graphql.WithdrawalMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object CreateWithdrawalMutationAdapter : b_2<WithdrawalMutation.Data> {
  private val RESPONSE_NAMES = listOf(
    "createWithdrawal"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2):
      WithdrawalMutation.Data {
    // Left null when "createWithdrawal" is absent, and Data takes it without a check.
    var createWithdrawal: WithdrawalMutation.CreateWithdrawal? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> createWithdrawal =
            d_2.b(d_2.c(TransactionResultAdapter)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return WithdrawalMutation.Data(
      createWithdrawal = createWithdrawal
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: WithdrawalMutation.Data,
  ) {
    writer.r0("createWithdrawal")
    // Mirrors the read chain d_2.b(d_2.c(TransactionResultAdapter)), so a change to one side must
    // be made on the other.
    d_2.b(d_2.c(TransactionResultAdapter)).b(writer, customScalarAdapters, value.createWithdrawal)
  }
}
