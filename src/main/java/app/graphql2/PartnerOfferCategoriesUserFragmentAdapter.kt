/*
 * Converts the user fragment's single myCategories field between JSON and
 * PartnerOfferCategoriesUserFragment. The nested object goes to MyCategoriesAdapter, which passes
 * each node to CategoryNodeAdapter2, so this adapter is the top of that chain. Reading and writing
 * use the same wrapper on MyCategoriesAdapter.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PartnerOfferCategoriesUserFragmentAdapter : Adapter<PartnerOfferCategoriesUserFragment> {
    val RESPONSE_NAMES: List<String> = listOf("myCategories")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PartnerOfferCategoriesUserFragment {
        // Stays null if the myCategories name never appears, so a missing field decodes the same
        // as a JSON null.
        var myCategories: PartnerOfferCategoriesUserFragment.MyCategories? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // Plain obj() without buffering is enough because MyCategoriesAdapter reads
                    // straight through without rewinding, and nullable() lets "myCategories": null
                    // decode to null.
                    myCategories = MyCategoriesAdapter.obj().nullable().fromJson(
                        reader,
                        customScalarAdapters,
                    )
                }

                else -> break@loop
            }
        }
        return PartnerOfferCategoriesUserFragment(myCategories = myCategories)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PartnerOfferCategoriesUserFragment,
    ) {
        // The name is always written, so a null value comes out as "myCategories": null rather
        // than being left out.
        writer.name("myCategories")
        MyCategoriesAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.myCategories,
        )
    }
}
