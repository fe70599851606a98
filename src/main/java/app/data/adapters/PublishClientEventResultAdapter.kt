package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.PublishClientEventMutation

/**
 * Result of publishClientEvent: an optional error list and an optional eventId.
 */
object PublishClientEventResultAdapter : b_2<PublishClientEventMutation.PublishClientEvent> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "errors",
    "eventId"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2): PublishClientEventMutation.PublishClientEvent {
    var _errors: List<PublishClientEventMutation.ErrorItem>? = null
    var _eventId: String? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        // Per List<ErrorItem>?, the list may be null but its elements are not. Each element goes
        // through ClientEventErrorAdapter.
        0 -> _errors = d_2.b(d_2.a(d_2.c(ClientEventErrorAdapter, true))).a(reader, customScalarAdapters)
        1 -> _eventId = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Neither field is !!-checked. If neither name is read, this yields errors = null and eventId
    // = null.
    return PublishClientEventMutation.PublishClientEvent(
      errors = _errors,
      eventId = _eventId
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value:
      PublishClientEventMutation.PublishClientEvent) {
    writer.r0("errors")
    d_2.b(d_2.a(d_2.c(ClientEventErrorAdapter, true))).b(writer, customScalarAdapters, value.errors)
    writer.r0("eventId")
    d_2.i.b(writer, customScalarAdapters, value.eventId)
  }
}
