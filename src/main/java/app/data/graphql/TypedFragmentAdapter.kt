package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Holds __typename together with a fragment parsed from the same JSON object, not from a nested
 * one.
 */
object TypedFragmentAdapter : b_2<InputFragment.OnInputBoolean> {
    override fun a(reader: f_2, customScalarAdapters: p_2): InputFragment.OnInputBoolean {
        var typename: String? = null

        while (true) {
            when (reader.h1(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment adapter reads it as well
        reader.m0()
        val inputBooleanFragment = TrueFalseQuestionAdapter.a(reader, customScalarAdapters)

        // The !! throws if __typename was absent from the object.
        return InputFragment.OnInputBoolean(
            typename = typename!!,
            inputBooleanFragment = inputBooleanFragment
        )
    }

    /**
     * The fragment's fields are written into this same object, with no key of their own.
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: InputFragment.OnInputBoolean) {
        writer.r0("__typename")
        d_2.a.b(writer, customScalarAdapters, value.typename)
        TrueFalseQuestionAdapter.b(writer, customScalarAdapters, value.inputBooleanFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
