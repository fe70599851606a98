package app.graphql.adapter

import app.graphql.ActiveExperimentsQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object UserFieldAdapter2 :
    b_2<ActiveExperimentsQuery.Data> {

    private val RESPONSE_NAMES = listOf("user")


    /**
     * user stays null if h1 never returns 0, and Data is built with that null without any check.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): ActiveExperimentsQuery.Data {
        var user: ActiveExperimentsQuery.User2? = null
        while (reader.h1(RESPONSE_NAMES) == 0) {
            user = d_2.b(d_2.d(ActiveExperimentsAdapter2, false, 1, null)).a(reader, customScalarAdapters)
        }
        return ActiveExperimentsQuery.Data(
            user
        )
    }


    override fun b(writer: g_2, customScalarAdapters: p_2, value: ActiveExperimentsQuery.Data) {

        writer.r0("user")
        // Uses the same wrapper chain around ActiveExperimentsAdapter2 as a(), so both must change
        // together.
        d_2.b(d_2.d(ActiveExperimentsAdapter2, false, 1, null)).b(writer, customScalarAdapters, value.user)
    }
}
