/*
 * Draws a tappable image with an optional count badge overhanging its top-right corner. The outer
 * Box handles clicks with an unbounded ripple and stacks two layers: the image filling the box
 * and, when the count is positive, a coral pill showing the number.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.dashboard.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyleCatalog
import ui.compose.atom.FlexibleImage

@Composable
fun ImageNumberBadgeable(
    modifier: Modifier,
    imageUrl: String?,
    placeholder: Int?,
    badgeCount: Int,
    onClick: () -> Unit = {}
) {
    // The unbounded ripple lets the press effect spread past the box's edges, and the interaction
    // source is remembered so it survives recomposition.
    Box(
        modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = rememberRipple(bounded = false)
        ) { onClick() }
    ) {

        FlexibleImage(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            imageUrl = imageUrl,
            placeholderRes = placeholder,
            contentDesc = "Partner Offer Logo"
        )

        // A zero or negative count draws no badge at all.
        if (badgeCount > 0) {
            // Shifts the badge 10dp right and 8dp up so it overlaps the image's edge.
            Row(Modifier.offset(10.dp, (-8).dp)) {
                // Takes the row's spare width, pushing the pill to the far end.
                Spacer(Modifier.weight(1f))
                // CircleShape on a 20dp-high box of content width gives a pill with rounded ends,
                // and the 6dp spacers pad the number on each side.
                Box(
                    Modifier
                        .wrapContentWidth()
                        .height(20.dp)
                        .clip(CircleShape)
                        .background(AppColors.coralFade)
                ) {
                    Row {
                        Spacer(Modifier.size(6.dp))
                        Text(
                            text = "${badgeCount}",
                            modifier = Modifier
                                .padding(1.dp)
                                .testTag("dashboard_button_badge_text"),
                            style = TextStyleCatalog(AppColors.white).captionLarge
                        )
                        Spacer(Modifier.size(6.dp))
                    }
                }
            }
        }
    }
}
