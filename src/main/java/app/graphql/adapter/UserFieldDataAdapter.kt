package app.graphql.adapter

import app.graphql.AccountTasksQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object UserFieldDataAdapter : b_2<AccountTasksQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("user")

    /**
     * Absent or null user leaves Data.user null; nothing here throws for a missing key.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): AccountTasksQuery.Data {
        var _user: AccountTasksQuery.User2? = null
        while(true) {
            when(reader.h1(RESPONSE_NAMES)) {
                0 -> _user = d_2.b(d_2.c(AccountTaskListsAdapter2, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return AccountTasksQuery.Data(
            user = _user
        )
    }

    /**
     * Keep this chain identical to the read path above.
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: AccountTasksQuery.Data) {
        writer.r0("user")
        d_2.b(d_2.c(AccountTaskListsAdapter2, false)).b(writer, customScalarAdapters, value.user)

    }
}
