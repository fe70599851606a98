package app.adapters

import app.graphql.input.UpdatePhoneInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object PhoneInputAdapter : b_2<UpdatePhoneInput> {
  override fun a(reader: f_2, customScalarAdapters: p_2): UpdatePhoneInput = error("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: UpdatePhoneInput
  ) {
    // optional fields are only written when a value is present
    if (value.clientMutationId is g0_2.c_2) {
      writer.r0("clientMutationId")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
    }
    writer.r0("phone")
    // phone has no presence check, so it is always written, serialized by CardInputAdapter passed
    // through d_2.d.
    d_2.d(CardInputAdapter).b(writer, customScalarAdapters, value.phone)
  }
}
