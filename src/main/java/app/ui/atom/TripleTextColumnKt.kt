/*
 * Shows up to three stacked text labels in a Column, in a fixed order: title, body, then a
 * trailing label. Each label ellipsizes on overflow. Only the body takes a caller-set line limit;
 * the other two stay at one line. Spacing comes from 2dp paddings on the labels themselves, so
 * leaving a label out also removes its gaps.
 */
package app.ui.atom

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography
import app.theme.TextStyleCatalog

/**
 * 該函數創建一個包含三個標籤的列布局。每個標籤可以單獨指定文本和樣式，提供高度的定制化。
 *
 * @param modifier 用於調整列的外觀的 Modifier。
 * @param text1 第一個標籤的文本。如果為 null，則不顯示第一個標籤。
 * @param style1 第一個標籤的文本樣式，默認來自應用主題的標籤大型樣式。
 * @param text2 第二個標籤的文本。如果為 null，則不顯示第二個標籤。
 * @param style2 第二個標籤的文本樣式，默認來自應用主題的主要文本樣式。
 * @param maxLines 第二個標籤的最大行數，默認為 1，如果文本超過則自動換行並在末尾加省略號。
 * @param text3 第三個標籤的文本。如果為 null，則不顯示第三個標籤。
 * @param style3 第三個標籤的文本樣式，默認來自應用主題的次要文本樣式。
 * @param onClick 第三個標籤的點擊事件。如果為 null，則該標籤不可點擊。
 */
@Composable
fun TripleTextColumn(
    modifier: Modifier = Modifier,
    text1: String? = null,
    style1: TextStyle = HeadlineTitleLabelTypography(AppColors.instance.deepGreen).labelLarge,
    text2: String? = null,
    style2: TextStyle = TextStyleCatalog(AppColors.instance.deepGreen).bodyMedium,
    maxLines: Int = 1,
    text3: String? = null,
    style3: TextStyle = TextStyleCatalog(AppColors.instance.secondaryText).labelMedium,
    onClick: (() -> Unit)? = null
) {
    // The caller's modifier is applied to the Column only. Each label builds its own padding from
    // a fresh Modifier.
    Column(modifier = modifier) {
        text1?.let {
            Text(
                text = it,
                style = style1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.padding(bottom = 2.dp)
            )
        }
        // With text1 and text3 both shown, each gap between neighbouring labels is 4dp, a 2dp
        // bottom padding plus a 2dp top padding. Without text2, text1 and text3 are still 4dp
        // apart.
        text2?.let {
            Text(
                text = it,
                style = style2,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                modifier = Modifier.padding(top = 2.dp, bottom = 2.dp)
            )
        }
        text3?.let {
            Text(
                text = it,
                style = style3,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .then(
                        if (onClick != null) {
                            // Because padding comes before clickable, the 2dp top gap is outside
                            // the touch area and the bounded ripple. remember keeps one
                            // interaction source across recompositions while onClick stays
                            // non-null.
                            Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = true),
                                onClick = onClick,
                            )
                        } else Modifier
                    )
            )
        }
    }
}
