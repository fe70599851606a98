package app.graphql.adapter

import app.graphql.PublishBackgroundEventMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

internal object PublishBackgroundEventAdapter : b_2<PublishBackgroundEventMutation.Data> {

  private val RESPONSE_NAMES = listOf("publishBackgroundEvent")

  override fun a(
    reader: f_2,
    customScalarAdapters: p_2
  ): PublishBackgroundEventMutation.Data {
    var publishBackgroundEvent: PublishBackgroundEventMutation.PublishResult? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        // Index 0 is the only field. Any other result from h1 ends the loop.
        0 -> publishBackgroundEvent =
          d_2.b(d_2.d(EventErrorsAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response without "publishBackgroundEvent" yields null rather than an exception.
    return PublishBackgroundEventMutation.Data(
      publishBackgroundEvent = publishBackgroundEvent
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: PublishBackgroundEventMutation.Data
  ) {
    with(writer) {
      r0("publishBackgroundEvent")
      // This must mirror the reader's adapter chain, or serialised data would not parse back.
      d_2.b(d_2.d(EventErrorsAdapter, false)).b(this, customScalarAdapters, value.publishBackgroundEvent)
    }
  }
}
