package app.graphql.adapter

import app.graphql.UserDataContainersQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

internal object UserDataContainersAdapter : b_2<UserDataContainersQuery.Data> {

  private val RESPONSE_NAMES = listOf("userDataContainers")

  override fun a(
    reader: f_2,
    customScalarAdapters: p_2
  ): UserDataContainersQuery.Data {
    var userDataContainers: List<UserDataContainersQuery.UserDataContainer?>? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        // The adapter nesting here must match the one in b, or a written value will not read back
        // the same.
        0 -> userDataContainers =
          d_2.a(d_2.b(d_2.c(TypenameAdapterE, true))).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // This field is required. !! throws NullPointerException when "userDataContainers" never
    // appears in the response.
    return UserDataContainersQuery.Data(
      userDataContainers = userDataContainers!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: UserDataContainersQuery.Data
  ) {
    with(writer) {
      r0("userDataContainers")
      d_2.a(d_2.b(d_2.c(TypenameAdapterE, true))).b(this, customScalarAdapters, value.userDataContainers)
    }
  }
}
