/*
 * Draws a placeholder card with the same shape, elevation and isSmall sizing as BasicOfferCard, so
 * swapping one for the other keeps the same outer footprint. Inside, a padded row holds empty
 * Boxes sized from DesignRule values: a leading pair, then two columns.
 */
package app.offers.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BasicOfferCardSkeletonLoader(
    modifier: Modifier = Modifier,
    isSmall: Boolean = false
) {
    // As in the card, the height is fixed at 88dp, and the width is full when isSmall is true and
    // 307dp otherwise.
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
        // None of the Boxes has a background or content, so they only reserve space, and the
        // visible shape comes from the Surface alone.
        Row(
            modifier = Modifier
                .padding(DesignRule.smallSize)
                .fillMaxWidth()
        ) {
            // The nested Row places the first two boxes side by side, each with its own fixed
            // width and height.
            Row {
                Box(
                    modifier = Modifier.size(
                        DesignRule.smallSize,
                        DesignRule.xxxSmallSize
                    )
                )
                Box(
                    modifier = Modifier
                        .size(
                            DesignRule.xxxLargeSize,
                            DesignRule.smallSize
                        )
                )
            }

            // This box takes the full height of the row at a fixed width.
            Column {
                Box(
                    modifier = Modifier
                        .width(DesignRule.xLargeSize)
                        .fillMaxHeight()
                )
            }

            // This box matches the previous one's width and full height, offset by start padding.
            Column {
                Box(
                    modifier = Modifier
                        .padding(start = DesignRule.xxSmallSize)
                        .fillMaxHeight()
                        .width(DesignRule.xLargeSize)
                )
            }
        }
    }
}
