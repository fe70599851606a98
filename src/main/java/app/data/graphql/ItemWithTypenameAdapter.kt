package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object ItemWithTypenameAdapter : b_2<QuestionFragment.OnInputAdministrativeArea> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun a(reader: f_2, customScalarAdapters: p_2):
      QuestionFragment.OnInputAdministrativeArea {
    var typename: String? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // TaskFragmentAdapter reads the remaining fields after __typename; b keeps the same order,
    // writing __typename before the fragment.
    reader.m0()
    val inputAdministrativeAreaFragment = TaskFragmentAdapter.a(reader,
        customScalarAdapters)
    // A missing __typename makes typename!! throw NullPointerException rather than build a partial
    // object.
    return QuestionFragment.OnInputAdministrativeArea(
        typename = typename!!,
        inputAdministrativeAreaFragment = inputAdministrativeAreaFragment
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: QuestionFragment.OnInputAdministrativeArea,
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    TaskFragmentAdapter.b(writer, customScalarAdapters, value.inputAdministrativeAreaFragment)
  }
}
