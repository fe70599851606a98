package app.data.adapters

import app.graphql2.ClientEventUnionErrorsAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.BatchPublishClientEventsMutation

/**
 * Reads and writes BatchPublishClientEventsMutation.Error. "__typename" is read by name; the rest
 * goes through ClientEventUnionErrorsAdapter.
 */
object PartnerFragmentAdapter : b_2<BatchPublishClientEventsMutation.Error> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2): BatchPublishClientEventsMutation.Error {
    var _typename: String? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // m0 sits between the name loop and the fragment read on the same reader. Keep that order.
    reader.m0()

    val _onClientEventErrorsTag = ClientEventUnionErrorsAdapter.a(reader, customScalarAdapters)

    return BatchPublishClientEventsMutation.Error(
      typename = _typename!!,
      clientEventUnionErrorsFragment = _onClientEventErrorsTag
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value:
      BatchPublishClientEventsMutation.Error) {
    // "__typename" is written first, then the same writer is handed to the fragment adapter.
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    val fragment = value.clientEventUnionErrorsFragment
    ClientEventUnionErrorsAdapter.b(writer, customScalarAdapters, fragment)
  }
}
