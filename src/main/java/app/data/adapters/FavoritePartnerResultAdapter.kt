package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.FavoritePartnerMutation

/**
 * Result of favoritePartner: an optional success flag and an optional list of errors.
 */
object FavoritePartnerResultAdapter : b_2<FavoritePartnerMutation.FavoritePartner> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "success",
    "errors"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2): FavoritePartnerMutation.FavoritePartner {
    var _success: Boolean? = null
    var _errors: List<FavoritePartnerMutation.Error>? = null

    // "success" is index 0 and "errors" is index 1, matching RESPONSE_NAMES; change both together.
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _success = d_2.l.a(reader, customScalarAdapters)
        1 -> _errors = d_2.b(d_2.a(d_2.c(FavoritePartnerErrorAdapter, true))).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Neither field is !!-checked. When the flag never appears, success stays null, which is
    // distinct from false.
    return FavoritePartnerMutation.FavoritePartner(
      success = _success,
      errors = _errors
    )
  }

  /**
   * Writes both keys in list order, using the same adapters as a().
   */
  override fun b(writer: g_2, customScalarAdapters: p_2, value:
      FavoritePartnerMutation.FavoritePartner) {
    writer.r0("success")
    d_2.l.b(writer, customScalarAdapters, value.success)
    writer.r0("errors")
    d_2.b(d_2.a(d_2.c(FavoritePartnerErrorAdapter, true))).b(writer, customScalarAdapters, value.errors)
  }
}
