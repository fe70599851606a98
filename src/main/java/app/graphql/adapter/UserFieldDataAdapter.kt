/*
 * Maps AccountTasksQuery.Data, a single nullable user key, to and from JSON. The user object is
 * delegated to AccountTaskListsAdapter2, which is wrapped as nullable and read unbuffered. A
 * missing or null user yields null, and a null user is written as JSON null.
 */
package app.graphql.adapter

import app.graphql.AccountTasksQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserFieldDataAdapter : Adapter<AccountTasksQuery.Data> {
    /**
     * Index 0 from selectName stands for user.
     */
    private val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountTasksQuery.Data {
        var _user: AccountTasksQuery.User? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // The object is read directly from the stream, because the false flag turns off
                // buffering.
                0 -> _user = NullableAdapter(ObjectAdapter(AccountTaskListsAdapter2, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AccountTasksQuery.Data(
            user = _user
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountTasksQuery.Data) {
        writer.name("user")
        NullableAdapter(ObjectAdapter(AccountTaskListsAdapter2, false)).toJson(writer, customScalarAdapters, value.user)

    }
}
