package app.graphql.adapter

import app.data.graphql.WalletSettingsAdapter
import app.graphql.AppSettingsQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Maps AppSettingsQuery.AppSettingsValue as a "__typename" field plus the fields
 * WalletSettingsAdapter handles.
 */
object AppSettingsAdapter : b_2<AppSettingsQuery.AppSettingsValue> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2):
      AppSettingsQuery.AppSettingsValue {
    var typename: String? = null
    while (true) {
      // Any result other than 0 ends the loop. A repeated "__typename" keeps the last value.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.m0()
    // Reads from the same reader only after m0, so keep this order.
    val appSettingsFragment = WalletSettingsAdapter.a(reader, customScalarAdapters)

    return AppSettingsQuery.AppSettingsValue(
      typename = typename!!,
      appSettingsFragment = appSettingsFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: AppSettingsQuery.AppSettingsValue,
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    WalletSettingsAdapter.b(writer, customScalarAdapters, value.appSettingsFragment)
  }
}
