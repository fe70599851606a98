/*
 * Draws one featured partner offer as an elevated card with rounded corners. The top is a 151dp
 * banner showing the partner's image, name, icon and offer text. Below it, a footer row shows the
 * reward, the original amount struck through when the reward is discounted, and a carat. The whole
 * card is one click target that calls onClick, and the caller's modifier is applied before the
 * card's own size and click modifiers. After the visible content, it builds an impression
 * analytics model from the same offer and passes it, with the optional click listener, to
 * TrackImpression centred over the card.
 */
package app.offers.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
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
import app.offers.compose2.FeaturedOfferText
import app.offers.model.ImpressionAnalyticsModel
import app.offers.model.PartnerOffer
import app.common.PhoneNumberFormatter as AmountFormatter
import app.offers.format
import coil.compose.AsyncImage
import impression.AppColors
import impression.HeadlineTextStyles
import impression.TitleTextStyles
import impression.TrackImpression
import java.util.UUID
import offers.R

@Composable
fun FeaturedOfferCard(
    modifier: Modifier = Modifier,
    partnerOffer: PartnerOffer,
    loading: Boolean = false,
    clickListener: offers.OfferClickListener? = null,
    onClick: () -> Unit,
){

    // With loading true, the card stretches to the parent's width at 192dp tall; otherwise it is
    // fixed at 307 by 192dp. Both branches make the whole card clickable with a bounded ripple,
    // and each remembers its interaction source so it survives recomposition.
    val modifier2 = if (loading) {
        Modifier
            .fillMaxWidth()
            .height(192.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
            ) { onClick() }
    } else {

        Modifier
            .size(width = 307.dp, height = 192.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
            ) { onClick() }
    }

    // The caller's modifier comes first, so any padding or other modifiers passed in sit outside
    // the size and click area set by modifier2.
    Surface(
        modifier = modifier.then(modifier2),
        shape = RoundedCornerShape(8.dp),
        elevation = 10.dp,

        ) {

        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {

            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {

                // The banner is fixed at 151dp, and the footer Row below fills the remainder,
                // about 41dp of the 192dp card.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(151.dp)
                ) {
                    // Without a banner URL, the area is a flat background box instead of an image.
                    if (partnerOffer.partner.bannerUrl != null) {

                        // The black background is drawn under the image at half alpha, so the
                        // banner appears dimmed behind the text laid over it. Placeholder,
                        // fallback and error all use the same drawable, so a slow, absent or
                        // failed load looks identical.
                        AsyncImage(
                            model = partnerOffer.partner.bannerUrl.toHttps(),
                            contentDescription = "Partner Offer Background Image",
                            modifier = Modifier
                                .background(Color.Black)
                                .alpha(0.5f)
                                .fillMaxSize()
                                .clip(
                                    RoundedCornerShape(
                                        topStart = 8.dp,
                                        topEnd = 8.dp,
                                        bottomEnd = 0.dp,
                                        bottomStart = 0.dp
                                    )
                                ),
                            placeholder = painterResource(R.drawable.offer_background_placeholder),
                            fallback = painterResource(R.drawable.offer_background_placeholder),
                            error = painterResource(R.drawable.offer_background_placeholder),
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(AppColors.background)
                        )
                    }

                    Column {

                        // Partner name and icon (top right)
                        Row(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The weighted spacer takes the free width, which pushes the name and
                            // icon to the right edge.
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = partnerOffer.partner.name,
                                style = HeadlineTextStyles(AppColors.partnerNameText).headlineSmall,
                            )
                            Spacer(modifier = Modifier.size(8.dp))

                            // iconUrl may be null; a null model shows the fallback placeholder,
                            // clipped to a circle with a 1dp border.
                            AsyncImage(
                                model = partnerOffer.partner.iconUrl?.toHttps(),
                                contentDescription = "Partner Offer Icon",
                                modifier = Modifier
                                    .size(32.dp)
                                    .clip(CircleShape)
                                    .border(BorderStroke(1.dp, AppColors.iconBorder), CircleShape),
                                placeholder = painterResource(R.drawable.partner_icon_placeholder),
                                fallback = painterResource(R.drawable.partner_icon_placeholder),
                                error = painterResource(R.drawable.partner_icon_placeholder),
                            )
                        }

                        // The weighted spacer pushes the offer text to the bottom of the 151dp
                        // banner, below the partner row.
                        Spacer(modifier = Modifier.weight(1f))

                        // Offer title and subtitle
                        FeaturedOfferText(
                            modifier = Modifier.padding(16.dp),
                            text1 = partnerOffer.details.description,
                            text2 = partnerOffer.expectedRewardTimeline
                        )
                    }
                }

                // Bottom row: reward amount (left), carat (right)
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp)
                        .background(AppColors.footerBackground)
                        .clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null amount is not hidden: it is passed as 0.0 to AmountFormatter.format
                    // with the reward type, so the text still reads "Earn " followed by the
                    // formatted zero.
                    Text(
                        text = "Earn ${
                            AmountFormatter.format(
                                partnerOffer.partnerOfferPotentialReward.amount ?: 0.0,
                                partnerOffer.partnerOfferPotentialReward.rewardType
                            )
                        }",
                        style = HeadlineTextStyles(AppColors.rewardText).headlineMedium
                    )

                    // Only discounted rewards show the original amount, struck through and placed
                    // 8dp after the current amount.
                    if (partnerOffer.partnerOfferPotentialReward.isDiscounted) {
                        Spacer(modifier = Modifier.size(8.dp))
                        Text(
                            text = partnerOffer.formatOriginalAmount(),
                            textDecoration = TextDecoration.LineThrough,
                            style = TitleTextStyles(AppColors.originalAmountText).medium
                        )
                    }

                    // This spacer takes the free width, so the carat image sits at the right end
                    // of the footer.
                    Spacer(modifier = Modifier.weight(1f))

                    Image(
                        painter = painterResource(R.drawable.carat),
                        contentDescription = "Right blue carat",
                    )
                }
            }

            // A new random request id is created each time this body runs, so each composition
            // carries a distinct id.
            val impressionId = UUID.randomUUID().toString()
            // The model links the impression to the offer id, its served impression id and the
            // partner id. Its data always holds the acceptance flag as a string and the partner
            // name.
            val analyticsModel = ImpressionAnalyticsModel(
                requestId = impressionId,
                name = "offer_view_impression",
                partnerOfferId = partnerOffer.id,
                servedImpressionId = partnerOffer.servedImpressionId,
                partnerId = partnerOffer.partner.id,
                data = mutableMapOf(
                    "matched" to partnerOffer.myResponse.isAccepted.toString(),
                    "partner_name" to partnerOffer.partner.name
                ).apply {
                    // The amount and original amount are added to the event data under the same
                    // isDiscounted condition that shows the struck-through price in the footer.
                    if (partnerOffer.partnerOfferPotentialReward.isDiscounted) {
                        put("amount", partnerOffer.partnerOfferPotentialReward.amount.toString())
                        put("original_amount", partnerOffer.partnerOfferPotentialReward.originalAmount.toString())
                    }
                }
            )
            // TrackImpression is placed last in the Box, so it is drawn centred above the card
            // content. It receives the optional click listener, which may be null.
            TrackImpression(
                modifier = Modifier.align(Alignment.Center),
                impressionAnalyticsModel = analyticsModel,
                listener = clickListener
            )
        }

    }

}
