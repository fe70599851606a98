/*
 * Stacks up to three optional single-line texts from top to bottom, aligned to the start edge, and
 * skips any null text along with its padding. A line that is too long is cut with an ellipsis. The
 * default styles come from BodyTextStyles and HeadlineTextStyles: a regular body line, then a
 * large headline, then a small headline in AppColors.textSecondary.
 */
package ui.compose.atom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import impression.AppColors
import impression.BodyTextStyles
import impression.HeadlineTextStyles

@Composable
fun TripleTextColumn(modifier: Modifier = Modifier, text1: String? = null, style1: TextStyle = BodyTextStyles(AppColors.textPrimary).regular,
                            text2: String? = null, style2: TextStyle = HeadlineTextStyles(AppColors.textPrimary).large,
                            text3: String? = null, style3: TextStyle = HeadlineTextStyles(AppColors.textSecondary).small) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Padding sits only on facing edges, so any two shown neighbours are 4.dp apart: text1's
        // bottom 2 plus text2's top 2, or, when text2 is null, text1's bottom 2 plus text3's top
        // 2.
        if (text1 != null) {
            Text(
                text = text1,
                style = style1,
                modifier = Modifier.padding(bottom = 2.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // An empty string is not null, so it still takes its slot and its padding.
        if (text2 != null) {
            Text(
                text = text2,
                style = style2,
                modifier = Modifier.padding(top = 2.dp, bottom = 2.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        if (text3 != null) {
            Text(
                text = text3,
                style = style3,
                modifier = Modifier.padding(top = 2.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
