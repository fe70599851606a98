/*
 * Reads and writes the user object of UserCompletedDemographicQuestionsQuery. It holds one
 * required boolean, "completedDemographicQuestions", and UserDataAdapter reaches it through
 * obj().nullable().
 */
package app.graphql.adapter

import app.graphql.UserCompletedDemographicQuestionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CompletedQuestionsAdapter : Adapter<UserCompletedDemographicQuestionsQuery.User> {
    private val RESPONSE_FIELDS = listOf(
        "completedDemographicQuestions"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCompletedDemographicQuestionsQuery.User {
        var completedDemographicQuestions: Boolean? = null

        while(true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // BooleanAdapter reads a JSON boolean, so a null value fails here rather than
                // leaving the variable null.
                0 -> completedDemographicQuestions = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the key never appeared, !! throws, so a built User always holds an actual true or
        // false.
        return UserCompletedDemographicQuestionsQuery.User(
            completedDemographicQuestions = completedDemographicQuestions!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCompletedDemographicQuestionsQuery.User) {
        writer.name("completedDemographicQuestions")
        // Writes the key and its boolean into the object that the caller's obj() wrapper has
        // already opened.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.completedDemographicQuestions)
    }
}
