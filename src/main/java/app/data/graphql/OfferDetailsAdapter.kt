package app.data.graphql

import app.graphql.input.DateTimeScalars
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import java.util.Date

/**
 * Reads and writes PartnerBidFragment field by field. Only id and partner must be present in the
 * response; every other field is optional.
 */
object OfferDetailsAdapter : b_2<PartnerBidFragment> {
    override fun a(reader: f_2, customScalarAdapters: p_2): PartnerBidFragment {
        var id: String? = null
        var name: String? = null
        var partner: PartnerBidFragment.Partner2? = null
        var partnerOffer: PartnerBidFragment.PartnerOffer? = null
        var activeFrom: Date? = null
        var activeTo: Date? = null
        var reward: PartnerBidFragment.Reward? = null
        var alteFenContainers: List<PartnerBidFragment.AlteFenContainer>? = null

        // Each branch number is a position in RESPONSE_NAMES, so reordering that list without
        // renumbering the branches would put values into the wrong fields. Any other result ends
        // the loop, and a repeated field overwrites the earlier value.
        while (true) {
            when (reader.h1(RESPONSE_NAMES)) {
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                1 -> name = d_2.i.a(reader, customScalarAdapters)
            2 -> partner = d_2.c(Partner2Adapter, true)
                    .a(reader, customScalarAdapters)
                3 -> partnerOffer = d_2.b(d_2.c(PartnerOfferAdapter, true))
                    .a(reader, customScalarAdapters)
                4 -> activeFrom = d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType))
                    .a(reader, customScalarAdapters)
                5 -> activeTo = d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType))
                    .a(reader, customScalarAdapters)
                6 -> reward = d_2.b(d_2.c(RewardAdapter, true))
                    .a(reader, customScalarAdapters)
                7 -> alteFenContainers = d_2.b(d_2.a(d_2.c(AlteFenContainerAdapter, true)))
                    .a(reader, customScalarAdapters)
                else -> break
            }
        }

        // If id or partner is missing, the !! throws a NullPointerException. Every other absent
        // field simply stays null.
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
     * Writes the keys in RESPONSE_NAMES order, using the same adapter chain for each field as the
     * reader does.
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: PartnerBidFragment) {
        writer.r0("id")
        d_2.a.b(writer, customScalarAdapters, value.id)
        writer.r0("name")
        d_2.i.b(writer, customScalarAdapters, value.name)
        writer.r0("partner")
        d_2.c(Partner2Adapter, true)
            .b(writer, customScalarAdapters, value.partner)
        writer.r0("partnerOffer")
        d_2.b(d_2.c(PartnerOfferAdapter, true))
            .b(writer, customScalarAdapters, value.partnerOffer)
        writer.r0("activeFrom")
        d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType))
            .b(writer, customScalarAdapters, value.activeFrom)
        writer.r0("activeTo")
        d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType))
            .b(writer, customScalarAdapters, value.activeTo)
        writer.r0("reward")
        d_2.b(d_2.c(RewardAdapter, true))
            .b(writer, customScalarAdapters, value.reward)
        writer.r0("alteFenContainers")
        d_2.b(d_2.a(d_2.c(AlteFenContainerAdapter, true)))
            .b(writer, customScalarAdapters, value.alteFenContainers)
    }

    private val RESPONSE_NAMES = listOf("id", "name", "partner", "partnerOffer", "activeFrom", "activeTo", "reward", "alteFenContainers")
}
