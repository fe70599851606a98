package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.OffersForPlacementForTagQuery

@Suppress("UNCHECKED_CAST")
object OffersForPlacementAdapter : b_2<OffersForPlacementForTagQuery.ForTagData> {
  private val FIELD_NAMES = listOf(
        "offersForPlacement"
    )

  override fun a(
      reader: f_2,
      customScalarAdapters: p_2,
      ): OffersForPlacementForTagQuery.ForTagData {
    var offersForPlacement: OffersForPlacementForTagQuery.ForTagOffers? = null

    loop@ while (true) {
      when (reader.h1(FIELD_NAMES)) {
        // offersForPlacement is optional. It stays null when absent and is passed on without !!.
        0 -> offersForPlacement = d_2.b(d_2.c(NodesAdapter, false)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
        return OffersForPlacementForTagQuery.ForTagData(offersForPlacement = offersForPlacement)
  }

  /**
   * The writer mirrors the reader's adapter chain exactly. Changing one side alone breaks parsing
   * of written output.
   */
  override fun b(writer: g_2, customScalarAdapters: p_2, value: OffersForPlacementForTagQuery.ForTagData) {
    writer.r0("offersForPlacement")
    d_2.b(d_2.c(NodesAdapter, false)).b(writer, customScalarAdapters, value.offersForPlacement)
  }
}
