package app.dashboard.organism

import androidx.compose.material.ChipColors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import com.atm.sdk.shared.models.PartnerOfferTag

/**
 * Chip colours driven by selection. A chip whose tag key equals the selected tag's key uses
 * AppColors.secondaryText, and the rest use Color.White. enabled is ignored, so disabled chips look
 * the same.
 */
@OptIn(ExperimentalMaterialApi::class)
class OfferTagButtonColors(
    private val selectedTag: MutableState<PartnerOfferTag?>,
    private val tag: PartnerOfferTag,
) : ChipColors {
    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> {
        // Reading selectedTag.value during composition subscribes to it. Chips recolour when the
        // selection changes or is reset to null.
        return rememberUpdatedState(
            if (selectedTag.value?.key == tag.key) {
                AppColors.secondaryText
            } else {
                Color.White
            }
        )
    }

    @Composable
    override fun contentColor(enabled: Boolean): State<Color> {
        // Uses the same rule as the background, so a selected chip's content and background share
        // one colour.
        return rememberUpdatedState(
            if (selectedTag.value?.key == tag.key) {
                AppColors.secondaryText
            } else {
                Color.White
            }
        )
    }

    @Composable
    override fun leadingIconContentColor(enabled: Boolean): State<Color> {
        // Leading icons follow the same selection rule as the content.
        return rememberUpdatedState(
            if (selectedTag.value?.key == tag.key) {
                AppColors.secondaryText
            } else {
                Color.White
            }
        )
    }
}
