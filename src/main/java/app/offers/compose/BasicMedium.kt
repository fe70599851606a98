/*
 * Draws a fixed-height offer card for one partner offer and reports an impression for it. The
 * caller's modifier sets the card's size on a rounded, elevated Surface. An inner clickable Box
 * fills that surface and owns the ripple and onClick. Inside the box, TrackImpression receives an
 * analytics model built from the offer, along with the optional clickListener. A Row then shows a
 * circular progress image, the reward amount above the partner name, and a tinted arrow.
 */
package app.offers.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.offers.model.ImpressionAnalyticsModel
import app.offers.model.PartnerOffer
import app.common.PhoneNumberFormatter as AmountFormatter
import app.offers.format
import impression.AppColors
import impression.BodyTextStyles
import impression.TitleTextStyles
import impression.TrackImpression
import offers.OfferClickListener
import molecule.CircularProgressPic
import offers.R
import offers.compose.atom.SaleableAmount
import java.util.UUID

/**
 * Renders one offer card. The offer supplies the id, partner, reward, acceptance flag and
 * completion percent. onClick fires on a tap anywhere inside the padded box, while clickListener
 * goes only to TrackImpression. progressIconRes is passed on as the image placeholder.
 */
@Composable
fun BasicMedium(
    modifier: Modifier = Modifier,
    partnerOffer: PartnerOffer,
    isFullWidth: Boolean = false,
    clickListener: OfferClickListener? = null,
    @DrawableRes progressIconRes: Int? = null,
    elevation: Dp = 10.dp,
    onClick: () -> Unit
) {
    // A full-width card stretches across its parent at 88dp tall; otherwise it is fixed at 250 by
    // 88dp. The caller's modifier is applied before this size.
    val _modifier = if (isFullWidth)
        modifier
            .fillMaxWidth()
            .height(88.dp)
    else
        modifier.size(250.dp, 88.dp)

    // Border is turned off, so the card's edge comes only from the 8dp rounded shape and the
    // elevation shadow.
    Surface(
        modifier = _modifier,
        shape = RoundedCornerShape(8.dp),
        border = null,
        elevation = elevation
    ) {
        // The interaction source is remembered so it survives recomposition and can pair press
        // events with the ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // A bounded ripple stays inside the clipped rounded box instead of spreading past the
        // card's corners.
        val ripple: Indication = ripple(bounded = true)
        val colorScheme = AppColors
        // The box uses the same size rule as the surface, so the clickable and clipped area covers
        // the whole card. Clipping comes before clickable so the ripple follows the 8dp corners.
        // Padding comes after clickable, so the 8dp inset is still tappable.
        Box(
            modifier = (if (isFullWidth) Modifier.fillMaxWidth().height(88.dp) else Modifier.size(250.dp, 88.dp))
                .clip(RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple,
                    onClick = onClick
                )
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            // A new random id is made each time this block composes. It is sent as the
            // impression's request id.
            val trackingId = UUID.randomUUID().toString()
            // The "matched" entry holds the acceptance flag as text. "amount" and
            // "original_amount" are added only for a discounted reward. For example, a reward that
            // is not discounted gives a map with just "matched" and "partner_name".
            TrackImpression(
                Modifier.align(Alignment.Center),
                impressionAnalyticsModel = ImpressionAnalyticsModel(
                    partnerOfferId = partnerOffer.id,
                    servedImpressionId = partnerOffer.servedImpressionId,
                    requestId = trackingId,
                    name = "offer_view_impression",
                    partnerId = partnerOffer.partner.id,
                    data = mutableMapOf(
                        "matched" to partnerOffer.myResponse.isAccepted.toString(),
                        "partner_name" to partnerOffer.partner.name
                    ).also { map ->
                        partnerOffer.partnerOfferPotentialReward.takeIf { r -> r.isDiscounted }
                            ?.let { r ->
                                map.putAll(
                                    mapOf(
                                        "amount" to r.amount.toString(),
                                        "original_amount" to r.originalAmount.toString()
                                    )
                                )
                            }
                    }
                ),
                listener = clickListener,
            )

            // Items are laid out left to right and centred vertically in the 88dp card: progress
            // image, text column, arrow.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // partner image cut out
                CircularProgressPic(
                    modifier = Modifier.padding(end = 16.dp),
                    progress = partnerOffer.getCompletionPercent(),
                    logoUrl = partnerOffer.partner.iconUrl,
                    placeholder = progressIconRes,
                    size = 65,
                )
                // Weight 1 gives the column all the width left between the 65-size image and the
                // 20dp arrow. A long partner name is therefore cut to one line with an ellipsis.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // apply makes the reward the receiver, so isDiscounted and the other fields
                    // are read straight from it.
                    partnerOffer.partnerOfferPotentialReward.apply {
                        val mainAmount = this.amount
                        val originalAmount = this.originalAmount
                        val rewardType = this.rewardType
                        // A null or zero amount passes null, so no main figure is formatted. For
                        // example, 0.0 gives null, while 12.5 is formatted with its reward type.
                        SaleableAmount(
                            Modifier,
                            null,
                            amount = mainAmount?.takeIf { it != 0.0 }
                                ?.let { AmountFormatter.format(rewardType = rewardType, balance = mainAmount) },
                            suffix = if (this.isDiscounted && originalAmount != null) {
                                // The original amount is shown as a suffix only when the reward is
                                // discounted and that amount is present.
                                AmountFormatter.format(
                                    originalAmount,
                                    rewardType = rewardType
                                )
                            } else {
                                null
                            },
                            amountStyle = BodyTextStyles(
                                color = colorScheme.secondaryText
                            ).caption
                        )
                    }
                    // This leaves a fixed 6dp gap between the amount line and the partner name.
                    Spacer(modifier = Modifier.size(6.dp))

                    // offer partner name
                    Text(
                        text = partnerOffer.partner.name,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TitleTextStyles(
                            color = colorScheme.primaryText
                        ).medium
                    )
                }


                // Arrow
                Image(
                    painter = painterResource(R.drawable.ic_arrow),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(colorScheme.secondaryText)
                )
            }
        }
    }
}
