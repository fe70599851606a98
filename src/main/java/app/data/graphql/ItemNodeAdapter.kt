package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

public object ItemNodeAdapter : b_2<AggregatedAddonInstrumentFragment.AddonInstrument> {
  private val keys = listOf(
    "__typename",
  )

  /**
   * Reads __typename, then hands the same reader to InstitutionAdapter for the instrument fields;
   * if __typename is absent, the !! throws NullPointerException.
   */
  override fun a(reader: f_2, customScalarAdapters: p_2):
      AggregatedAddonInstrumentFragment.AddonInstrument {
    var typename: String? = null

    while (true) {
      when (reader.h1(keys)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.m0()
    val partialAddonInstrumentFragment =
        InstitutionAdapter.a(reader, customScalarAdapters)

    return AggregatedAddonInstrumentFragment.AddonInstrument(
      typename = typename!!,
      partialAddonInstrumentFragment = partialAddonInstrumentFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: AggregatedAddonInstrumentFragment.AddonInstrument,
  ) {
    // The fragment's keys follow __typename directly in this writer, with no wrapping key of their
    // own.
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    InstitutionAdapter.b(writer, customScalarAdapters, value.partialAddonInstrumentFragment)
  }
}
