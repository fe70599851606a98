package app.graphql.adapter

import app.data.graphql.LinkTokenResponseAdapter
import app.graphql.CreateLinkTokenMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

internal object TypenameAdapterC : b_2<CreateLinkTokenMutation.CreateLinkToken> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(
    reader: f_2,
    customScalarAdapters: p_2
  ): CreateLinkTokenMutation.CreateLinkToken {
    var typename: String? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Go back over the object so the fragment adapter can read it too
    reader.m0()
    // This must follow the rewind, because the fragment adapter needs the whole object and not
    // only what remains after the loop.
    val createLinkTokenPayloadFragment = LinkTokenResponseAdapter.a(reader, customScalarAdapters)
    // typename!! throws NullPointerException if the key was never read.
    return CreateLinkTokenMutation.CreateLinkToken(
      typename = typename!!,
      createLinkTokenPayloadFragment = createLinkTokenPayloadFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: CreateLinkTokenMutation.CreateLinkToken
  ) {
    with(writer) {
      r0("__typename")
      d_2.a.b(this, customScalarAdapters, value.typename)
      // The fragment's fields are appended to the same object after __typename, matching the flat
      // shape that a reads.
      LinkTokenResponseAdapter.b(this, customScalarAdapters, value.createLinkTokenPayloadFragment)
    }
  }
}
