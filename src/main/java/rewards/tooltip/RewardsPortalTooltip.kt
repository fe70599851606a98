/*
 * Draws a tooltip for a spotlighted screen region: a card with a header, body text and up to two
 * tappable call-to-action texts, an optional decoration image layered over the card, and an arrow
 * image. The spotlight's vertical position picks the arrow: if its top edge y1 lies in the upper
 * half of the screen, the up-arrow drawable goes above the card, otherwise the down-arrow drawable
 * goes below it. The spotlight's centre X, in pixels, is converted to dp and sets the arrow's
 * start padding.
 */
@file:Suppress("DEPRECATION_ERROR")

package rewards.tooltip

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.tutorial.tooltip.SpotlightPosition
import app.tutorial.tooltip.TooltipContentModel
import offers.R
import impression.AppColors
import impression.BodyTextStyles
import impression.HeadlineTextStyles

@Composable
fun showTooltip(tooltipContentModel: TooltipContentModel, spotlightPositionMetaData: SpotlightPosition) {
    val density = LocalDensity.current // Get current screen density
    val configuration = LocalConfiguration.current // Get screen configuration
    // Screen height in dp is converted to pixels so it can be compared with y1, which is in
    // pixels; for example, 800dp at density 2.0 gives 1600px, so the midpoint is 800px.
    val screenHeightPx = with(density) { configuration.screenHeightDp.dp.roundToPx() } // Convert height to pixels
    // The centre X is converted from pixels to dp, then 8dp (half of 16dp) is subtracted; for
    // example, a centre of 400px at density 2.0 gives 200dp − 8dp = 192dp of start padding for
    // either arrow.
    val leftPadding = with(density) { spotlightPositionMetaData.getCenterX().toDp() } - 16.dp/2 // Calculate left padding
    // A y1 of exactly half the screen height still counts as top; with a 1600px screen, y1 = 700
    // gives true and y1 = 801 gives false, so exactly one of the two arrows is drawn.
    val allowTopPositioning = spotlightPositionMetaData.y1 <= screenHeightPx/2 // Check vertical position

    Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
        // Show arrow at top if there's space
        if (allowTopPositioning) {
            // The 2dp downward offset moves the arrow toward the card below it.
            Image(
                    painter = painterResource(R.drawable.rewards_portal_tooltip_up),
                    contentDescription = "Tooltip Arrow",
                    modifier = Modifier
                            .wrapContentWidth()
                            .height(10.dp)
                            .padding(start = leftPadding)
                            .offset(x = 0.dp, y = 2.dp))
        }
        // A Box is used so the optional decoration image can be drawn on top of the card instead
        // of beside it.
        Box(contentAlignment = Alignment.TopStart) {
            // Tooltip background
            Surface(modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    color = AppColors.tooltipBackground(),
                    elevation = 0.dp) {
                Box(modifier = Modifier.padding(8.dp),
                        contentAlignment = Alignment.CenterStart) {
                    Column(modifier = Modifier.wrapContentHeight(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start) {
                        // Tooltip header text
                        Text(tooltipContentModel.headerCopy, style = HeadlineTextStyles(AppColors.tooltipText()).titleSmall)
                        // Tooltip body text
                        Text(tooltipContentModel.bodyCopy, style = BodyTextStyles(AppColors.tooltipText()).body)
                        Spacer(modifier = Modifier.height(4.dp)) // Small spacer
                        Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                        ) {
                            // Left button
                            if (tooltipContentModel.leftCtaCopy != null) {
                                // The interaction source is passed to clickable so it can track
                                // press state for the bounded ripple; being inside the if, it is
                                // only remembered while leftCtaCopy is non-null.
                                val interactionSource = remember { MutableInteractionSource() } // Interaction source
                                // The label is shown whenever leftCtaCopy is non-null, even if
                                // leftCtaOnClick is null; in that case a tap shows the ripple but
                                // invokes nothing.
                                Text(tooltipContentModel.leftCtaCopy,
                                        modifier = Modifier.clickable(interactionSource = interactionSource, indication = rememberRipple(bounded = true),
                                                onClick = { tooltipContentModel.leftCtaOnClick?.invoke() }),
                                        style = BodyTextStyles(AppColors.ctaText()).caption) // Styling
                            }
                            // The weighted spacer takes all remaining row width, so the left CTA
                            // stays at the start edge and the right CTA is pushed to the end edge,
                            // even when only one of them is present.
                            Spacer(modifier = Modifier.weight(1f)) // Middle spacer
                            // Right button
                            if (tooltipContentModel.rightCtaCopy != null) {
                                // Remember states for right button
                                val interactionSource = remember { MutableInteractionSource() }
                                // Same pattern as the left CTA: the copy alone decides whether the
                                // text appears, and a null rightCtaOnClick makes the tap a no-op.
                                Text(tooltipContentModel.rightCtaCopy,
                                        modifier = Modifier.clickable(interactionSource = interactionSource, indication = rememberRipple(bounded = true),
                                                onClick = { tooltipContentModel.rightCtaOnClick?.invoke() }),
                                        style = BodyTextStyles(AppColors.ctaText()).caption) // Styling
                            }
                        }
                    }
                }
            }
            if(tooltipContentModel.imageDecorationMetaData != null) {
                // The image is centred over the card first, then the caller-supplied modifier from
                // imageDecorationMetaData is chained after it, so that modifier can further size
                // or shift the image.
                Image(painter = painterResource(tooltipContentModel.imageDecorationMetaData.imageResId),
                        contentDescription = "image",
                        modifier = Modifier.align(Alignment.Center).then(tooltipContentModel.imageDecorationMetaData.modifier))
            }
        }
        // Show arrow at bottom if no space to the top
        if (!allowTopPositioning) {
            // The down arrow is shifted 2dp upward, toward the card above it, and aligned to the
            // column's start so leftPadding alone sets its horizontal position.
            Image(
                    painter = painterResource(R.drawable.rewards_portal_tooltip_down),
                    contentDescription = "Tooltip Arrow Down",
                    modifier = Modifier
                            .wrapContentHeight()
                            .padding(start = leftPadding)
                            .align(Alignment.Start)
                            .offset(x = 0.dp, y = (-2).dp))
        }
    }
}
