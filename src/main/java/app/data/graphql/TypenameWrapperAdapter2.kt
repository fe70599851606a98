package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * @see QuestionFragment.OnInputDate
 */
object TypenameWrapperAdapter2 : b_2<QuestionFragment.OnInputDate> {
  override fun a(reader: f_2, customScalarAdapters: p_2):
      QuestionFragment.OnInputDate {
    var typename: String? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.m0()
    val inputDateFragment = TaskAdapter.a(reader, customScalarAdapters)

    // typename is required; a missing __typename throws here even if the fragment fields parsed.
    return QuestionFragment.OnInputDate(
        typename = typename!!,
        inputDateFragment = inputDateFragment
    )
  }

  override fun b(
      writer: g_2,
      customScalarAdapters: p_2,
      value: QuestionFragment.OnInputDate
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    // Fragment fields are written straight after __typename into the same object, under no key of
    // their own.
    TaskAdapter.b(writer, customScalarAdapters, value.inputDateFragment)
  }

  private val RESPONSE_NAMES = listOf(
      "__typename"
  )
}
