package app.adapters

import app.graphql.input.AddressInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object UserAddressInputAdapter : b_2<AddressInput> {
  override fun a(reader: f_2, customScalarAdapters: p_2): AddressInput = error("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: AddressInput
  ) {
    // optional fields are only written when a value is present
    if (value.clientMutationId is g0_2.c_2) {
      writer.r0("clientMutationId")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
    }
    writer.r0("userAddress")
    // userAddress is always written, nested through AddressInputAdapter, whose own fields are each
    // written only when set.
    d_2.d(AddressInputAdapter).b(writer, customScalarAdapters, value.userAddress)
  }
}
