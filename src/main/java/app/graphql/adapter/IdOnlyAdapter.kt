package app.graphql.adapter

import app.graphql.SharedUserIdQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object IdOnlyAdapter :
    b_2<SharedUserIdQuery.SharedUser> {

    private val RESPONSE_NAMES = listOf("id")


    /**
     * id!! throws NullPointerException when the loop never assigns it, so a SharedUser is never
     * built without an id.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): SharedUserIdQuery.SharedUser {
        var id: String? = null
        while (reader.h1(RESPONSE_NAMES) == 0) {
            id = d_2.a.a(reader, customScalarAdapters)
        }
        return SharedUserIdQuery.SharedUser(
            id!!
        )
    }


    override fun b(writer: g_2, customScalarAdapters: p_2, value: SharedUserIdQuery.SharedUser) {

        writer.r0("id")
        d_2.a.b(writer, customScalarAdapters, value.id)
    }
}
