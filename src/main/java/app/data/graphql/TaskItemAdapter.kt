package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Adapter for one entry of accountTasks; its remaining fields come from CompletionDetailsAdapter.
 */
public object TaskItemAdapter : b_2<AccountTaskListFragment.AccountTask> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun a(reader: f_2, customScalarAdapters: p_2): AccountTaskListFragment.AccountTask {
        var __typename: String? = null

        while (true) {
            // Branch 0 matches the position of "__typename" in RESPONSE_NAMES; any other result
            // ends the loop.
            when (reader.h1(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment's fields
        reader.m0()
        val accountTaskFragment = CompletionDetailsAdapter.a(reader, customScalarAdapters)

        // Throws NullPointerException when __typename never arrived.
        return AccountTaskListFragment.AccountTask(
            __typename = __typename!!,
            accountTaskFragment = accountTaskFragment
        )
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: AccountTaskListFragment.AccountTask) {
        writer.r0("__typename")
        d_2.a.b(writer, customScalarAdapters, value.__typename)
        // The fragment's fields follow __typename with no key of their own, matching the read
        // order in a.
        CompletionDetailsAdapter.b(writer, customScalarAdapters, value.accountTaskFragment)
    }
}
