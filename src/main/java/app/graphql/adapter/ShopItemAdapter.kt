package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.SubmitInvestmentApplicationMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Maps SubmitInvestmentApplicationMutation.Error as "__typename" plus the fields
 * ErrorFragmentAdapter4 handles.
 */
object ShopItemAdapter : b_2<SubmitInvestmentApplicationMutation.Error> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2):
      SubmitInvestmentApplicationMutation.Error {
    var typename: String? = null
    while (true) {
      // Any result other than 0 breaks out, so a new name in RESPONSE_NAMES needs its own branch
      // here.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.m0()
    val errorFragment = ErrorFragmentAdapter4.a(reader, customScalarAdapters)

    return SubmitInvestmentApplicationMutation.Error(
      typename = typename!!,
      errorFragment = errorFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: SubmitInvestmentApplicationMutation.Error,
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    ErrorFragmentAdapter4.b(writer, customScalarAdapters, value.errorFragment)
  }
}
