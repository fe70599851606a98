/*
 * Renders a fixed-size, clickable offer tile with a progress ring around the partner's logo, the
 * partner's name, and either a completion checkmark or a reward line. On composition it also hands
 * `TrackImpression` an "offer_view_impression" event built from the offer's ids and a small data
 * map, along with the optional click listener. The reward area picks the first matching case:
 * completed, then a positive amount, then a percentage reward. If none match, it stays empty. The
 * `showEarnPrefix` flag adds the "Earn " prefix and also inverts the argument given to
 * `formatOfferValue`.
 */
package app.offers.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import molecule.CircularProgressPic
import app.offers.formatOfferValue
import offers.OfferClickListener
import app.offers.model.ImpressionAnalyticsModel
import app.offers.model.PartnerOffer
import app.common.PhoneNumberFormatter as AmountFormatter
import app.offers.format
import impression.AppColors
import impression.BodyTextStyles
import impression.HeadlineTextStyles
import impression.TrackImpression
import offers.R
import java.util.UUID
import androidx.compose.ui.graphics.Color
import app.graphql.types.PartnerRewardType

@Composable
fun BasicOfferCardSmall(
    modifier: Modifier = Modifier,
    partnerOffer: PartnerOffer,
    offerClickListener: OfferClickListener? = null,
    progressColor: Int? = null,
    showEarnPrefix: Boolean = false,
    onClick: () -> Unit,
) {

    // Tile dimensions are applied to the Surface after the caller's modifier, so each tile is
    // sized 98 by 122 dp.
    val offerHeight = 122.dp
    val offerWidth = 98.dp
    // The interaction source is remembered, so the ripple's press state persists across
    // recompositions instead of being recreated each time.
    val defaultInteractionSource = remember { MutableInteractionSource() }
    Surface(
        modifier = modifier
            .size(offerWidth, offerHeight)
            .clickable(
                interactionSource = defaultInteractionSource,
                indication = ripple(bounded = true),
                onClick = onClick
            ),
        shape = RoundedCornerShape(8.dp),
        elevation = 10.dp
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // The data map always has "matched" and "partner_name". The amount keys are added only
            // when the reward amount is positive.
            TrackImpression(
                modifier = Modifier.align(Alignment.Center),
                impressionAnalyticsModel = ImpressionAnalyticsModel(
                    requestId = UUID.randomUUID().toString(),
                    name = "offer_view_impression",
                    partnerOfferId = partnerOffer.id,
                    servedImpressionId = partnerOffer.servedImpressionId,
                    partnerId = partnerOffer.partner.id,
                    data =
                        mutableMapOf(
                            "matched" to partnerOffer.myResponse.isAccepted.toString(),
                            "partner_name" to partnerOffer.partner.name
                        ).apply {
                            if(partnerOffer.partnerOfferPotentialReward.hasPositiveAmount) {
                                put("amount", partnerOffer.partnerOfferPotentialReward.amount.toString())
                                put("original_amount", partnerOffer.partnerOfferPotentialReward.originalAmount.toString())
                            }
                        }
                ),
                listener = offerClickListener
            )
            Column(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A caller-supplied color is a packed ARGB Int wrapped by `Color(Int)`. A null
                // color falls back to `AppColors.accentColor`.
                CircularProgressPic(
                    progress = partnerOffer.getCompletionPercent(),
                    logoUrl = partnerOffer.partner.iconUrl,
                    progressColor = progressColor?.let { Color(it) } ?: AppColors.accentColor
                )
                // This spacer and the one after the name split the leftover column height equally,
                // so the name sits midway between the ring and the reward area.
                Spacer(modifier = Modifier.weight(1f))
                // The name may take two lines only when no amount line will compete for space. A
                // percentage reward with a non-positive amount still gets two lines.
                Text(
                    text = partnerOffer.partner.name,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (partnerOffer.partnerOfferPotentialReward.hasPositiveAmount) 1 else 2,
                    style = BodyTextStyles(AppColors.textPrimary).regular
                )
                Spacer(modifier = Modifier.weight(1f))

                // Completion takes precedence: a non-null `completedAt` shows only the checkmark,
                // even when the reward amount is positive.
                if (partnerOffer.completedAt != null) {
                    Image(
                        painter = painterResource(id = R.drawable.completedCheckmark),
                        contentDescription = "Completed checkmark",
                        modifier = Modifier.size(26.dp)
                    )
                } else if (partnerOffer.partnerOfferPotentialReward.hasPositiveAmount) {
                    // Original amount shown struck through above the current reward when discounted
                    if (partnerOffer.partnerOfferPotentialReward.isDiscounted && partnerOffer.partnerOfferPotentialReward.originalAmount != null) {
                        // The struck-through original amount needs both the discounted flag and a
                        // non-null `originalAmount`. It is formatted with the offer's reward type.
                        val formatted = AmountFormatter.format(
                            partnerOffer.partnerOfferPotentialReward.originalAmount,
                            partnerOffer.partnerOfferPotentialReward.rewardType
                        )
                        // The "Earn " prefix is applied here too, so the old and new values read
                        // alike.
                        Text(
                            text = (if (showEarnPrefix) "Earn " else "") + formatted,
                            textDecoration = TextDecoration.LineThrough,
                            style = BodyTextStyles(AppColors.textSecondary).small
                        )
                    }
                    // The current value is shown in the accent headline style below any
                    // struck-through original amount.
                    Text(
                        text = (if (showEarnPrefix) "Earn " else "") + partnerOffer.formatOfferValue(!showEarnPrefix),
                        style = HeadlineTextStyles(AppColors.accent).medium
                    )
                } else if (partnerOffer.partnerOfferPotentialReward.rewardType == PartnerRewardType.PERCENTAGE) {
                    // This branch covers percentage rewards whose amount is not positive, so they
                    // still show a value line. Any other reward type leaves the area blank.
                    Text(
                        text = (if (showEarnPrefix) "Earn " else "") + partnerOffer.formatOfferValue(!showEarnPrefix),
                        style = HeadlineTextStyles(AppColors.accent).medium
                    )
                }
            }
        }
    }
}
