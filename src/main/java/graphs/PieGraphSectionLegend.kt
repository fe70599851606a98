/*
 * Draws one legend row for a pie graph: a 16dp rounded color swatch, a label, and, when a value is
 * given, a second caption-styled text built from that value scaled by 100. The optional modifier
 * is never applied to the row. Instead it replaces the default padding and height cap on each
 * text. The row itself only takes the start and end padding.
 */
package graphs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import app.common.PhoneNumberFormatter
import app.theme.AppTypography

@Composable
fun PieGraphSectionLegend(
    value: Double?,
    color: Color,
    modifier: Modifier? = null,
    textCopy: String,
    textStyle: TextStyle,
    maxLines: Int = Int.MAX_VALUE,
    paddingStart: Dp? = null,
    paddingEnd: Dp? = null,
) {
        // The row sizes to its content, and a missing start or end padding falls back to zero, so
        // callers may pass either, both or neither.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .wrapContentWidth()
                .padding(
                    start = paddingStart ?: 0.dp,
                    end = paddingEnd ?: 0.dp
                )
        ){

            Box(
                modifier = Modifier
                    .size(16.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(color)
            )

            // When no modifier is passed, the label gets 24dp on each side and is capped at a
            // third of the screen height in dp. For a 780dp tall screen that cap is 260dp.
            Text(
                text = textCopy,
                style = textStyle,
                modifier = modifier
                        ?: Modifier
                            .padding(
                                start = 24.dp,
                                end = 24.dp
                            )
                            .heightIn(
                                min = 0.dp,
                                max = LocalConfiguration.current.screenHeightDp.dp / 3
                            ),
                maxLines = maxLines
            )

            // A null value leaves only the swatch and the label in the row.
            if(value != null) {
                // The fraction is scaled before formatting, so 0.25 is passed as 25.0, with
                // rounding left on.
                val percent = PhoneNumberFormatter.formatAmount(
                    amt = (value * 100),
                    omitRounding = false
                )
                // Uses the same modifier fallback as the label, but a fixed overline caption style
                // instead of the caller's text style.
                Text(
                    text = percent,
                    modifier = modifier
                            ?: Modifier
                                .padding(
                                    start = 24.dp,
                                    end = 24.dp
                                )
                                .heightIn(
                                    min = 0.dp,
                                    max = LocalConfiguration.current.screenHeightDp.dp / 3
                                ),
                    style = AppTypography.TextStyles.CaptionStyle.overline,
                )
            }

        }

}
