/*
 * Converts the myPartnerOffers1 object, whose only field is the nodes list, between JSON and
 * MyPartnerOffers1. Each element goes to PartnerOfferNodeAdapter through wrappers that buffer the
 * element object for that adapter's rewind. The wrappers let the elements and the list itself be
 * null. PartnerOfferCategoryAdapter3 reaches this adapter through a plain obj().
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PartnerOffersAdapter : Adapter<SlimPartnerOfferCategoriesFragment.MyPartnerOffers1> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SlimPartnerOfferCategoriesFragment.MyPartnerOffers1 {
        // Stays null when nodes is absent, so a missing list and "nodes": null both give
        // MyPartnerOffers1(nodes = null).
        var nodes: List<SlimPartnerOfferCategoriesFragment.Node>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // The wrappers apply from the inside out: obj(true) buffers each node,
                    // nullable() admits null elements, list() reads the array and the outer
                    // nullable() admits a null field; for example, "nodes": [] gives an empty list
                    // and never calls PartnerOfferNodeAdapter.
                    nodes = PartnerOfferNodeAdapter.obj(true).nullable().list().nullable().fromJson(
                        reader,
                        customScalarAdapters,
                    ) as List<SlimPartnerOfferCategoriesFragment.Node>?
                }

                else -> break@loop
            }
        }
        return SlimPartnerOfferCategoriesFragment.MyPartnerOffers1(nodes = nodes)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SlimPartnerOfferCategoriesFragment.MyPartnerOffers1,
    ) {
        writer.name("nodes")
        // Writing uses the same chain, so a null list is written as JSON null and each node is
        // wrapped in its own object around PartnerOfferNodeAdapter's output.
        PartnerOfferNodeAdapter.obj(true).nullable().list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.nodes,
        )
    }
}
