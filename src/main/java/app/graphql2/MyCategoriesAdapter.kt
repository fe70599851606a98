/*
 * Converts the myCategories object, whose only field is the nodes list, between JSON and
 * MyCategories. Each list element goes to CategoryNodeAdapter2. The wrapping lets both the list
 * and its elements be null and buffers every element object, which that adapter needs for its
 * rewind.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MyCategoriesAdapter : Adapter<PartnerOfferCategoriesUserFragment.MyCategories> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PartnerOfferCategoriesUserFragment.MyCategories {
        // Stays null when the object has no nodes name, so a missing list and an explicit null
        // both give MyCategories(nodes = null).
        var nodes: List<PartnerOfferCategoriesUserFragment.CategoryNode>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // The wrappers apply from the inside out: obj(true) buffers each node object,
                    // nullable() admits null elements, list() reads the JSON array and the outer
                    // nullable() admits a null field; for example, "nodes": null returns null
                    // without calling CategoryNodeAdapter2.
                    nodes = CategoryNodeAdapter2.obj(true).nullable().list().nullable().fromJson(
                        reader,
                        customScalarAdapters,
                    ) as List<PartnerOfferCategoriesUserFragment.CategoryNode>?
                }

                else -> break@loop
            }
        }
        return PartnerOfferCategoriesUserFragment.MyCategories(nodes = nodes)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PartnerOfferCategoriesUserFragment.MyCategories,
    ) {
        writer.name("nodes")
        // The same wrapper chain is used for writing, so a null list is written as JSON null and
        // each node is written inside its own object.
        CategoryNodeAdapter2.obj(true).nullable().list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.nodes,
        )
    }
}
