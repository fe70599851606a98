package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object EmojiLabelAdapter2 : b_2<AddonInstrumentFragment2.Label> {
  private val emojiLabelKeys = listOf("emoji", "label")

  override fun a(reader: f_2, customScalarAdapters: p_2): AddonInstrumentFragment2.Label {
    var emoji: String? = null
    var label: String? = null
    // Fields are accepted in either order. A repeated index overwrites the earlier value.
    while(true) {
      when (reader.h1(emojiLabelKeys)) {
        0 -> emoji = d_2.a.a(reader, customScalarAdapters)
        1 -> label = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException if emoji or label never arrived.
    return AddonInstrumentFragment2.Label(
      emoji = emoji!!,
      label = label!!
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: AddonInstrumentFragment2.Label) {
    // Always emits emoji before label, whatever order they were read in.
    writer.r0("emoji")
    d_2.a.b(writer, customScalarAdapters, value.emoji)
    writer.r0("label")
    d_2.a.b(writer, customScalarAdapters, value.label)
  }
}
