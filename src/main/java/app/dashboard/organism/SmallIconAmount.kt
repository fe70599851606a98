/*
 * Draws a compact offer card by forwarding its inputs to IconAmount with a small label style and
 * no feature.
 */
package app.dashboard.organism

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.graphql.types.AdType
import app.graphql.types.PartnerOfferType
import app.offers.model.PartnerOffer
import app.theme.HeadlineTitleLabelTypography
import offers.OfferClickListener

/**
 * The small icon card: the partner logo at [sizeFraction] of the screen width over the amount,
 * written in [amountColor].
 */
@Composable
fun SmallIconAmount(
    sizeFraction: Float,
    amount: String,
    logoUrl: String?,
    offerType: PartnerOfferType?,
    adType: AdType? = null,
    partnerOffer: PartnerOffer? = null,
    servedImpressionId: String? = null,
    amountColor: Color,
    clickListener: OfferClickListener? = null,
    onClick: () -> Unit,
) {
    // sizeFraction becomes IconAmount's widthFraction, the amount text takes labelSmall from a
    // typography built with amountColor, and feature is fixed at null; the click listener and
    // onClick are handed on unchanged.
    IconAmount(
        widthFraction = sizeFraction,
        amount = amount,
        textStyle = HeadlineTitleLabelTypography(amountColor).labelSmall,
        logoUrl = logoUrl,
        feature = null,
        offerType = offerType,
        adType = adType,
        partnerOffer = partnerOffer,
        servedImpressionId = servedImpressionId,
        clickListener = clickListener,
        onClick = onClick,
    )
}
