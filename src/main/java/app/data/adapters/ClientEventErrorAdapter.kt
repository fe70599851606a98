package app.data.adapters

import app.graphql2.ClientEventUnionErrorsAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.PublishClientEventMutation

/**
 * One entry of PublishClientEvent.errors. "__typename" is read by name and the rest goes through
 * ClientEventUnionErrorsAdapter, as in PartnerFragmentAdapter.
 */
object ClientEventErrorAdapter : b_2<PublishClientEventMutation.ErrorItem> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2): PublishClientEventMutation.ErrorItem {
    var _typename: String? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // m0 must stay between the name loop and the fragment read on the same reader.
    reader.m0()

    val _onClientEventErrorsTag = ClientEventUnionErrorsAdapter.a(reader, customScalarAdapters)

    // Throws on the !! if "__typename" is missing.
    return PublishClientEventMutation.ErrorItem(
      typename = _typename!!,
      clientEventUnionErrorsFragment = _onClientEventErrorsTag
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value:
      PublishClientEventMutation.ErrorItem) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    val fragment = value.clientEventUnionErrorsFragment
    ClientEventUnionErrorsAdapter.b(writer, customScalarAdapters, fragment)
  }
}
