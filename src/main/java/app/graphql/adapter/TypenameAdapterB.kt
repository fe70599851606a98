package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.AssignAddOnMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

internal object TypenameAdapterB : b_2<AssignAddOnMutation.AssignAddOnError> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(
    reader: f_2,
    customScalarAdapters: p_2
  ): AssignAddOnMutation.AssignAddOnError {
    var typename: String? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Go back over the object so the fragment adapter can read it too
    reader.m0()
    // This must stay after m0. The error fragment reads the same object again from its first
    // field, including __typename.
    val errorFragment = ErrorFragmentAdapter4.a(reader, customScalarAdapters)
    // A response object without "__typename" makes !! throw NullPointerException.
    return AssignAddOnMutation.AssignAddOnError(
      typename = typename!!,
      errorFragment = errorFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: AssignAddOnMutation.AssignAddOnError
  ) {
    with(writer) {
      r0("__typename")
      d_2.a.b(this, customScalarAdapters, value.typename)
      // The error fragment's fields are written flat beside __typename.
      ErrorFragmentAdapter4.b(this, customScalarAdapters, value.errorFragment)
    }
  }
}
