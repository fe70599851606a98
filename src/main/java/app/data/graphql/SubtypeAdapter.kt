/*
 * Builds QuestionFragment.OnInputCurrency from a question object in two passes over the same
 * object: __typename first, then the whole object again through SurveyQuestionAdapter2 for
 * inputCurrencyFragment. toJson mirrors this by writing __typename and then letting
 * SurveyQuestionAdapter2 add its fields to the same open object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SubtypeAdapter : Adapter<QuestionFragment.OnInputCurrency> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionFragment.OnInputCurrency {
        var __typename: String? = null

        // selectName skips any other key, leaving it for SurveyQuestionAdapter2 after the rewind.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment's fields
        reader.rewind()
        val inputCurrencyFragment = SurveyQuestionAdapter2.fromJson(reader, customScalarAdapters)

        // A missing __typename makes the !! throw NullPointerException.
        return QuestionFragment.OnInputCurrency(
            __typename = __typename!!,
            inputCurrencyFragment = inputCurrencyFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionFragment.OnInputCurrency) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields follow __typename unkeyed, the order fromJson reads.
        SurveyQuestionAdapter2.toJson(writer, customScalarAdapters, value.inputCurrencyFragment)
    }
}
