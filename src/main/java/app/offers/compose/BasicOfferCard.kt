/*
 * Renders a tappable card for one partner offer, inside an elevated surface with rounded corners:
 * a logo, a header with the partner name, an earn line and an optional original amount, then a
 * description of at most two lines. Before laying out the content, it builds a map of analytics
 * properties and hands it, wrapped in an impression model, to TrackImpression along with the
 * optional listener. The isSmall flag picks full-width or fixed-width sizing for both the surface
 * and the inner clickable area. Taps reach onClick through the inner Box's clickable modifier.
 */
package app.offers.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.offers.model.ImpressionAnalyticsModel
import app.offers.model.PartnerOffer
import app.common.PhoneNumberFormatter as AmountFormatter
import app.offers.format
import app.offers.compose2.BasicOfferHeader
import impression.AppColors
import impression.BodyTextStyles
import impression.TrackImpression
import offers.OfferClickListener
import java.util.UUID

@Composable
fun BasicOfferCard(
    modifier: Modifier = Modifier,
    partnerOffer: PartnerOffer,
    isSmall: Boolean = false,
    impressionListener: OfferClickListener? = null,
    logoPlaceholder: Int? = null,
    onClick: () -> Unit,
) {
    // The surface height is always 88dp, and isSmall only changes the width, from a fixed 307dp to
    // the full width the parent offers. The caller's modifier comes first in the chain, so its own
    // sizing or padding applies outside these.
    Surface(
        modifier = (
            if (isSmall) {
                modifier
                    .fillMaxWidth()
                    .height(88.dp)
            } else {
                modifier
                    .size(307.dp, 88.dp)
            }
            ),
        shape = RoundedCornerShape(CornerSize(8.dp)),
        elevation = 10.dp,
    ) {
        // This modifier starts from a fresh Modifier rather than the caller's. The clip comes
        // before clickable, so the ripple stays inside the same 8dp rounded corners as the
        // surface. Padding comes last, so taps on the padded border still count.
        val paddedModifier = if (isSmall) {
            Modifier
                .fillMaxWidth()
                .height(88.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = { onClick() }
                )
                .padding(16.dp)
        } else {
            Modifier
                .size(327.dp, 88.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = { onClick() }
                )
                .padding(16.dp)
        }
        Box(
            modifier = paddedModifier,
            contentAlignment = Alignment.Center,
        ) {
            // Analytics properties sent with the impression event
            val properties = mutableMapOf(
                "matched" to partnerOffer.myResponse.isAccepted.toString(),
                "partner_name" to partnerOffer.partner.name,
            )
            // Amount fields are added only for discounted rewards; otherwise the event carries
            // just matched and partner_name.
            if (partnerOffer.partnerOfferPotentialReward.isDiscounted) {
                properties["amount"] = partnerOffer.partnerOfferPotentialReward.amount.toString()
                properties["original_amount"] = partnerOffer.partnerOfferPotentialReward.originalAmount.toString()
            }
            // A new random requestId is generated each time this block recomposes, because the
            // model is built inline.
            TrackImpression(
                Modifier.align(Alignment.Center),
                ImpressionAnalyticsModel(
                    requestId = UUID.randomUUID().toString(),
                    name = "offer_view_impression",
                    partnerOfferId = partnerOffer.id,
                    servedImpressionId = partnerOffer.servedImpressionId,
                    partnerId = partnerOffer.partner.id,
                    data = properties,
                ),
                impressionListener,
            )

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                OfferLogo(
                    Modifier.padding(end = 16.dp),
                    partnerOffer.partner.iconUrl,
                    logoPlaceholder,
                )
                Column {
                    val amount = partnerOffer.partnerOfferPotentialReward.amount
                    val originalAmount = partnerOffer.partnerOfferPotentialReward.originalAmount
                    val rewardType = partnerOffer.partnerOfferPotentialReward.rewardType
                    // The subtitle is null when the amount is null or exactly 0.0. For example,
                    // 5.0 gives "Earn " followed by AmountFormatter.format(5.0, rewardType), while
                    // 0.0 gives no earn text.
                    val earnText = if (amount != 0.0 && amount != null) {
                        "Earn " + AmountFormatter.format(amount, rewardType)
                    } else {
                        null
                    }
                    // detail shows the original amount, formatted with the same reward type, only
                    // when the reward is discounted and originalAmount is not null. isCompleted is
                    // true whenever completedAt is set.
                    BasicOfferHeader(
                        title = partnerOffer.partner.name,
                        subtitle = earnText,
                        detail = if (partnerOffer.partnerOfferPotentialReward.isDiscounted && originalAmount != null) {
                            AmountFormatter.format(originalAmount, rewardType)
                        } else {
                            null
                        },
                        isCompleted = partnerOffer.completedAt != null,
                    )
                    // Inside the Column, the weighted spacer takes the leftover vertical space,
                    // pushing the description to the bottom of the 88dp card.
                    Spacer(Modifier.weight(1f))
                    // The description is capped at two lines and ends in an ellipsis when it is
                    // longer.
                    Text(
                        partnerOffer.details.description,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = BodyTextStyles(AppColors.secondaryText).body
                    )
                }
            }
        }
    }
}
