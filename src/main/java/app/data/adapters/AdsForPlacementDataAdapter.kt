package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.AdsForPlacementQuery

object AdsForPlacementDataAdapter : b_2<AdsForPlacementQuery.Data> {
    /**
     * Only one name is listed, so only branch 0 can match; any other result ends the loop.
     */
    private val ADS_FOR_PLACEMENT_FIELDS = listOf("adsForPlacement")

    override fun a(
        reader: f_2,
        customScalarAdapters: p_2
    ): AdsForPlacementQuery.Data {
        // Stays null if branch 0 never runs, and Data takes that null without a check.
        var adsForPlacement: AdsForPlacementQuery.AdsForPlacement? = null
        while (true) {
            when (reader.h1(ADS_FOR_PLACEMENT_FIELDS)) {
                0 -> adsForPlacement = d_2.b(
                    d_2.d(
                        NodesResultAdapter, false, 1, null
                    )
                )
                    .a(reader, customScalarAdapters)
                else -> break
            }
        }
        return AdsForPlacementQuery.Data(
            adsForPlacement = adsForPlacement
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: AdsForPlacementQuery.Data
    ) {
        writer.r0("adsForPlacement")
        // Uses the same chain as a; change both together or written data won't read back the same.
        d_2.b(d_2.d(NodesResultAdapter, false, 1, null))
            .b(writer, customScalarAdapters, value.adsForPlacement)
    }

}
