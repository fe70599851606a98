package app.graphql.adapter

import app.adapters.ClientMutationOnlyInputAdapter
import app.graphql.ResendEmailVerificationMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

// region Input adapters

internal object RequestInputAdapter : b_2<ResendEmailVerificationMutation> {
  /**
   * Serialization only. Any attempt to read this mutation through the adapter throws
   * IllegalStateException.
   */
  override fun a(reader: f_2, customScalarAdapters: p_2): ResendEmailVerificationMutation = throw IllegalStateException("Input type used in output position")

  override fun b(writer: g_2, customScalarAdapters: p_2, `value`: ResendEmailVerificationMutation) {
    // The single variable key is "input".
    writer.r0("input")
    d_2.d(ClientMutationOnlyInputAdapter).b(writer, customScalarAdapters, value.input)
  }
}

// endregion
