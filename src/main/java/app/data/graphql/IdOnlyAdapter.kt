package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

public object IdOnlyAdapter : b_2<InvestmentKYCUserDataFragment.InvestmentAccount> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
  )

  override fun a(reader: f_2, customScalarAdapters: p_2):
      InvestmentKYCUserDataFragment.InvestmentAccount {
    var id: String? = null

    while (true) {
      // Branch numbers are positions in RESPONSE_NAMES; any other result from h1 ends the loop.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing or null id throws NullPointerException here.
    return InvestmentKYCUserDataFragment.InvestmentAccount(
      id = id!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: InvestmentKYCUserDataFragment.InvestmentAccount,
  ) {
    writer.r0("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
  }
}
