package app.graphql.adapter

import app.adapters.PhoneVerificationInputAdapter
import app.graphql.SendSignInSmsMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Write-only: a() always throws IllegalStateException, and b() writes SendSignInSmsMutation.input
 * under "input" via PhoneVerificationInputAdapter.
 */
object TransferInputAdapter2 : b_2<SendSignInSmsMutation> {
  override fun a(reader: f_2, customScalarAdapters: p_2):
      SendSignInSmsMutation = throw IllegalStateException("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: SendSignInSmsMutation,
  ) {
    writer.r0("input")
    d_2.c(PhoneVerificationInputAdapter).b(writer, customScalarAdapters,
        value.input)
  }
}
