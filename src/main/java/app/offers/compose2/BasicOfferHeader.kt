/*
 * Draws a one-line offer header: an optional title at the start, a weighted spacer, and at the end
 * either a pill badge with optional detail text or, for a completed offer, a 16dp checkmark image.
 * A null text argument leaves its piece out, and the caller's modifier applies only to the outer
 * row.
 */
package app.offers.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import impression.AppColors
import app.theme.AppTypography
import impression.BodyTextStyles
import impression.HeadlineTextStyles
import offers.R

@Composable
fun BasicOfferHeader(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    detail: String? = null,
    isCompleted: Boolean = false
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null title drops the text but keeps the spacer, so the end content still sits at the
        // right edge.
        title?.let {
            Text(
                text = it,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = HeadlineTextStyles(AppColors.titleText).titleLarge
            )
        }
        // Weight 1f takes all the width the other children leave over, which pushes the badge,
        // detail or checkmark to the end of the row.
        Spacer(Modifier.weight(1f))
        // Completion wins over the text: a completed offer shows only the checkmark, even when
        // subtitle and detail are given.
        if (!isCompleted) {
            subtitle?.let {
                // Clip comes before background so the colour is cut to the shape.
                // RoundedCornerShape(50) is a percent, so a badge 20dp tall gets 10dp corners,
                // which makes a full pill. Padding comes after background so the colour also fills
                // the padding.
                Text(
                    text = it,
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(AppColors.badgeBackground)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = BodyTextStyles(AppColors.badgeText).overline
                )
                // This is nested in the subtitle block, so detail appears only when subtitle is
                // also non-null.
                detail?.let {
                    // Styled inline rather than from the shared text styles, with an 8dp gap from
                    // the badge.
                    Text(
                        text = it,
                        modifier = Modifier
                            .padding(
                                start = 8.dp
                            ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = AppColors.secondaryText,
                            fontSize = 10.sp,
                            lineHeight = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = AppTypography.interFamily,
                            letterSpacing = 0.015.em,
                            textDecoration = TextDecoration.None,
                            ),
                    )
                }
            }
        } else {
            // The content description lets accessibility services announce the completed state.
            Image(
                painter = painterResource(id = R.drawable.greenCheckmark),
                contentDescription = "Green Checkmark: Offer is completed",
                modifier = Modifier.size(16.dp)
            )
        }
    }
}
