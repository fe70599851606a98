package app.graphql.adapter

import app.adapters.MutationOnlyInputAdapter
import app.graphql.RegistrationCompleteMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Writes only the "input" variable through MutationOnlyInputAdapter. The key is emitted before its
 * value, and a always throws.
 */
internal object PayloadInputAdapter : b_2<RegistrationCompleteMutation> {

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: RegistrationCompleteMutation
  ) {
    writer.r0("input")
      .also { d_2.d(MutationOnlyInputAdapter, false).b(writer, customScalarAdapters, value.input) }
  }

  override fun a(
    reader: f_2,
    customScalarAdapters: p_2
  ): RegistrationCompleteMutation {
    error("Input type used in output position")
  }
}
