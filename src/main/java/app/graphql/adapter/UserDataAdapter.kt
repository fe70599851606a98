/*
 * Reads and writes the data of UserCompletedDemographicQuestionsQuery, whose only field, "user",
 * is an optional object parsed by CompletedQuestionsAdapter.
 */
package app.graphql.adapter

import app.graphql.UserCompletedDemographicQuestionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserDataAdapter : Adapter<UserCompletedDemographicQuestionsQuery.Data> {
    private val RESPONSE_FIELDS = listOf(
        "user"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCompletedDemographicQuestionsQuery.Data {
        var user: UserCompletedDemographicQuestionsQuery.User? = null

        while(true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // nullable() outside obj() turns a JSON null user into null before any object is
                // opened, so CompletedQuestionsAdapter only ever sees real objects.
                0 -> user = CompletedQuestionsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing "user" key also gives null here; only the nested boolean is required.
        return UserCompletedDemographicQuestionsQuery.Data(
            user = user
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCompletedDemographicQuestionsQuery.Data) {
        writer.name("user")
        // A null user is written as the key followed by a JSON null.
        CompletedQuestionsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
}
