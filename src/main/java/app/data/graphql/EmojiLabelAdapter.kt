package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * A type adapter for [AddonInstrumentFragment.Label].
 */
object EmojiLabelAdapter : b_2<AddonInstrumentFragment.Label> {
  const val ADAPTER_VERSION = 8

  private val RESPONSE_NAMES = listOf<String>("emoji", "label")

  override fun a(reader: f_2, customScalarAdapters: p_2): AddonInstrumentFragment.Label {
    var emoji: String? = null
    var label: String? = null
    while (true) {
      // 0 and 1 follow RESPONSE_NAMES order ("emoji", "label"); any other result ends the loop.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> emoji = d_2.a.a(reader, customScalarAdapters)
        1 -> label = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required: a missing emoji or label throws NullPointerException.
    return AddonInstrumentFragment.Label(emoji!!, label!!)
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: AddonInstrumentFragment.Label) {
    writer.r0("emoji")
    d_2.a.b(writer, customScalarAdapters, value.emoji)

    writer.r0("label")
    d_2.a.b(writer, customScalarAdapters, value.label)
  }
}
