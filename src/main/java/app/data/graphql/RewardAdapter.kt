package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object RewardAdapter : b_2<InputAdministrativeArea1> {
  override fun a(
    reader: f_2,
    customScalarAdapters: p_2
  ): InputAdministrativeArea1 {
    var __typename: String? = null

    while (true) {
      // Branch numbers are positions in RESPONSE_NAMES; keep both in the same order. Any other
      // result ends the loop.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> __typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.m0()
    // The fragment adapter reads from the same reader after this call, so keep this order.
    val inputAdministrativeAreaFragment = TaskFragmentAdapter.a(reader, customScalarAdapters)

    // A response without __typename throws NullPointerException here.
    return InputAdministrativeArea1(
        __typename = __typename!!,
        inputAdministrativeAreaFragment = inputAdministrativeAreaFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: InputAdministrativeArea1
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)
    TaskFragmentAdapter.b(writer, customScalarAdapters, value.inputAdministrativeAreaFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
  )
}
