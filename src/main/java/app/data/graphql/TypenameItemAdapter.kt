package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * A type adapter for [QuestionFragment.OnInputBoolean1].
 */
object TypenameItemAdapter : b_2<QuestionFragment.OnInputBoolean1> {
  const val ADAPTER_VERSION = 8

  private val RESPONSE_NAMES = listOf<String>("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2): QuestionFragment.OnInputBoolean1 {
    var typename: String? = null
    // Each pass with h1 returning 0 reads "__typename" again and keeps only the newest value.
    while (reader.h1(RESPONSE_NAMES) == 0) {
      typename = d_2.a.a(reader, customScalarAdapters)
    }

    reader.m0()
    var inputBooleanFragment: TrueFalseQuestionFragment = TrueFalseQuestionAdapter.a(reader, customScalarAdapters)

    // A response where h1 never returned 0 fails here with NullPointerException.
    return QuestionFragment.OnInputBoolean1(typename!!, inputBooleanFragment)
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: QuestionFragment.OnInputBoolean1) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)

    TrueFalseQuestionAdapter.b(writer, customScalarAdapters, value.inputBooleanFragment)
  }
}
