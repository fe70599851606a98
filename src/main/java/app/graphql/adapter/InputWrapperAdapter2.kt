package app.graphql.adapter

import app.adapters.SignUpInputAdapter2
import app.graphql.SignInUserMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Encode-only: reading always throws IllegalStateException. Writing emits the input field through
 * SignUpInputAdapter2.
 */
object InputWrapperAdapter2: b_2<SignInUserMutation> {
  override fun a(reader: f_2, customScalarAdapters: p_2):
      SignInUserMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: SignInUserMutation) {
    writer.r0("input")
    d_2.c(SignUpInputAdapter2, false).b(writer, customScalarAdapters, value.input)
  }
}
