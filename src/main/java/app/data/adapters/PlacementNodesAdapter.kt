package app.data.adapters

import offers.OffersForPlacementQuery

/**
 * Reads and writes the PlacementOffers object, whose only field is "nodes".
 */
object PlacementNodesAdapter : h8.b_2<OffersForPlacementQuery.PlacementOffers> {
  public override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2):
      OffersForPlacementQuery.PlacementOffers {
    var nodes: List<OffersForPlacementQuery.Node?>? = null

    while (true) {
      // Any result other than 0 ends the loop. If "nodes" never arrives, nodes stays null and is
      // passed on as null.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> nodes =
            h8.d_2.b(h8.d_2.a(h8.d_2.b(h8.d_2.c(OffersForPlacementTypenameAdapter, true)))).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return OffersForPlacementQuery.PlacementOffers(
      nodes = nodes
    )
  }

  public override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    `value`: OffersForPlacementQuery.PlacementOffers,
  ) {
    writer.r0("nodes")
    h8.d_2.b(h8.d_2.a(h8.d_2.b(h8.d_2.c(OffersForPlacementTypenameAdapter,
        true)))).b(writer, customScalarAdapters, value.nodes)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "nodes",
  )
}
