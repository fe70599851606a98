package app.graphql.adapter

import app.graphql.SharedUserIdQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object SharedUserAdapter : b_2<SharedUserIdQuery.Data> {
  private val RESPONSE_NAMES = listOf(
    "sharedUser"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2):
      SharedUserIdQuery.Data {
    // Stays null if "sharedUser" is absent, and Data receives it without a check.
    var sharedUser: SharedUserIdQuery.SharedUser? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> sharedUser =
            d_2.b(d_2.c(IdOnlyAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return SharedUserIdQuery.Data(
      sharedUser = sharedUser
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: SharedUserIdQuery.Data,
  ) {
    writer.r0("sharedUser")
    // Uses the same d_2.b(d_2.c(IdOnlyAdapter)) chain as the read, so change both sides together.
    d_2.b(d_2.c(IdOnlyAdapter)).b(writer, customScalarAdapters,
        value.sharedUser)
  }
}
