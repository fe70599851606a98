/*
 * Draws a tutorial tooltip card beside a spotlighted region, with an arrow that points toward that
 * region. The spotlight's top edge is compared with the middle of the screen to choose the side.
 * If the spotlight is in the upper half, the arrow goes above the card; otherwise it goes below.
 * The arrow is shifted sideways so its centre lines up with the spotlight's horizontal centre. The
 * card shows header and body copy, up to two optional tappable call-to-action texts, and an
 * optional decoration image that shares the arrow's vertical side.
 */
@file:Suppress("DEPRECATION_ERROR")

package tooltip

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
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
import app.R
import app.tutorial.tooltip.SpotlightPosition
import app.tutorial.tooltip.TooltipContentModel
import impression.AppColors
import impression.BodyTextStyles
import impression.HeadlineTextStyles

@Composable
fun Tooltip(
    tooltipContentModel: TooltipContentModel,
    spotlightPositionMetaData: SpotlightPosition,
) {
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // The screen height is converted to pixels because the comparison below checks it against y1
    // in that unit.
    val screenHeightPx = with(density) { configuration.screenHeightDp.dp.roundToPx() }
    val arrowWidth = 16.dp
    // The spotlight centre is converted from pixels to dp, then half the arrow width is subtracted
    // so the arrow's middle sits on that centre. For example, a centre at 200px with density 2
    // gives 100dp − 8dp = 92dp. That value is used as start padding, so it is measured from the
    // Column's start edge.
    val arrowOffset = spotlightPositionMetaData.let { with(density) { it.getCenterX().toDp() } - arrowWidth / 2 }

    // With a screen height of 2000px, y1 = 800 is at or above 1000, so the arrow goes above. A
    // spotlight exactly at the midpoint also counts as above.
    val isArrowAboveTooltipContainer = spotlightPositionMetaData.y1 <= screenHeightPx / 2

    // The Box is a quarter of the screen height tall. The Column is pinned to its top or bottom
    // edge, so the arrow ends up on the Box edge closest to the spotlight.
    Box(
        modifier = Modifier.height(configuration.screenHeightDp.dp / 4),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier =
                Modifier.align(if (isArrowAboveTooltipContainer) Alignment.TopCenter else Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (isArrowAboveTooltipContainer) {
                // Offset does not change layout, so the 2dp shift draws the arrow down into the
                // card's top edge.
                Image(
                    painter = painterResource(id = R.drawable.gs_tooltip_arrow_up_layered_24),
                    contentDescription = "Tooltip Arrow",
                    modifier =
                        Modifier
                            .wrapContentWidth()
                            .height(10.dp)
                            .padding(start = arrowOffset)
                            .offset(y = 2.dp),
                )
            }

            // The 24dp inset applies only to the card, so the arrow's start padding is not shifted
            // by it.
            Surface(
                modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                color = AppColors.surface(),
                elevation = 0.dp,
            ) {
                Box(
                    modifier = Modifier.padding(8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(
                        modifier = Modifier.wrapContentSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = tooltipContentModel.headerCopy,
                            style = HeadlineTextStyles(color = AppColors.textPrimary()).titleSmall,
                        )

                        Text(
                            text = tooltipContentModel.bodyCopy,
                            style = BodyTextStyles(color = AppColors.textPrimary()).body,
                        )
                        // Adds a 4dp gap between the body copy and the call-to-action row.
                        Spacer(modifier = Modifier.size(4.dp))

                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The left action is composed only when its copy is non-null. The tap
                            // runs leftCtaOnClick only if it is set. Copy without a callback still
                            // ripples but does nothing.
                            tooltipContentModel.leftCtaCopy?.let { leftCtaCopy ->
                                val interactionSource = remember { MutableInteractionSource() }
                                Text(
                                    modifier =
                                        Modifier.clickable(
                                            interactionSource = interactionSource,
                                            indication = rememberRipple(bounded = true),
                                        ) {
                                            tooltipContentModel.leftCtaOnClick?.invoke()
                                        },
                                    text = leftCtaCopy,
                                    style = BodyTextStyles(color = AppColors.textSecondary()).caption,
                                )
                            }
                            // The weighted spacer takes all leftover row width, so the right
                            // action sits at the row's end even when there is no left action.
                            Spacer(Modifier.weight(1f))
                            // The right action follows the same rules as the left one, using
                            // rightCtaCopy and rightCtaOnClick.
                            tooltipContentModel.rightCtaCopy?.let { rightCtaCopy ->
                                val interactionSource = remember { MutableInteractionSource() }
                                Text(
                                    modifier =
                                        Modifier.clickable(
                                            interactionSource = interactionSource,
                                            indication = rememberRipple(bounded = true),
                                        ) {
                                            tooltipContentModel.rightCtaOnClick?.invoke()
                                        },
                                    text = rightCtaCopy,
                                    style = BodyTextStyles(color = AppColors.textSecondary()).caption,
                                )
                            }
                        }
                    }
                }
            }

            // The down arrow is composed after the card so it sits below it. The −2dp offset draws
            // it up into the card's bottom edge.
            if (!isArrowAboveTooltipContainer) {
                Image(
                    painter = painterResource(id = R.drawable.gs_tooltip_arrow_down_layered_24),
                    contentDescription = "Tooltip Arrow Down",
                    modifier =
                        Modifier
                            .wrapContentSize()
                            .padding(start = arrowOffset)
                            .align(Alignment.Start)
                            .offset(y = (-2).dp),
                )
            }
        }

        // Draw image outside Column, overlapping the tooltip
        tooltipContentModel.imageDecorationMetaData?.let {
            // The image is aligned to the same vertical side as the arrow. The caller's modifier
            // is appended after the alignment, so it can size or move the image further.
            Image(
                painter = painterResource(id = it.imageResId),
                contentDescription = "image",
                modifier =
                    Modifier
                        .align(if (isArrowAboveTooltipContainer) Alignment.TopEnd else Alignment.BottomEnd)
                        .then(it.modifier),
            )
        }
    }
}
