/*
 * Builds each cell of a lazy staggered grid of tags as a rounded Material chip. The item lambda
 * looks up the tag by index. It wires in PartnerTagClickHandler for taps, PartnerTagChipContent
 * for the label and OfferTagButtonColors for colors. All three get the same selectedTag state,
 * which the click handler writes.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.dashboard.organism

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Chip
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import modifiers.coloredShadow
import com.atm.sdk.shared.models.PartnerOfferTag
import androidx.compose.foundation.layout.height

/**
 * The opt-in is required because the Material Chip used below is marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
class PartnerTagItemsContent(
    private val tags: List<PartnerOfferTag>,
    private val selectedTag: MutableState<PartnerOfferTag?>,
    private val trackEvent: (String, Map<String, String>, String?) -> Unit,
    private val onSelect: (String) -> Unit
) {
    /**
     * The index must be within tags, because tags[index] throws otherwise. The interaction source
     * is remembered per item, so it lasts across recompositions. RoundedCornerShape(50) sets each
     * corner to 50 percent. On this 28 dp tall chip that gives a 14 dp radius, so both ends are
     * fully round.
     */
    val content: @Composable LazyStaggeredGridItemScope.(Int) -> Unit = { index ->
        val tag = tags[index]
        val modifier = Modifier.height(28.dp).coloredShadow(
            AppColors.instance.peachSoft,
            0.15f,
            50.dp,
            20.dp,
            10.dp,
            0.dp,
            intensity = 0.6f
        )
        val interactionSource = remember { MutableInteractionSource() }

        Chip(
            onClick = PartnerTagClickHandler(selectedTag, tag, trackEvent, onSelect),
            modifier = modifier.clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(bounded = true),
                onClick = {}
            ),
            shape = RoundedCornerShape(50),
            colors = OfferTagButtonColors(selectedTag, tag),
            content = PartnerTagChipContent(tag, selectedTag).content
        )
    }
}
