/*
 * Converts a partner bid between GraphQL JSON and PartnerBidFragment. fromJson collects fields by
 * their index in RESPONSE_NAMES and then builds the fragment, insisting on id and partner. toJson
 * writes all eight fields back in list order. Nested objects go through ObjectAdapter with
 * buffering on, which opens and closes each nested object and first reads it whole so the inner
 * adapter can rewind it. Dates use the DateTimeScalars.dateTimeType scalar adapter.
 */
package app.data.graphql

import app.graphql.input.DateTimeScalars
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.Date

object OfferDetailsAdapter : Adapter<PartnerBidFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerBidFragment {
        var id: String? = null
        var name: String? = null
        var partner: PartnerBidFragment.Partner? = null
        var partnerOffer: PartnerBidFragment.PartnerOffer? = null
        var activeFrom: Date? = null
        var activeTo: Date? = null
        var reward: PartnerBidFragment.Reward? = null
        var alteFenContainers: List<PartnerBidFragment.AlteFenContainer>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id and partner are read with non-null adapters; every other field accepts a JSON
                // null.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            // Buffering lets TypenameNodeAdapter rewind within the partner object if it needs to;
            // there is no NullableAdapter wrapper here, unlike partnerOffer and reward.
            2 -> partner = ObjectAdapter(TypenameNodeAdapter, true)
                    .fromJson(reader, customScalarAdapters)
                3 -> partnerOffer = NullableAdapter(ObjectAdapter(NodeFragmentAdapter, true))
                    .fromJson(reader, customScalarAdapters)
                4 -> activeFrom = NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType))
                    .fromJson(reader, customScalarAdapters)
                5 -> activeTo = NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType))
                    .fromJson(reader, customScalarAdapters)
                6 -> reward = NullableAdapter(ObjectAdapter(ErrorFragmentAdapter, true))
                    .fromJson(reader, customScalarAdapters)
                // A JSON null stays null and an empty array gives an empty list. Each array
                // element is read as its own buffered object by ObjectWithTypenameAdapter.
                7 -> alteFenContainers = NullableAdapter(ListAdapter(ObjectAdapter(ObjectWithTypenameAdapter, true)))
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The !! on id and partner throws NullPointerException when that key was absent. For
        // example, a bid without "partner" fails here instead of returning a fragment.
        return PartnerBidFragment(
            id = id!!,
            name = name,
            partner = partner!!,
            partnerOffer = partnerOffer,
            activeFrom = activeFrom,
            activeTo = activeTo,
            reward = reward,
            alteFenContainers = alteFenContainers
        )
    }

    /**
     * Writes field names and values only; the enclosing braces come from whoever called this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartnerBidFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("partner")
        ObjectAdapter(TypenameNodeAdapter, true)
            .toJson(writer, customScalarAdapters, value.partner)
        writer.name("partnerOffer")
        NullableAdapter(ObjectAdapter(NodeFragmentAdapter, true))
            .toJson(writer, customScalarAdapters, value.partnerOffer)
        writer.name("activeFrom")
        NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType))
            .toJson(writer, customScalarAdapters, value.activeFrom)
        writer.name("activeTo")
        NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType))
            .toJson(writer, customScalarAdapters, value.activeTo)
        writer.name("reward")
        NullableAdapter(ObjectAdapter(ErrorFragmentAdapter, true))
            .toJson(writer, customScalarAdapters, value.reward)
        writer.name("alteFenContainers")
        NullableAdapter(ListAdapter(ObjectAdapter(ObjectWithTypenameAdapter, true)))
            .toJson(writer, customScalarAdapters, value.alteFenContainers)
    }

    /**
     * Indices here must line up with the branches in fromJson: "activeFrom" is 4 and "reward" is
     * 6.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "partner", "partnerOffer", "activeFrom", "activeTo", "reward", "alteFenContainers")
}
