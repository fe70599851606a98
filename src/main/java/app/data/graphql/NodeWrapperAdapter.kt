/*
 * Converts QuestionFragment.OnInputNumber to and from JSON. The object carries __typename next to
 * the fields that TaskDetailFragmentAdapter handles. fromJson takes __typename in a first pass,
 * rewinds, and then lets TaskDetailFragmentAdapter read the object again from the top. toJson
 * writes __typename followed by that adapter's output into the same object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for converting [QuestionFragment.OnInputNumber]
 */
object NodeWrapperAdapter : Adapter<QuestionFragment.OnInputNumber> {
    /**
     * The only field matched directly here is __typename, at index 0.
     */
    private val FIELD_NAMES = listOf("__typename")

    override
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionFragment.OnInputNumber {
        var typename: String? = null
        while (true) {
            // Reading ends as soon as selectName returns something other than 0.
            when (reader.selectName(FIELD_NAMES)
            ) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding gives TaskDetailFragmentAdapter every field of the object, including any
        // before __typename.
        reader.rewind()
        val inputNumberFragment = TaskDetailFragmentAdapter.fromJson(reader, customScalarAdapters)
        // typename!! throws a NullPointerException when the JSON had no __typename.
        return QuestionFragment.OnInputNumber(
                __typename = typename!!,
                inputNumberFragment = inputNumberFragment
        )
    }

    override
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionFragment.OnInputNumber) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        TaskDetailFragmentAdapter.toJson(writer, customScalarAdapters, value.inputNumberFragment)
    }
}
