package app.data.adapters

import offers.SearchOfferQuery

object OffersQueryInputAdapter : h8.b_2<SearchOfferQuery> {
  public override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2):
      SearchOfferQuery {
    // This type is only ever written. Any attempt to read it throws IllegalStateException.
    error("Input type used in output position")
  }

  public override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    `value`: SearchOfferQuery,
  ) {
    writer.r0("query")
    h8.d_2.a.b(writer, customScalarAdapters, value.query)
  }
}
