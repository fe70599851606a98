/*
 * Renders a full-screen offer for one partner bid on a yellow background. A headline worded by
 * reward type comes first, then an optional shortened partner description. Below that sits a
 * fixed-height banner area where the partner banner card, a round partner icon and looping Lottie
 * animations overlap, followed by a short line of text and an earn/skip button pair. The only
 * local state is one remembered flag: the earn button sets it, and it picks which small animation
 * plays. Both button callbacks receive the bid's id, so the caller decides what happens next.
 */
package app.earn.brandmatch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.config.LottieAssets
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.atm.atm.features.earn.models.PartnerBid
import com.atm.atm.prod.R
import compose.molecule.TopNavBar
import compose.molecule.TwoButtonStack
import app.common.util.toHttps
import app.common.PhoneNumberFormatter
import ui.compose.atom.FlexibleImage
import app.ui.atom.NavType
import app.graphql.input.PartnerRewardTypeEnum
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography
import app.theme.TitleBodyTypography

/**
 * Every callback defaults to a no-op, so the screen can be shown with only a bid. The onEarn and
 * onSkip callbacks are passed partnerBid.id, not the whole bid.
 */
@Composable
fun BrandMatchScreen(
    partnerBid: PartnerBid,
    onEarn: (String) -> Unit = {},
    onSkip: (String) -> Unit = {},
    onBack: () -> Unit = {},
) {
    // The banner card is sized from the screen width, not from the image. On a 360dp-wide screen,
    // the width is 360 × 0.68 = 244.8 and the height is 244.8 × 0.59 ≈ 144.4. Both values are
    // Doubles that are turned into dp where the card is laid out.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val imageWidth = screenWidthDp * 0.68
    val imageHeight = imageWidth * 0.59

    // This flag starts false, and the earn button is the only place that sets it to true; nothing
    // shown here sets it back. Because it uses plain remember, it lasts across recompositions but
    // not across activity recreation.
    val isExpanded = remember { mutableStateOf(false) }
    // Each composition is null until its asset has loaded, so the animations that use it can
    // appear a moment after the rest of the screen.
    val animAntWaveMoney by rememberLottieComposition(LottieCompositionSpec.Asset(LottieAssets.antWaveMoney))
    val animMoneyFloat by rememberLottieComposition(LottieCompositionSpec.Asset(LottieAssets.moneyFloat))
    val animAntWave by rememberLottieComposition(LottieCompositionSpec.Asset(LottieAssets.antWave))

    Column(
        modifier = Modifier.background(AppColors.highlightYellow),
    ) {
        Spacer(Modifier.size(16.dp))
        TopNavBar(startPadding = 0.dp, endPadding = 12.dp, startNav = NavType.Icon.Back, startAction = onBack)
        // A PERCENTAGE reward uses the "earn x with y" text with a percentage. Every other reward
        // type uses the "earn up to x with y" text with a formatted amount, and a missing amount
        // is shown as 0.0 there.
        when (partnerBid.slimPartnerOffer.partnerOfferPotentialReward.rewardTypeEnum) {
            PartnerRewardTypeEnum.PERCENTAGE -> {
                Text(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = 24.dp, end = 24.dp),
                    text = stringResource(
                        R.string.earn_x_with_y,
                        PhoneNumberFormatter.formatPercentage(partnerBid.slimPartnerOffer.partnerOfferPotentialReward.amount, false),
                        partnerBid.partner.name,
                    ),
                    textAlign = TextAlign.Center,
                    style = HeadlineTitleLabelTypography().titleLarge,
                )
            }
            else -> {
                Text(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = 24.dp, end = 24.dp),
                    text = stringResource(
                        R.string.earn_up_to_x_with_y,
                        PhoneNumberFormatter.formatAmount(partnerBid.slimPartnerOffer.partnerOfferPotentialReward.amount ?: 0.0, true),
                        partnerBid.partner.name,
                    ),
                    textAlign = TextAlign.Center,
                    style = HeadlineTitleLabelTypography().titleLarge,
                )
            }
        }
        val description = partnerBid.partner.description
        // When the description is null or empty, this block is skipped completely, including its
        // spacer.
        if (!description.isNullOrEmpty()) {
            Spacer(Modifier.size(16.dp))
            val modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = 24.dp, end = 24.dp)
            // A description of up to 90 characters is shown as is. A longer one is cut to 90
            // characters plus "...", so a 120-character description is shown as 93 characters.
            val truncatedDescription =
                if (description.length > 90) {
                    description.take(90) + "..."
                } else {
                    description
                }
            Text(
                modifier = modifier,
                text = truncatedDescription,
                textAlign = TextAlign.Center,
                style = TitleBodyTypography().bodyLarge,
            )
        }
        // This spacer and the matching one after the banner area share the leftover height
        // equally. That keeps the banner area centred between the text above and below it.
        Spacer(Modifier.weight(1f))
        // The children of this Box are drawn in order on the same 240dp area: the card, then the
        // icon, then the small animation, and the full-width animation last, on top of the others.
        Box(
            Modifier.fillMaxWidth()
                .height(240.dp)
                .padding(start = 24.dp, end = 24.dp)
                .align(Alignment.CenterHorizontally)
        ) {
            Card(
                modifier = Modifier.width(imageWidth.dp).height(imageHeight.dp).align(Alignment.Center),
                shape = RoundedCornerShape(8.dp),
                elevation = 10.dp,
            ) {
                // The same drawable is shown while loading, on error and when there is no banner
                AsyncImage(
                    model = partnerBid.partner.bannerUrl?.toHttps(),
                    contentDescription = "Partner Banner",
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(2131231506),
                    fallback = painterResource(2131231506),
                    error = painterResource(2131231506),
                    contentScale = ContentScale.Fit,
                )
            }
            // The icon is pinned to the top centre, and its 60dp end padding pushes it left of
            // centre so it overlaps the card's upper edge. The shadow is applied before the clip
            // inside, so it follows the circle.
            Box(
                Modifier.wrapContentSize()
                    .align(Alignment.TopCenter)
                    .padding(end = 60.dp)
                    .shadow(10.dp, CircleShape)
            ) {
                FlexibleImage(
                    modifier = Modifier.size(100.dp).clip(CircleShape),
                    partnerBid.partner.iconUrl?.toHttps(),
                    null,
                    contentDesc = "Partner Icon",
                )
            }
            // This is the mirror of the icon: it is pinned to the bottom centre and pushed right
            // by its 60dp start padding.
            Box(
                Modifier.wrapContentSize()
                    .align(Alignment.BottomCenter)
                    .padding(start = 60.dp)
            ) {
                Box(
                    Modifier.size(60.dp).clip(CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // Before the earn button is tapped, the floating-money animation plays. After
                    // the tap, the wave animation replaces it.
                    if (isExpanded.value) {
                        LottieAnimation(
                            composition = animAntWave,
                            modifier = Modifier.size(60.dp),
                            iterations = LottieConstants.IterateForever,
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        LottieAnimation(
                            composition = animMoneyFloat,
                            modifier = Modifier.size(60.dp),
                            iterations = LottieConstants.IterateForever,
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
            }
            // Because this animation is drawn last, its 240dp layer covers the card, icon and
            // small animation wherever it is not transparent.
            LottieAnimation(
                composition = animAntWaveMoney,
                modifier = Modifier.fillMaxWidth().height(240.dp).padding(start = 24.dp, end = 24.dp),
                iterations = LottieConstants.IterateForever,
                contentScale = ContentScale.Crop,
            )
        }
        Spacer(Modifier.weight(1f))
        Spacer(Modifier.size(24.dp))
        Text(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = 24.dp, end = 24.dp),
            text = stringResource(R.string.because_of_your_answers),
            textAlign = TextAlign.Center,
            style = TitleBodyTypography().bodyLarge,
        )
        Spacer(Modifier.size(24.dp))
        // The first button calls onEarn and then sets the flag, which recomposes the screen with
        // the wave animation. The second button calls only onSkip and leaves the flag unchanged.
        TwoButtonStack(
            Modifier,
            true,
            firstOnClick = {
                onEarn(partnerBid.id)
                isExpanded.value = true
            },
            firstButtonContent = BrandMatchLambdas.earnLabelLambda,
            secondEnabled = true,
            secondOnClick = { onSkip(partnerBid.id) },
            secondButtonContent = BrandMatchLambdas.skipLabelLambda,
        )
    }
}
