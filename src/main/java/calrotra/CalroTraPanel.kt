/*
 * Renders a clickable progress card where the ratio from safeRatio drives a ProgressBar, the raw
 * counts appear as "current/max" text, and a remembered Lottie composition plays three times. Both
 * layouts take the same inputs. The expanded layout is a fixed 312×88 dp card with the animation
 * leading. The collapsed layout fills the width at 88 dp high with the animation trailing. Both
 * sit inside a Box that passes its coordinates to BoundsReporter on each global positioning pass,
 * so the tutorial metadata follows wherever the card is laid out.
 */
@file:Suppress("DEPRECATION_ERROR")

package calrotra

import androidx.compose.foundation.Image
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
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography
import app.theme.LabelTypography
import app.ui.atom.ProgressBar
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.atm.atm.R
import app.config.LottieAssets

/**
 * Card showing the account strength header, a progress bar with the current/max count and a
 * Lottie animation. When [isExpanded] is true the card has a fixed size with the animation first,
 * otherwise it fills the width with the animation last.
 */
@Composable
fun CalroTraPanel(
    modifier: Modifier = Modifier,
    headerText: String,
    isExpanded: Boolean = false,
    showBackgroundBlob: Boolean = false,
    current: Int,
    max: Int,
    onAction: () -> Unit = {  }
) {
    val configuration = LocalConfiguration.current

    val safeMax = max
    val safeCurrent = current
    // A max of 0 gives a ratio of 0 instead of a float division by zero; the ratio is not clamped,
    // so current 5 with max 4 gives 1.25.
    val ratio = safeRatio(safeCurrent, safeMax)

    val calroTraAntHammerName = LottieAssets.calroTraAntHammer
    // The composition is null until the asset has loaded, and both layouts pass this possibly null
    // value straight to LottieAnimation.
    val calroTraAntHammerNamePainter by rememberLottieComposition(
        LottieCompositionSpec.Asset(calroTraAntHammerName)
    )
    animateLottieCompositionAsState(composition = calroTraAntHammerNamePainter)

    // Bounds are reported so the tutorial can spotlight this panel
    Box(modifier = modifier.onGloballyPositioned(BoundsReporter)) {
        if (isExpanded) {
            Surface(
                modifier = Modifier

                    .size(312.dp, 88.dp),
                color = AppColors.instance.unsetTint6,
                shape = RoundedCornerShape(8.dp),
                elevation = 10.dp,
            ) {
                // Clipping before clickable keeps the ripple inside the 8 dp rounded corners; the
                // collapsed Row has no such clip.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = rememberRipple(true),
                            onClick = onAction
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An 88 dp square matches the card height, so the animation slot sits flush
                    // against the card's left edge.
                    Box(
                        modifier = Modifier.size(88.dp)
                    ) {
                        if (showBackgroundBlob) {
                            Image(
                                painter = painterResource(id = R.drawable.account_strength_blob),
                                contentDescription = "Background blob",
                            )
                        }
                        // Plays the animation three times; unlike the collapsed layout, it gets no
                        // explicit size or contentScale here.
                        LottieAnimation(
                            composition = calroTraAntHammerNamePainter,
                            iterations = 3
                        )
                    }
                    Column(
                        modifier = Modifier.padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 12.dp)
                    ) {
                        Text(
                            text = headerText,
                            style = HeadlineTitleLabelTypography(AppColors.instance.textPrimary).labelLarge)
                        // The weighted Spacer takes the height left over in the 88 dp card, which
                        // pins the header to the top and the progress row to the bottom.
                        Spacer(modifier = Modifier.weight(1f))
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The bar takes whatever width the count text leaves; for 3 of 10 it
                            // receives a ratio of 0.3.
                            ProgressBar(Modifier.weight(1f), ratio)
                            // Shows the raw, unclamped values, so "12/10" appears even when the
                            // ratio exceeds 1.
                            Text(
                                modifier = Modifier.padding(start = 8.dp),
                                text = "${safeCurrent}/${safeMax}",
                                style = LabelTypography(AppColors.instance.textSecondary).labelLarge)
                        }
                    }
                }
            }
        } else {
            // In the collapsed card the width comes from the parent through fillMaxWidth, and the
            // height is fixed at 88 dp to match the animation box.
            Surface(
                modifier = Modifier
                    .height(88.dp)
                    .fillMaxWidth(),

                color = AppColors.instance.unsetTint6,
                shape = RoundedCornerShape(8.dp),
                elevation = 10.dp,
            ) {
                Row(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = rememberRipple(true),
                            onClick = onAction
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // weight(1f) gives this column all the width left after the 88 dp animation
                    // box, so SpaceBetween has no spare space to distribute.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp, top = 14.dp, bottom = 12.dp)
                    ) {

                        Text(
                            text = headerText,
                            style = HeadlineTitleLabelTypography(AppColors.instance.textPrimary).labelLarge)

                        Spacer(modifier = Modifier.weight(1f))

                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            ProgressBar(Modifier.weight(1f), ratio)
                            // The gap between bar and count here is this 8 dp Spacer plus the
                            // Text's 8 dp start padding, 16 dp in total, against 8 dp in the
                            // expanded layout.
                            Spacer(modifier = Modifier.size(8.dp))
                            Text(
                                modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                                text = "${safeCurrent}/${safeMax}",
                                style = LabelTypography(AppColors.instance.textSecondary).labelLarge)
                        }
                    }

                    Box(
                        modifier = Modifier.size(88.dp)
                    ) {
                        if (showBackgroundBlob) {
                            // Uses a different blob drawable from the expanded layout.
                            Image(
                                painter = painterResource(id = R.drawable.blob_container),
                                contentDescription = "Background blob",
                            )
                        }

                        // Crop scales the animation to fill the 88 dp square and cuts off any
                        // overflow when its aspect ratio differs.
                        LottieAnimation(
                            composition = calroTraAntHammerNamePainter,
                            modifier = Modifier
                                .size(88.dp),
                            iterations = 3,
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }
    }
}

/**
 * Returns current divided by max as a Float, or 0 when max is 0: (3, 4) gives 0.75 and (3, 0)
 * gives 0. Values below zero or above max pass through unchanged, so (-2, 4) gives -0.5.
 */
fun safeRatio(current: Int, max: Int): Float {
    if (max == 0) {
        return 0f
    }
    // Converting current first makes this a float division, so (1, 3) gives about 0.333 rather
    // than the integer result 0.
    return current.toFloat() / max
}
