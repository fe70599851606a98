package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.RewardsPortalCategoryPaginationAmountQuery

@Suppress("UNCHECKED_CAST")
object AppSettingsCategoryPaginationAdapter : b_2<RewardsPortalCategoryPaginationAmountQuery.AppSettings> {
  private val FIELD_NAMES = listOf(
        "rpCategoryPaginationAmount"
    )

    override fun a(reader: f_2, customScalarAdapters: p_2): RewardsPortalCategoryPaginationAmountQuery.AppSettings {
        var rpCategoryPaginationAmount: Int? = null

    // Only position 0 of FIELD_NAMES has a branch, so any other result ends the loop.
    loop@ while (true) {
      when (reader.h1(FIELD_NAMES)) {
        0 -> rpCategoryPaginationAmount = d_2.b.a(reader, customScalarAdapters)
      else -> break@loop
      }
    }
        // The field is required, so a response without rpCategoryPaginationAmount throws
        // NullPointerException here.
        return RewardsPortalCategoryPaginationAmountQuery.AppSettings(rpCategoryPaginationAmount = rpCategoryPaginationAmount!!)
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: RewardsPortalCategoryPaginationAmountQuery.AppSettings) {
        // The key must match the FIELD_NAMES entry, or written output will not parse back.
        writer.r0("rpCategoryPaginationAmount")
        d_2.b.b(writer, customScalarAdapters, value.rpCategoryPaginationAmount)
  }
}
