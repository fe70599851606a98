package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object TypenameAdapter : b_2<AddonInstrumentWrapper> {
    override fun a(reader: f_2, customScalarAdapters: p_2): AddonInstrumentWrapper {
      var typename: String? = null
      while (true) {
        when (reader.h1(FIELD_NAMES)) {
          0 -> typename = d_2.a.a(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind so the fragment adapter reads the same object again
      reader.m0()
      // PositionAdapter reads from the rewound reader, so it sees the fields the typename loop
      // skipped past.
      val addonInstrumentFragment = PositionAdapter.a(reader, customScalarAdapters)
      // A missing __typename makes typename!! throw NullPointerException.
      return AddonInstrumentWrapper(
        typename = typename!!,
        addonInstrumentFragment = addonInstrumentFragment
      )
    }

    override fun b(
      writer: g_2,
      customScalarAdapters: p_2,
      `value`: AddonInstrumentWrapper
    ) {
      writer.r0("__typename")
      d_2.a.b(writer, customScalarAdapters, value.typename)
      // The fragment writes its own field names, so no r0 call precedes it.
      PositionAdapter.b(writer, customScalarAdapters, value.addonInstrumentFragment)
    }

    private val FIELD_NAMES = listOf("__typename")
}
