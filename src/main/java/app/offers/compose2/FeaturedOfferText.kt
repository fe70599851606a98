package app.offers.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import i0.d_2
import impression.AppColors
import impression.HeadlineTextStyles
import impression.TitleTextStyles
import r0.d2_2
import r2.u_2
import androidx.compose.foundation.layout.Column

/**
 * Either text may be null and is then skipped. Both line limits depend on the length of text1.
 */
@Composable
fun FeaturedOfferText(
    modifier: Modifier = Modifier,
    text1: String? = null,
    style1: TextStyle = HeadlineTextStyles(AppColors.textFeatured()).headlineMedium,
    text2: String? = null,
    style2: TextStyle = TitleTextStyles(AppColors.textFeatured()).medium,
) {
    Column(
        modifier = modifier,
        verticalArrangement = d_2.a.b()
    ) {
        if (text1 != null) {
            val len = text1.length
            // Up to 19 characters takes one line. A 25-character text1 gets two lines.
            val maxLines = if (len <= 19) 1 else 2
            d2_2.b(
                text = text1,
                style = style1,
                overflow = u_2.a.b(),
                maxLines = maxLines
            )
        }
        // The two limits always add up to three lines or fewer (1 + 2 or 2 + 1). Change the 19 in
        // both places together.
        if (text2 != null) {
            // A short first text leaves room for two lines of the second one
            val maxLines = if (text1 == null || text1.length <= 19) 2 else 1
            d2_2.b(
                text = text2,
                style = style2,
                overflow = u_2.a.b(),
                maxLines = maxLines
            )
        }
    }
}
