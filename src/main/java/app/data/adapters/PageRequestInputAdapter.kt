package app.data.adapters

import offers.OffersForPlacementQuery

object PageRequestInputAdapter : h8.b_2<OffersForPlacementQuery> {
  public override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2):
      OffersForPlacementQuery {
    // This type is only ever written. Reading it throws IllegalStateException.
    error("Input type used in output position")
  }

  public override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    `value`: OffersForPlacementQuery,
  ) {
    // All five keys are always written, whatever their values.
    writer.r0("placementId")
    h8.d_2.a.b(writer, customScalarAdapters, value.placementId)
    writer.r0("after")
    h8.d_2.i.b(writer, customScalarAdapters, value.after)
    writer.r0("before")
    h8.d_2.i.b(writer, customScalarAdapters, value.before)
    writer.r0("first")
    h8.d_2.k.b(writer, customScalarAdapters, value.first)
    writer.r0("last")
    h8.d_2.k.b(writer, customScalarAdapters, value.last)
  }
}
