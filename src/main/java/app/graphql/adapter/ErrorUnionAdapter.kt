package app.graphql.adapter

import app.graphql.PublishBackgroundEventMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.l_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Error entry whose __typename decides which of the Error and ClientEventError shapes are filled.
 */
object ErrorUnionAdapter: b_2<PublishBackgroundEventMutation.ErrorEntry> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      PublishBackgroundEventMutation.ErrorEntry {
    var typename: String? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The typename is needed before any fragment can be matched. Its absence throws
    // IllegalStateException with this message.
    check(typename != null) {
      "__typename was not found"
    }
    // Both checks run independently. A typename matching both types fills both fields, and one
    // matching neither leaves both null.
    var onError: PublishBackgroundEventMutation.OnError? = null
    var onClientEventError: PublishBackgroundEventMutation.OnClientEventError? = null
    // Each inline fragment is read only when the typename matches its possible types
    if (l_2.b(l_2.c("Error"),
        customScalarAdapters.f().c(), typename,
        customScalarAdapters.f(), null)) {
      reader.m0()
      onError = TypedNodeAdapter5.a(reader, customScalarAdapters)
    }
    if (l_2.b(l_2.c("ClientEventError"),
        customScalarAdapters.f().c(), typename,
        customScalarAdapters.f(), null)) {
      reader.m0()
      onClientEventError = EventResultAdapter.a(reader, customScalarAdapters)
    }
    return PublishBackgroundEventMutation.ErrorEntry(
      typename = typename,
      onError = onError,
      onClientEventError = onClientEventError
    )
  }

  /**
   * __typename is always written first. After it, only the fragments present on the value are
   * written.
   */
  override fun b(writer: g_2, customScalarAdapters: p_2, value: PublishBackgroundEventMutation.ErrorEntry) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)

    if (value.onError != null) {
      TypedNodeAdapter5.b(writer, customScalarAdapters, value.onError)
    }
    if (value.onClientEventError != null) {
      EventResultAdapter.b(writer, customScalarAdapters, value.onClientEventError)
    }
  }
}
