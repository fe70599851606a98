/*
 * Decodes one entry of the account task list. It reads __typename, rewinds to the start of the
 * same object and hands it to CompletionDetailsAdapter for accountTaskFragment.
 * AccountTasksAdapter reaches this adapter through ObjectAdapter with buffering on, which opens
 * the object and makes the rewind possible. On writing, that wrapper also opens and closes the
 * object around toJson.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TaskItemAdapter : Adapter<AccountTaskListFragment.AccountTask> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountTaskListFragment.AccountTask {
        var __typename: String? = null

        // Only __typename is taken in this pass; the loop ends at -1 when the object's keys are
        // used up.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment's fields
        reader.rewind()
        val accountTaskFragment = CompletionDetailsAdapter.fromJson(reader, customScalarAdapters)

        return AccountTaskListFragment.AccountTask(
            __typename = __typename!!,
            accountTaskFragment = accountTaskFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountTaskListFragment.AccountTask) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields follow __typename with no key of their own, matching the read
        // order in fromJson.
        CompletionDetailsAdapter.toJson(writer, customScalarAdapters, value.accountTaskFragment)
    }
}
