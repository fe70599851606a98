/*
 * Draws one segment of a step indicator: a thin full-width bar with rounded ends, colored by
 * whether its step is active.
 */
package lornenia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun PillStepIndicator(
    modifier: Modifier = Modifier,
    height: Dp = 4.dp,
    inactiveColor: Color = AppColors.mistGray,
    activeColor: Color = AppColors.slateDeep,
    isActive: Boolean = false,
) {
    // The caller's modifier goes on the Column, so it sets the width the bar fills; the bar's own
    // modifier stays fixed.
    Column(
        modifier = modifier,
    ) {
        // clip comes before background so the fill is cut to CircleShape; with a 4 dp height the
        // ends round off into a pill.
        Spacer(
            modifier =
                Modifier
                    .height(height)
                    .fillMaxWidth()
                    .clip(CircleShape)
                    .background(
                        if (isActive) {
                            activeColor
                        } else {
                            inactiveColor
                        },
                    ),
        )
    }
}
