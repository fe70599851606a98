package app.adapters

import app.graphql.input.UpdateUserInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object PersonalInfoInputAdapter : b_2<UpdateUserInput> {
  /**
   * Every field here is optional, so a value with nothing set writes no keys at all.
   */
  override fun a(reader: f_2, customScalarAdapters: p_2): UpdateUserInput = error("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: UpdateUserInput
  ) {
    // optional fields are only written when a value is present
    if (value.clientMutationId is g0_2.c_2) {
      writer.r0("clientMutationId")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
    }
    // Each field is checked on its own, so a partial update sends only the fields that were set;
    // an unset field leaves out its key entirely rather than writing null.
    if (value.firstName is g0_2.c_2) {
      writer.r0("firstName")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.firstName)
    }
    if (value.lastName is g0_2.c_2) {
      writer.r0("lastName")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.lastName)
    }
    if (value.email is g0_2.c_2) {
      writer.r0("email")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.email)
    }
    if (value.password is g0_2.c_2) {
      writer.r0("password")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.password)
    }
    if (value.passwordConfirmation is g0_2.c_2) {
      writer.r0("passwordConfirmation")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.passwordConfirmation)
    }
    // dob goes through d_2.m, unlike every other optional field here, which uses d_2.i.
    if (value.dob is g0_2.c_2) {
      writer.r0("dob")
      d_2.e(d_2.m).b(writer, customScalarAdapters, value.dob)
    }
    if (value.gender is g0_2.c_2) {
      writer.r0("gender")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.gender)
    }
  }
}
