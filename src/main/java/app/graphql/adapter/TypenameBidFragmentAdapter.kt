package app.graphql.adapter

import app.data.graphql.ClientProfileAdapter
import app.graphql.InvestmentKYCDataQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

// region Model Adapters

internal object TypenameBidFragmentAdapter : b_2<InvestmentKYCDataQuery.User2> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2): InvestmentKYCDataQuery.User2 {
    var __typename: String? = null
    while(true) {
      when(reader.h1(RESPONSE_NAMES)) {
        0 -> __typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // ClientProfileAdapter reads from the same reader only once the "__typename" loop ends. b
    // mirrors that order.
    reader.m0()
    val investmentKYCUserDataFragment = ClientProfileAdapter.a(reader, customScalarAdapters)
    // A missing "__typename" throws NullPointerException here, so User2 always carries a non-null
    // type name.
    return InvestmentKYCDataQuery.User2(
      __typename = __typename!!,
      investmentKYCUserDataFragment = investmentKYCUserDataFragment
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, `value`: InvestmentKYCDataQuery.User2) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)
    ClientProfileAdapter.b(writer, customScalarAdapters, value.investmentKYCUserDataFragment)
  }
}

// endregion
