package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object OwnerTypenameAdapter : b_2<AddressWrapper> {
    override fun a(reader: f_2, customScalarAdapters: p_2): AddressWrapper {
      var typename: String? = null
      while (true) {
        when (reader.h1(FIELD_NAMES)) {
          0 -> typename = d_2.a.a(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind so the fragment adapter reads the same object again
      reader.m0()
      // Reads the rewound object, so AddressFragmentAdapter sees every field, __typename included.
      val addressFragment =
          AddressFragmentAdapter.a(reader, customScalarAdapters)
      // A missing __typename makes typename!! throw NullPointerException.
      return AddressWrapper(
        typename = typename!!,
        addressFragment = addressFragment
      )
    }

    override fun b(
      writer: g_2,
      customScalarAdapters: p_2,
      `value`: AddressWrapper
    ) {
      writer.r0("__typename")
      d_2.a.b(writer, customScalarAdapters, value.typename)
      // Writes the fragment's own fields directly after __typename.
      AddressFragmentAdapter.b(writer, customScalarAdapters, value.addressFragment)
    }

    private val FIELD_NAMES = listOf("__typename")
}
