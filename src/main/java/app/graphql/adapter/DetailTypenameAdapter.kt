package app.graphql.adapter

import app.data.graphql.AccountAdapter
import app.graphql.UnlinkBankAccountMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object DetailTypenameAdapter: b_2<UnlinkBankAccountMutation.BankAccount2> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  /**
   * Reads __typename, then passes the whole object to AccountAdapter, which fills
   * bankAccountFragment from the same fields.
   */
  override fun a(reader: f_2, customScalarAdapters: p_2):
      UnlinkBankAccountMutation.BankAccount2 {
    var typename: String? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read again from the start of the object
    reader.m0()
    val _forwardingAdapterBankAccountFragment = AccountAdapter.a(reader, customScalarAdapters)

    // A missing __typename throws NullPointerException here, after the fragment has already been
    // read.
    return UnlinkBankAccountMutation.BankAccount2(
      typename = typename!!,
      bankAccountFragment = _forwardingAdapterBankAccountFragment
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: UnlinkBankAccountMutation.BankAccount2) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)

    AccountAdapter.b(writer, customScalarAdapters, value.bankAccountFragment)
  }
}
