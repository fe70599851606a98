/*
 * Holds the row content for one tag chip: a single text showing tag.label, or an empty string when
 * the label is null, padded 12 dp on each side. The text color is taken from the shared
 * selectedTag state while composing.
 */
package app.dashboard.organism

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography
import com.atm.sdk.shared.models.PartnerOfferTag

internal class PartnerTagChipContent(
    private val tag: PartnerOfferTag,
    private val selectedTag: MutableState<PartnerOfferTag?>
) {
    /**
     * Reading selectedTag.value here makes this text recompose when the selection changes. It is
     * white when the selected key equals this tag's key and deep green otherwise.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = tag.label.orEmpty(),
            style = HeadlineTitleLabelTypography(
                textColor = if (selectedTag.value?.key == tag.key) Color.White else AppColors.instance.deepGreen
            ).labelLarge,
            modifier = Modifier.padding(horizontal = 12.dp)
        )
    }
}
