package app.graphql.adapter

import app.graphql.UserAddressQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object AddressHolderAdapter :
    b_2<UserAddressQuery.User2> {

    private val RESPONSE_NAMES = listOf("id", "addresses")


    override fun a(reader: f_2, customScalarAdapters: p_2): UserAddressQuery.User2 {
        var id: String? = null
        var addresses: List<UserAddressQuery.Address>? = null
        while (true) {
            // Branch 0 reads id and branch 1 reads addresses, in RESPONSE_NAMES order. Any other
            // value ends the loop, and fields never matched stay null.
            when (reader.h1(RESPONSE_NAMES)) {
                0 -> id = d_2.i.a(reader, customScalarAdapters)
                1 -> addresses = d_2.b(d_2.a(d_2.c(
                    ViewerAdapter,
                    true
                ))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return UserAddressQuery.User2(
            id,
            addresses
        )
    }


    /**
     * id uses d_2.i in both directions, unlike IdOnlyAdapter, which uses d_2.a for its id.
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: UserAddressQuery.User2) {

        writer.r0("id")
        d_2.i.b(writer, customScalarAdapters, value.id)

        writer.r0("addresses")
        d_2.b(d_2.a(d_2.c(ViewerAdapter, true))).b(writer, customScalarAdapters, value.addresses)
    }
}
