package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.PublishClientEventMutation

/**
 * Top-level Data for PublishClientEventMutation, holding the single field "publishClientEvent".
 */
object PublishClientEventMutationAdapter : b_2<PublishClientEventMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "publishClientEvent"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2): PublishClientEventMutation.Data {
    var _publishClientEvent: PublishClientEventMutation.PublishClientEvent? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        // The same d_2.b wrapper is used in b(); change both together.
        0 -> _publishClientEvent = d_2.b(d_2.c(PublishClientEventResultAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no !! here, so Data is still built with null when "publishClientEvent" never
    // appeared.
    return PublishClientEventMutation.Data(
      publishClientEvent = _publishClientEvent
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value:
      PublishClientEventMutation.Data) {
    writer.r0("publishClientEvent")
    d_2.b(d_2.c(PublishClientEventResultAdapter, false)).b(writer, customScalarAdapters, value.publishClientEvent)
  }
}
