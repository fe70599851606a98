package app.adapters

import app.graphql.input.ClientEventInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Shared by the single-event and batch input adapters, so a field change here alters every event
 * payload.
 */
object AdOfferInputAdapter : b_2<ClientEventInput> {
    override fun a(reader: f_2, customScalarAdapters: p_2): ClientEventInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: ClientEventInput) {
        // requestId and name are always written, ahead of any optional field.
        writer.r0("requestId")
        d_2.a.b(
            writer,
            customScalarAdapters,
            value.requestId
        )
        writer.r0("name")
        d_2.a.b(
            writer,
            customScalarAdapters,
            value.name
        )
        // Optional fields are only written when present.
        if (value.partnerOfferId is g0_2.c_2) {
            writer.r0("partnerOfferId")
            d_2.e(d_2.i).b(
                writer,
                customScalarAdapters,
                value.partnerOfferId
            )
        }
        if (value.servedImpressionId is g0_2.c_2) {
            writer.r0("servedImpressionId")
            d_2.e(d_2.i).b(
                writer,
                customScalarAdapters,
                value.servedImpressionId
            )
        }
        if (value.partnerId is g0_2.c_2) {
            writer.r0("partnerId")
            d_2.e(d_2.i).b(
                writer,
                customScalarAdapters,
                value.partnerId
            )
        }
        if (value.adId is g0_2.c_2) {
            writer.r0("adId")
            d_2.e(d_2.i).b(
                writer,
                customScalarAdapters,
                value.adId
            )
        }
        if (value.adType is g0_2.c_2) {
            writer.r0("adType")
            // adType wraps AdTypeAdapter instead of d_2.i, unlike the other optional fields.
            d_2.e(d_2.b(AdTypeAdapter)).b(
                writer,
                customScalarAdapters,
                value.adType
            )
        }
        if (value.data is g0_2.c_2) {
            writer.r0("data")
            // data goes through d_2.m, not the d_2.i used for the earlier optional fields.
            d_2.e(d_2.m).b(
                writer,
                customScalarAdapters,
                value.data
            )
        }
    }
}
