package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

public object LinkTokenResponseAdapter : b_2<CreateLinkTokenPayloadFragment> {
  private val keys: List<String> = listOf(
    "linkToken",
    "errors",
  )

  /**
   * Both fields stay null when their keys are absent; unlike the other adapters here, nothing is
   * forced with !!.
   */
  public override fun a(reader: f_2, customScalarAdapters: p_2):
      CreateLinkTokenPayloadFragment {
    var linkToken: CreateLinkTokenPayloadFragment.LinkToken? = null
    var errors: List<CreateLinkTokenPayloadFragment.Error?>? = null

    while (true) {
      when (reader.h1(keys)) {
        0 -> linkToken =
            d_2.b(d_2.c(ConnectionNodeAdapter, true)).a(reader,
                customScalarAdapters)
        // errors is itself nullable, and each item may be null, matching List<Error?>?.
        1 -> errors = d_2.b(d_2.a(d_2.c(ErrorAdapter3, true))).a(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return CreateLinkTokenPayloadFragment(
      linkToken = linkToken,
      errors = errors
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: CreateLinkTokenPayloadFragment,
  ) {
    writer.r0("linkToken")
    d_2.b(d_2.c(ConnectionNodeAdapter, true)).b(writer, customScalarAdapters,
        value.linkToken)

    writer.r0("errors")
    d_2.b(d_2.a(d_2.c(ErrorAdapter3, true))).b(writer, customScalarAdapters,
        value.errors)
  }
}
