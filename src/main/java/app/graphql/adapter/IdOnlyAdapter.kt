/*
 * Reads and writes SharedUserIdQuery.SharedUser, an object holding a single required string "id",
 * using StringAdapter in both directions.
 */
package app.graphql.adapter

import app.graphql.SharedUserIdQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdOnlyAdapter :
    Adapter<SharedUserIdQuery.SharedUser> {

    private val RESPONSE_NAMES = listOf("id")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SharedUserIdQuery.SharedUser {
        var id: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            id = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // id!! throws NullPointerException when no "id" key was read, so every SharedUser built
        // here carries an id. AddressHolderAdapter, by contrast, lets its id be null.
        return SharedUserIdQuery.SharedUser(
            id!!
        )
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SharedUserIdQuery.SharedUser) {

        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
