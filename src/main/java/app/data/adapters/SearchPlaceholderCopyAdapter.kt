package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.RewardsPortalSearchBarPlaceholderTextQuery

@Suppress("UNCHECKED_CAST")
object SearchPlaceholderCopyAdapter : b_2<RewardsPortalSearchBarPlaceholderTextQuery.AppSettings> {
  private val FIELD_NAMES = listOf(
        "rpSearchPlaceholderCopy"
    )

    /**
     * Reads appSettings for the search placeholder query. Only rpSearchPlaceholderCopy is
     * collected.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): RewardsPortalSearchBarPlaceholderTextQuery.AppSettings {
        var rpSearchPlaceholderCopy: String? = null

    loop@ while (true) {
      when (reader.h1(FIELD_NAMES)) {
        0 -> rpSearchPlaceholderCopy = d_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
        // The placeholder text is required, so its absence throws NullPointerException.
        return RewardsPortalSearchBarPlaceholderTextQuery.AppSettings(rpSearchPlaceholderCopy = rpSearchPlaceholderCopy!!)
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: RewardsPortalSearchBarPlaceholderTextQuery.AppSettings) {
        // The key must match the FIELD_NAMES entry so written output parses back.
        writer.r0("rpSearchPlaceholderCopy")
        d_2.a.b(writer, customScalarAdapters, value.rpSearchPlaceholderCopy)
  }
}
