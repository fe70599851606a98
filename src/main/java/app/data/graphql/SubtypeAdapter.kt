package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Handles QuestionFragment.OnInputCurrency; the currency input fields come from
 * SurveyQuestionAdapter2.
 */
public object SubtypeAdapter : b_2<QuestionFragment.OnInputCurrency> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun a(reader: f_2, customScalarAdapters: p_2): QuestionFragment.OnInputCurrency {
        var __typename: String? = null

        while (true) {
            // Only "__typename", index 0, is consumed here; any other result breaks out.
            when (reader.h1(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment's fields
        reader.m0()
        val inputCurrencyFragment = SurveyQuestionAdapter2.a(reader, customScalarAdapters)

        // Throws NullPointerException if __typename was absent.
        return QuestionFragment.OnInputCurrency(
            __typename = __typename!!,
            inputCurrencyFragment = inputCurrencyFragment
        )
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: QuestionFragment.OnInputCurrency) {
        writer.r0("__typename")
        d_2.a.b(writer, customScalarAdapters, value.__typename)
        // Fragment fields follow __typename unkeyed, the order a reads.
        SurveyQuestionAdapter2.b(writer, customScalarAdapters, value.inputCurrencyFragment)
    }
}
