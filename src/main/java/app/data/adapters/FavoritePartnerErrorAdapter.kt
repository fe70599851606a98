package app.data.adapters

import app.graphql2.ClientEventUnionErrorsAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.FavoritePartnerMutation

/**
 * One entry of FavoritePartner.errors, following the same
 * "__typename"-then-ClientEventUnionErrorsAdapter pattern as ClientEventErrorAdapter.
 */
object FavoritePartnerErrorAdapter : b_2<FavoritePartnerMutation.Error> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2): FavoritePartnerMutation.Error {
    var _typename: String? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // m0 runs between the name loop and the fragment read; keep that order.
    reader.m0()

    val _onClientEventErrorsTag = ClientEventUnionErrorsAdapter.a(reader, customScalarAdapters)

    // Named arguments make the differing argument order harmless. The !! still throws if
    // "__typename" is absent.
    return FavoritePartnerMutation.Error(
      clientEventUnionErrorsFragment = _onClientEventErrorsTag,
      typename = _typename!!
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value:
      FavoritePartnerMutation.Error) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    val fragment = value.clientEventUnionErrorsFragment
    ClientEventUnionErrorsAdapter.b(writer, customScalarAdapters, fragment)
  }
}
