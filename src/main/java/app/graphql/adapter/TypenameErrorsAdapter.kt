package app.graphql.adapter

import app.data.graphql.SkipContainerPayloadAdapter
import app.graphql.SkipContainerMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

// region Model Adapters

internal object TypenameErrorsAdapter : b_2<SkipContainerMutation.SkipContainer> {
  /**
   * The position in this list is the branch number in the loop: "__typename" is 0 and "errors" is
   * 1. Reorder both together.
   */
  private val RESPONSE_NAMES = listOf("__typename", "errors")

  override fun a(reader: f_2, customScalarAdapters: p_2): SkipContainerMutation.SkipContainer {
    var __typename: String? = null
    var errors: List<SkipContainerMutation.Error?>? = null
    while(true) {
      when(reader.h1(RESPONSE_NAMES)) {
        0 -> __typename = d_2.a.a(reader, customScalarAdapters)
        1 -> errors = d_2.b(d_2.a(d_2.c(TypedSummaryAdapter, true))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read only after the field loop ends, from the same reader.
    reader.m0()
    val skipContainerPayloadFragment = SkipContainerPayloadAdapter.a(reader, customScalarAdapters)
    // A response without "__typename" throws NullPointerException here. A missing "errors" stays
    // null.
    return SkipContainerMutation.SkipContainer(
      __typename = __typename!!,
      errors = errors,
      skipContainerPayloadFragment = skipContainerPayloadFragment
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, `value`: SkipContainerMutation.SkipContainer) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.r0("errors")
    d_2.b(d_2.a(d_2.c(TypedSummaryAdapter, true))).b(writer, customScalarAdapters, value.errors)
    // Fragment fields are written after the named keys, in the same order that a reads them.
    SkipContainerPayloadAdapter.b(writer, customScalarAdapters, value.skipContainerPayloadFragment)
  }
}

// endregion
