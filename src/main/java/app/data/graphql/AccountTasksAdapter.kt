package app.data.graphql

import app.graphql.input.DateTimeScalars
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import java.util.Date
import l8.f_2
import l8.g_2

/**
 * Reads accountTaskList, accountTasks and completedAt; only accountTaskList is required.
 */
public object AccountTasksAdapter : b_2<AccountTaskListFragment> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "accountTaskList",
        "accountTasks",
        "completedAt",
    )

    override fun a(reader: f_2, customScalarAdapters: p_2): AccountTaskListFragment {
        var accountTaskList: String? = null
        var accountTasks: List<AccountTaskListFragment.AccountTask>? = null
        var completedAt: Date? = null

        while (true) {
            when (reader.h1(RESPONSE_NAMES)) {
                0 -> accountTaskList = d_2.a.a(reader, customScalarAdapters)
                // Each list entry is read by TaskItemAdapter; b uses the same adapter chain for
                // writing.
                1 -> accountTasks = d_2.b(d_2.a(d_2.c(TaskItemAdapter, true))).a(reader, customScalarAdapters)
                // completedAt uses the Date adapter obtained from customScalarAdapters for
                // DateTimeScalars.dateTime.
                2 -> completedAt = d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTime)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // accountTaskList!! throws NullPointerException if absent; missing accountTasks or
        // completedAt stay null.
        return AccountTaskListFragment(
            accountTaskList = accountTaskList!!,
            accountTasks = accountTasks,
            completedAt = completedAt
        )
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: AccountTaskListFragment) {
        writer.r0("accountTaskList")
        d_2.a.b(writer, customScalarAdapters, value.accountTaskList)
        writer.r0("accountTasks")
        d_2.b(d_2.a(d_2.c(TaskItemAdapter, true))).b(writer, customScalarAdapters, value.accountTasks)
        writer.r0("completedAt")
        // Uses the same dateTime adapter lookup as the read in a.
        d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTime)).b(writer, customScalarAdapters, value.completedAt)
    }
}
