/*
 * Writes a QuestionResponse as two required string fields, questionId then response, into an
 * object the caller has already opened. Neither field is Optional, so both keys appear on every
 * call; fromJson only throws.
 */
package app.adapters

import app.graphql.input.QuestionResponse
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuestionResponseInputAdapter : Adapter<QuestionResponse> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionResponse {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionResponse) {
        writer.name("questionId")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.questionId
        )
        // For example, questionId "q1" with response "yes" gives
        // "questionId":"q1","response":"yes".
        writer.name("response")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.response
        )
    }
}
