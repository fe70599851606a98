package app.graphql.adapter

import app.data.graphql.AddressFragmentAdapter
import app.graphql.UserAddressQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Maps UserAddressQuery.Address2 as "__typename" plus the AddressFragmentAdapter fields.
 */
object ViewerAdapter : b_2<UserAddressQuery.Address2> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2):
      UserAddressQuery.Address2 {
    var typename: String? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.m0()
    // Shares the reader with the loop above and runs after m0, so keep this order.
    val addressFragment = AddressFragmentAdapter.a(reader, customScalarAdapters)

    return UserAddressQuery.Address2(
      typename = typename!!,
      addressFragment = addressFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: UserAddressQuery.Address2,
  ) {
    writer.r0("__typename")
    // Writes the typename before the fragment fields, matching the read order.
    d_2.a.b(writer, customScalarAdapters, value.typename)
    AddressFragmentAdapter.b(writer, customScalarAdapters, value.addressFragment)
  }
}
