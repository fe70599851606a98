/*
 * Converts the user object of the completed-date task list query between JSON and
 * AccountTasksListCompletedDateQuery.AccountTasksUser, which holds one optional accountTaskLists
 * object. Reading and writing both hand that object to NodesListAdapter through the same
 * NullableAdapter and unbuffered ObjectAdapter chain, so JSON null and a null property map to each
 * other.
 */
package app.graphql.adapter

import app.graphql.AccountTasksListCompletedDateQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AccountTaskListsAdapter : Adapter<AccountTasksListCompletedDateQuery.AccountTasksUser> {
    private val RESPONSE_NAMES = listOf("accountTaskLists")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AccountTasksListCompletedDateQuery.AccountTasksUser {
        // Stays null when the field is absent or explicitly null, and no non-null check follows
        // before the user is built.
        var accountTaskLists: AccountTasksListCompletedDateQuery.AccountTaskLists? = null
        while (true) {
            // Index 0 is the only name handled; any other selectName result ends the loop, and the
            // object is built from whatever was read so far.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> accountTaskLists =
                    NullableAdapter(ObjectAdapter(NodesListAdapter, false)).fromJson(
                        reader,
                        customScalarAdapters
                    )

                else -> break
            }
        }
        return AccountTasksListCompletedDateQuery.AccountTasksUser(
            accountTaskLists
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AccountTasksListCompletedDateQuery.AccountTasksUser,
    ) {
        // Only a name and value are written, so the caller must already have begun the enclosing
        // JSON object.
        writer.name("accountTaskLists")
        NullableAdapter(ObjectAdapter(NodesListAdapter, false)).toJson(
            writer,
            customScalarAdapters,
            value.accountTaskLists
        )
    }
}
