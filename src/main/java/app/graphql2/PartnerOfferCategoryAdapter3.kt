/*
 * Converts SlimPartnerOfferCategoriesFragment, a category with an id, a name, its partner offers,
 * display metadata and an optional priority, between JSON and the model. fromJson collects each
 * field by its index in RESPONSE_NAMES, in whatever order the fields arrive, then builds the model
 * and requires every field except priorityOrder. toJson writes the five fields in list order.
 * Nested objects go to PartnerOffersAdapter and DisplayMetadataAdapter.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object PartnerOfferCategoryAdapter3 : Adapter<SlimPartnerOfferCategoriesFragment> {
    /**
     * Each name's position is the index that fromJson's when branches on, so reordering this list
     * means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "myPartnerOffers1",
        "displayMetadata",
        "priorityOrder",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SlimPartnerOfferCategoriesFragment {
        var id: String? = null
        var name: String? = null
        var myPartnerOffers1: SlimPartnerOfferCategoriesFragment.MyPartnerOffers1? = null
        var displayMetadata: SlimPartnerOfferCategoriesFragment.DisplayMetadata? = null
        var priorityOrder: Int? = null
        // Reading is by name, not by position: {"name":…, "id":…} fills the same variables as the
        // reverse order.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)

                2 -> {
                    // Plain obj() is used here because PartnerOffersAdapter never rewinds, and it
                    // has no nullable() wrapper, so this field is expected to be an object.
                    myPartnerOffers1 = PartnerOffersAdapter.obj().fromJson(
                        reader,
                        customScalarAdapters,
                    )
                }

                3 -> {
                    // obj(true) buffers the displayMetadata object because DisplayMetadataAdapter
                    // rewinds the reader to hand that object to its fragment adapter.
                    displayMetadata = DisplayMetadataAdapter.obj(
                        true,
                    ).fromJson(reader, customScalarAdapters)
                }

                4 -> priorityOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        // If id, name, myPartnerOffers1 or displayMetadata is left null, the matching !! throws
        // NullPointerException. priorityOrder may stay null; for example, a category without that
        // field is built with priorityOrder = null.
        return SlimPartnerOfferCategoriesFragment(
            id = id!!,
            name = name!!,
            myPartnerOffers1 = myPartnerOffers1!!,
            displayMetadata = displayMetadata!!,
            priorityOrder = priorityOrder,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SlimPartnerOfferCategoriesFragment,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("myPartnerOffers1")
        PartnerOffersAdapter.obj().toJson(writer, customScalarAdapters, value.myPartnerOffers1)
        writer.name("displayMetadata")
        // The write side uses the same obj(true) wrapper as the read side, which opens the object
        // that DisplayMetadataAdapter fills.
        DisplayMetadataAdapter.obj(true).toJson(
            writer,
            customScalarAdapters,
            value.displayMetadata,
        )
        // priorityOrder is written even when it is null, producing "priorityOrder": null.
        writer.name("priorityOrder")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.priorityOrder)
    }
}
