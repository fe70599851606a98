package app.graphql2

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

internal object CategoryNodeAdapter : b_2<Deal.MyResponse> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      Deal.MyResponse {
    var typename: String? = null
    while(true) {
      when(reader.h1(RESPONSE_NAMES)) {
        // Only __typename is read in this pass; UserPartnerBidResponseAdapter reads the rest after
        // the rewind.
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object again
    reader.m0()
    val userPartnerBidResponseFragment = UserPartnerBidResponseAdapter.a(reader,
        customScalarAdapters)
    // A missing __typename throws NullPointerException here, after the fragment has already been
    // read.
    return Deal.MyResponse(
      typename = typename!!,
      userPartnerBidResponseFragment = userPartnerBidResponseFragment
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2,
      `value`: Deal.MyResponse) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    // The fragment's fields are written straight after __typename, with no field name of their
    // own.
    UserPartnerBidResponseAdapter.b(writer, customScalarAdapters,
        value.userPartnerBidResponseFragment)
  }
}
