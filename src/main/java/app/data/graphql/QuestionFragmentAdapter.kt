package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Holds the selection as its __typename plus a fragment read by SurveyQuestionAdapter
 */
object QuestionFragmentAdapter : b_2<QuestionFragment.OnInputStyledButtonSelection> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(
        reader: f_2,
        customScalarAdapters: p_2,
    ): QuestionFragment.OnInputStyledButtonSelection {
        var typename: String? = null

        while (true) {
            when (reader.h1(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // The remaining fields belong to the embedded fragment
        reader.m0()
        val inputStyledButtonSelectionFragment = SurveyQuestionAdapter.a(reader, customScalarAdapters)

        // A response without __typename throws NullPointerException at typename!!
        return QuestionFragment.OnInputStyledButtonSelection(
            typename = typename!!,
            inputStyledButtonSelectionFragment = inputStyledButtonSelectionFragment
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: QuestionFragment.OnInputStyledButtonSelection,
    ) {
        writer.r0("__typename")
        d_2.a.b(writer, customScalarAdapters, value.typename)
        // No key is written before the fragment, so its fields share one object with __typename;
        // reading expects the same flat layout
        SurveyQuestionAdapter.b(writer, customScalarAdapters, value.inputStyledButtonSelectionFragment)
    }
}
