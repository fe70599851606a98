package app.adapters

import app.graphql.input.DateTimeScalars
import app.graphql.input.UserAddress
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Every field is optional, so an address with nothing set writes no keys, and id is sent only when
 * given.
 */
object AddressInputAdapter : b_2<UserAddress> {
  override fun a(reader: f_2, customScalarAdapters: p_2): UserAddress = error("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: UserAddress
  ) {
    // optional fields are only written when a value is present
    if (value.id is g0_2.c_2) {
      writer.r0("id")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.id)
    }
    if (value.address1 is g0_2.c_2) {
      writer.r0("address1")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.address1)
    }
    if (value.address2 is g0_2.c_2) {
      writer.r0("address2")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.address2)
    }
    if (value.locality is g0_2.c_2) {
      writer.r0("locality")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.locality)
    }
    if (value.postalCode is g0_2.c_2) {
      writer.r0("postalCode")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.postalCode)
    }
    if (value.administrativeArea is g0_2.c_2) {
      writer.r0("administrativeArea")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.administrativeArea)
    }
    if (value.primary is g0_2.c_2) {
      writer.r0("primary")
      // primary goes through d_2.l rather than d_2.i like the other fields.
      d_2.e(d_2.l).b(writer, customScalarAdapters, value.primary)
    }
    if (value.deletedAt is g0_2.c_2) {
      writer.r0("deletedAt")
      // deletedAt is the only field whose adapter comes from customScalarAdapters, looked up by
      // DateTimeScalars.dateTimeType on each call.
      d_2.e(d_2.b(customScalarAdapters.h(DateTimeScalars.dateTimeType))).b(writer, customScalarAdapters, value.deletedAt)
    }
  }
}
