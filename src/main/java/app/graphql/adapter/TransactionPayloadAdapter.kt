package app.graphql.adapter

import app.graphql.CreateOnetimeDepositMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Transaction and errors are both optional and read independently, so a result may carry a
 * transaction together with errors.
 */
object TransactionPayloadAdapter: b_2<CreateOnetimeDepositMutation.CreateOnetimeDeposit> {
  private val RESPONSE_NAMES: List<String> = listOf("transaction", "errors")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      CreateOnetimeDepositMutation.CreateOnetimeDeposit {
    var _transaction: CreateOnetimeDepositMutation.Transaction? = null
    var _errors: List<CreateOnetimeDepositMutation.TypenamePayload>? = null
    while (true) {
      // Branch 0 is transaction and 1 is errors, as in RESPONSE_NAMES. Any other result ends the
      // loop.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _transaction = d_2.b(d_2.c(TypedAccountAdapter, true)).a(reader,
            customScalarAdapters)
        1 -> _errors = d_2.b(d_2.a(d_2.c(TypenamePayloadAdapter, true))).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return CreateOnetimeDepositMutation.CreateOnetimeDeposit(
      transaction = _transaction,
      errors = _errors
    )
  }

  /**
   * Write order follows RESPONSE_NAMES.
   */
  override fun b(writer: g_2, customScalarAdapters: p_2, value: CreateOnetimeDepositMutation.CreateOnetimeDeposit) {
    writer.r0("transaction")
    d_2.b(d_2.c(TypedAccountAdapter, true)).b(writer, customScalarAdapters, value.transaction)
    writer.r0("errors")
    d_2.b(d_2.a(d_2.c(TypenamePayloadAdapter, true))).b(writer, customScalarAdapters,
        value.errors)
  }
}
