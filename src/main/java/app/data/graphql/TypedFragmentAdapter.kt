/*
 * Reads and writes the OnInputBoolean case of QuestionFragment by pairing its __typename with a
 * fragment that TrueFalseQuestionAdapter parses from the same JSON object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedFragmentAdapter : Adapter<QuestionFragment.OnInputBoolean> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionFragment.OnInputBoolean {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment adapter reads it as well
        reader.rewind()
        // This relies on a reader that can rewind, such as the buffered one ObjectAdapter(...,
        // true) supplies; TrueFalseQuestionAdapter then reads the object from its first field.
        val inputBooleanFragment = TrueFalseQuestionAdapter.fromJson(reader, customScalarAdapters)

        // __typename is required; if the key was missing, the !! throws NullPointerException.
        return QuestionFragment.OnInputBoolean(
            __typename = __typename!!,
            inputBooleanFragment = inputBooleanFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionFragment.OnInputBoolean) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields go into the same object right after __typename, so the output
        // stays one flat object.
        TrueFalseQuestionAdapter.toJson(writer, customScalarAdapters, value.inputBooleanFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
