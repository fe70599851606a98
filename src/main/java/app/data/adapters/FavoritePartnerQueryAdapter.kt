package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.FavoritePartnerMutation

/**
 * Top-level Data for FavoritePartnerMutation, holding the one field "favoritePartner".
 */
object FavoritePartnerQueryAdapter : b_2<FavoritePartnerMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "favoritePartner"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2): FavoritePartnerMutation.Data {
    var _favoritePartner: FavoritePartnerMutation.FavoritePartner? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        // The same wrapped adapter chain is used in b(); keep the two in step.
        0 -> _favoritePartner = d_2.b(d_2.c(FavoritePartnerResultAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // favoritePartner is not !!-checked, so Data is built with null when the field never appears.
    return FavoritePartnerMutation.Data(
      favoritePartner = _favoritePartner
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value:
      FavoritePartnerMutation.Data) {
    writer.r0("favoritePartner")
    d_2.b(d_2.c(FavoritePartnerResultAdapter, false)).b(writer, customScalarAdapters, value.favoritePartner)
  }
}
