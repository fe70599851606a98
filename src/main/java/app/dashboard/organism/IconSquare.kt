/*
 * Draws a 64 dp circular, clickable partner or feature image and attaches impression tracking to
 * it. IconImage first builds an ImpressionAnalyticsModel, picking either an internal feature event
 * or an offer event from the IDs it receives. It then lays out a padded Column holding a clipped
 * Box that contains the image and a centred TrackImpression. TrackImpression gets that model and
 * the optional listener. Taps go straight to onClick.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.dashboard.organism

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.graphql.types.AdType
import app.graphql.types.PartnerOfferType
import offers.OfferClickListener
import app.offers.model.ImpressionAnalyticsModel
import app.offers.model.PartnerOffer
import impression.TrackImpression
import ui.compose.atom.FlexibleImage

@Composable
fun IconImage(imageUrl: String, feature: String?, offerType: PartnerOfferType?, adType: AdType?,
              partnerOffer: PartnerOffer? = null, servedImpressionId: String? = null, listener: OfferClickListener? = null,
              onClick: () -> Unit, paddingStart: Dp = 0.dp,
              paddingTop: Dp = 0.dp, paddingEnd: Dp = 0.dp, paddingBottom: Dp = 0.dp, ) {

    // The internal feature event is chosen only when both servedImpressionId and adType are null.
    // OfferItemContent always passes adType = null, so an offer with a null servedImpressionId
    // lands here with feature = null and an empty data map.
    val impressionAnalyticsModel = if(servedImpressionId == null && adType == null){
            ImpressionAnalyticsModel(
                name = "internal_feature_view_impression",
                data = mutableMapOf<String, String>().apply {
                    feature?.let {
                        put("feature", it)
                    }
                },
            )
        } else {
            ImpressionAnalyticsModel(
                name = "offer_view_impression",
                partnerOfferId = partnerOffer?.id,
                servedImpressionId = partnerOffer?.servedImpressionId ?: servedImpressionId,
                partnerId = partnerOffer?.partner?.id,
                data = mutableMapOf<String, String>().apply {
                    // matched and partner_name are written only when a PartnerOffer is supplied.
                    // Keys for a null offerType or adType are left out entirely.
                    partnerOffer?.let {
                        put("matched", it.myResponse.isAccepted.toString())
                        put("partner_name", it.partner.name)
                    }
                    offerType?.let {
                        // Only DEAL maps to "Deal". Every other PartnerOfferType is reported as
                        // "Survey".
                        put("offer_type", when (it) {
                            PartnerOfferType.DEAL -> "Deal"
                            else -> "Survey"
                        })
                    }
                    adType?.let {
                        put("ad_type", it.toString())
                    }
                },
            )
    }

    // remember keeps the same interaction source across recompositions, so press state is not lost
    // while the ripple animates.
    val interactionSource = remember { MutableInteractionSource() }
    val ripple = rememberRipple(bounded = true)
    Column(
        modifier = Modifier.padding(start = paddingStart, top = paddingTop, end = paddingEnd, bottom = paddingBottom),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The clip sits before clickable, so the bounded ripple is drawn inside the circle rather
        // than the 64 dp square.
        Box(
            modifier = Modifier.size(64.dp).clip(CircleShape).clickable(interactionSource, ripple, onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier.size(64.dp),
                contentAlignment = Alignment.Center
            ) {
                FlexibleImage(
                    modifier = Modifier.size(64.dp),
                    imageUrl = imageUrl,
                    contentDesc = "Partner Offer Logo"
                )
            }

            // TrackImpression is placed over the image in the same clipped Box, centred via the
            // BoxScope align modifier.
            TrackImpression(
                modifier = Modifier.align(Alignment.Center),
                impressionAnalyticsModel = impressionAnalyticsModel,
                listener = listener,
            )
        }
    }

}
