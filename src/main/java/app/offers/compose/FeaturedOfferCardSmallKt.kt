/*
 * Renders a fixed 192 by 112 dp clickable card for one partner offer. It layers a dimmed banner
 * image, or a flat placeholder box when there is no banner, under a column. The column holds an
 * optional reward badge at the top and the partner logo and name at the bottom. While composing,
 * it builds analytics properties from the offer's accepted state and, for discounted rewards, its
 * current and original amounts, and passes them to TrackImpression with a random request id. Taps
 * go only to onClick; the listener and placeholder resource are just handed on to TrackImpression
 * and OfferLogo.
 */
package app.offers.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.common.util.toHttps
import app.offers.formatOfferValue
import offers.OfferClickListener
import app.offers.model.ImpressionAnalyticsModel
import app.offers.model.PartnerOffer
import app.offers.resources.R
import impression.AppColors
import impression.BodyTextStyles
import impression.HeadlineTextStyles
import impression.TrackImpression
import coil.compose.AsyncImage
import java.util.UUID

/**
 * Composable card for a single PartnerOffer; offerClickListener may be null and is forwarded as
 * is, and placeholderRes is used only for the logo, not for the banner.
 */
@Composable
public fun FeaturedOfferCardSmall(modifier: Modifier = Modifier, partnerOffer: PartnerOffer, offerClickListener: OfferClickListener? = null, placeholderRes: Int? = null, onClick: () -> Unit) {
    // The interaction source is remembered so the same instance survives recomposition and keeps
    // the press state that drives the ripple.
    val viewState = remember {
        MutableInteractionSource()
    }
    // The caller's modifier is applied first, then the fixed size, then clickable, so the ripple
    // and touch area match the 192 by 112 dp card.
    val modifier2 = modifier.size(192.dp, 112.dp).clickable(interactionSource = viewState, indication = ripple(), onClick = { onClick() })
    Card(modifier = modifier2, shape = RoundedCornerShape(CornerSize(8.dp)), elevation = 10.dp) {
        Box {
            // "matched" holds the text "true" or "false" from isAccepted; the map is mutable
            // because discounted rewards add two more keys below.
            val properties = mutableMapOf(
                "matched" to partnerOffer.myResponse.isAccepted.toString(),
                "partner_name" to partnerOffer.partner.name,
            )
            // Only discounted rewards report amounts, so a discounted offer sends four keys
            // (matched, partner_name, amount, original_amount) and any other offer sends two.
            if (partnerOffer.partnerOfferPotentialReward.isDiscounted) {
                properties["amount"] = partnerOffer.partnerOfferPotentialReward.amount.toString()
                properties["original_amount"] = partnerOffer.partnerOfferPotentialReward.originalAmount.toString()
            }
            // Reports a view impression for this offer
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
                offerClickListener,
            )
            // A null bannerUrl selects the plain colored box instead of a network image.
            val backgroundImageUrl = partnerOffer.partner.bannerUrl
            if (backgroundImageUrl != null) {
                // One drawable serves as the loading, error and null-model image, so a failed load
                // looks the same as a pending one.
                val placeholder = R.drawable.partner_offer_placeholder
                // The black background under 0.5 alpha dims the banner, and only the top corners
                // are rounded to match the card's top edge.
                AsyncImage(
                    model = backgroundImageUrl.toHttps(),
                    contentDescription = "Partner Offer Background Image",
                    modifier = Modifier
                        .background(Color.Black)
                        .alpha(0.5f)
                        .fillMaxWidth()
                        .height(151.dp)
                        .clip(RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp)),
                    placeholder = painterResource(placeholder),
                    error = painterResource(placeholder),
                    fallback = painterResource(placeholder),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // Without a banner, the placeholder color fills the whole Box behind the text
                // column.
                Box(Modifier.background(AppColors.imagePlaceholder).fillMaxSize())
            }
            // Declared after the image, so within the Box the column is drawn on top of it.
            Column {
                // The badge row is omitted entirely when the reward amount is not positive.
                if (partnerOffer.partnerOfferPotentialReward.hasPositiveAmount) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The weighted spacer takes the free width, pushing the badge to the right
                        // edge.
                        Spacer(Modifier.weight(1f))
                        // Reward badge
                        Row(
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(horizontal = 8.dp, vertical = 8.dp)
                                .clip(RoundedCornerShape(50))
                                .background(AppColors.badgeBackground)
                                .padding(horizontal = 8.dp, vertical = 2.dp),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Badge modifier order matters: the outer padding acts as a margin,
                            // then the pill clip and background, then the inner padding around the
                            // text.
                            Text(
                                text = partnerOffer.formatOfferValue(),
                                modifier = Modifier,
                                maxLines = 1,
                                style = HeadlineTextStyles(AppColors.badgeText).titleSmall,
                            )
                            // Discounted rewards also show the original amount, struck through,
                            // after a 4 dp gap.
                            if (partnerOffer.partnerOfferPotentialReward.isDiscounted) {
                                Spacer(Modifier.size(4.dp))
                                Text(
                                    text = partnerOffer.formatOriginalAmount(),
                                    textDecoration = TextDecoration.LineThrough,
                                    maxLines = 1,
                                    style = BodyTextStyles(AppColors.badgeTextSecondary).regular,
                                )
                            }
                        }
                    }
                }
                // This spacer takes the leftover height, so the logo row stays at the bottom
                // whether or not the badge row is present.
                Spacer(Modifier.weight(1f))
                Row(
                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The border is drawn before the clip and size, giving a 32 dp circular logo
                    // with a white 1 dp ring; placeholderRes goes to OfferLogo unchanged.
                    OfferLogo(
                        Modifier.border(1.dp, Color.White, CircleShape).clip(CircleShape).size(32.dp),
                        partnerOffer.partner.iconUrl,
                        placeholderRes,
                        contentDescription = "Partner Offer Logo",
                    )
                    // The partner name sits 8 dp after the logo, and its line count is not
                    // limited.
                    Text(
                        text = partnerOffer.partner.name,
                        modifier = Modifier.padding(start = 8.dp),
                        style = HeadlineTextStyles(AppColors.textPrimary).titleSmall,
                    )
                }
            }
        }
    }
}
