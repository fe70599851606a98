package app.graphql.adapter

import app.graphql.AccountTasksListCompletedDateQuery
import graphql.adapter.Adapter
import graphql.adapter.Adapters
import graphql.adapter.CustomScalarAdapters
import graphql.json.JsonReader
import graphql.json.JsonWriter

/**
 * Reads the accountTaskLists field of the user object in AccountTasksListCompletedDateQuery.
 */
object AccountTaskListsAdapter : Adapter<AccountTasksListCompletedDateQuery.AccountTasksUser> {
    private val RESPONSE_NAMES = listOf("accountTaskLists")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AccountTasksListCompletedDateQuery.AccountTasksUser {
        var accountTaskLists: AccountTasksListCompletedDateQuery.AccountTaskLists? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NodesListAdapter runs only for a non-null value. A null or absent key leaves
                // accountTaskLists null.
                0 -> accountTaskLists =
                    Adapters.nullable(Adapters.adapter(NodesListAdapter)).fromJson(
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
        // The key is always written, even when accountTaskLists is null.
        writer.name("accountTaskLists")
        Adapters.nullable(Adapters.adapter(NodesListAdapter)).toJson(
            writer,
            customScalarAdapters,
            value.accountTaskLists
        )
    }
}
