package app.graphql.adapter

import app.graphql.CreateLinkTokenMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Reads and writes only the createLinkToken field. A response without that field yields a Data
 * whose createLinkToken is null.
 */
object CreateLinkTokenDataAdapter: b_2<CreateLinkTokenMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("createLinkToken")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      CreateLinkTokenMutation.Data {
    var _createLinkToken: CreateLinkTokenMutation.CreateLinkToken? = null
    while (true) {
      // Any result other than 0 ends the loop.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _createLinkToken =
          d_2.b(d_2.c(TypenameAdapterC, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return CreateLinkTokenMutation.Data(
      createLinkToken = _createLinkToken
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: CreateLinkTokenMutation.Data) {
    writer.r0("createLinkToken")
    d_2.b(d_2.c(TypenameAdapterC, true)).b(writer, customScalarAdapters, value.createLinkToken)
  }
}
