package app.graphql.adapter

import app.adapters.IdInputAdapter
import app.graphql.UnlinkBankAccountMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

// region Input adapters

internal object InputOnlyAdapter : b_2<UnlinkBankAccountMutation> {
  /**
   * This object only writes the mutation's variables. Reading one back always throws
   * IllegalStateException.
   */
  override fun a(reader: f_2, customScalarAdapters: p_2): UnlinkBankAccountMutation = throw IllegalStateException("Input type used in output position")

  override fun b(writer: g_2, customScalarAdapters: p_2, `value`: UnlinkBankAccountMutation) {
    // "input" is the only key written.
    writer.r0("input")
    d_2.d(IdInputAdapter).b(writer, customScalarAdapters, value.input)
  }
}

// endregion
