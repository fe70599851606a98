package app.graphql.adapter

import app.graphql.UserAddressQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object UserWrapperAdapter : b_2<UserAddressQuery.Data> {
  private val RESPONSE_NAMES = listOf(
    "user"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2):
      UserAddressQuery.Data {
    // Stays null when "user" is absent, and Data receives that null without a non-null check.
    var user: UserAddressQuery.User2? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> user =
            d_2.b(d_2.c(AddressHolderAdapter)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return UserAddressQuery.Data(
      user = user
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: UserAddressQuery.Data,
  ) {
    writer.r0("user")
    // Matches the read chain d_2.b(d_2.c(AddressHolderAdapter)), so change both together.
    d_2.b(d_2.c(AddressHolderAdapter)).b(writer, customScalarAdapters, value.user)
  }
}
