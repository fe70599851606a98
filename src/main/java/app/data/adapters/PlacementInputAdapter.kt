package app.data.adapters

import app.graphql.adapters.PartnerIdInputAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.FavoritePartnerMutation

object PlacementInputAdapter : b_2<FavoritePartnerMutation> {
    /**
     * This adapter is input-only. Reading always throws, so it must never be used to parse a
     * response.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): FavoritePartnerMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: FavoritePartnerMutation) {
        // Only the input field is written.
        writer.r0("input")
        d_2.c(PartnerIdInputAdapter, false).b(writer, customScalarAdapters, value.input)
    }
}
