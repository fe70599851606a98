/*
 * Reads and writes the account task list object field by field. fromJson collects accountTaskList,
 * accountTasks and completedAt in whatever order the keys arrive, then builds an
 * AccountTaskListFragment. toJson writes the three keys back in a fixed order. List entries go
 * through TaskItemAdapter and the date goes through the dateTime custom scalar adapter, so both
 * directions must use the same adapters for a round trip to match.
 */
package app.data.graphql

import app.graphql.input.DateTimeScalars
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.Date

public object AccountTasksAdapter : Adapter<AccountTaskListFragment> {
    /**
     * Each name's position here is the index selectName returns, so it must match the when
     * branches: accountTaskList is 0, accountTasks 1, completedAt 2.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "accountTaskList",
        "accountTasks",
        "completedAt",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountTaskListFragment {
        var accountTaskList: String? = null
        var accountTasks: List<AccountTaskListFragment.AccountTask?>? = null
        var completedAt: Date? = null

        // selectName returns -1 once the object runs out of keys, which ends the loop; a repeated
        // key overwrites the value read earlier.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> accountTaskList = StringAdapter.fromJson(reader, customScalarAdapters)
                // Each list entry is read by TaskItemAdapter; toJson uses the same adapter chain for
                // writing.
                1 -> accountTasks = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(TaskItemAdapter, true)))).fromJson(reader, customScalarAdapters)
                // completedAt uses the Date adapter obtained from customScalarAdapters for
                // DateTimeScalars.dateTimeType.
                2 -> completedAt = NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without accountTaskList makes the !! throw NullPointerException, while the
        // list and completedAt may stay null.
        return AccountTaskListFragment(
            accountTaskList = accountTaskList!!,
            accountTasks = accountTasks,
            completedAt = completedAt
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountTaskListFragment) {
        writer.name("accountTaskList")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountTaskList)
        writer.name("accountTasks")
        NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(TaskItemAdapter, true)))).toJson(writer, customScalarAdapters, value.accountTasks)
        writer.name("completedAt")
        // Uses the same dateTime adapter lookup as the read in fromJson.
        NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType)).toJson(writer, customScalarAdapters, value.completedAt)
    }
}
