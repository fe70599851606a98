package app.graphql.adapter

import app.graphql.ActiveExperimentsQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object ActiveExperimentsAdapter2 :
    b_2<ActiveExperimentsQuery.User2> {

    private val RESPONSE_NAMES = listOf("activeExperiments")


    /**
     * activeExperiments may stay null, and User2 is built either way.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): ActiveExperimentsQuery.User2 {
        var activeExperiments: List<ActiveExperimentsQuery.ActiveExperiment>? = null
        while (reader.h1(RESPONSE_NAMES) == 0) {
            activeExperiments = d_2.b(d_2.a(d_2.c(
                CampaignAdapter, true))).a(reader, customScalarAdapters)
        }
        return ActiveExperimentsQuery.User2(
            activeExperiments
        )
    }


    /**
     * CampaignAdapter has the same d_2.c/d_2.a/d_2.b wrapping here as in a(), so change both
     * together.
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: ActiveExperimentsQuery.User2) {

        writer.r0("activeExperiments")
        d_2.b(d_2.a(d_2.c(CampaignAdapter, true))).b(writer, customScalarAdapters, value.activeExperiments)
    }
}
