/*
 * Stacks up to two optional texts at the top of a column, skips whichever is null and ends each
 * with an ellipsis when it overflows. The line limits depend on the first text's character count,
 * so the two texts never take more than three lines between them.
 */
package app.offers.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppColors
import impression.HeadlineTextStyles
import impression.TitleTextStyles
import androidx.compose.foundation.layout.Column

@Composable
fun FeaturedOfferText(
    modifier: Modifier = Modifier,
    text1: String? = null,
    style1: TextStyle = HeadlineTextStyles(AppColors.textFeatured).headlineMedium,
    text2: String? = null,
    style2: TextStyle = TitleTextStyles(AppColors.textFeatured).medium,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        if (text1 != null) {
            val len = text1.length
            // The 19-character cut is inclusive: a 19-character headline gets one line and a
            // 20-character one gets two.
            val maxLines = if (len <= 19) 1 else 2
            Text(
                text = text1,
                style = style1,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines
            )
        }
        if (text2 != null) {
            // A short first text leaves room for two lines of the second one
            val maxLines = if (text1 == null || text1.length <= 19) 2 else 1
            Text(
                text = text2,
                style = style2,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines
            )
        }
    }
}
