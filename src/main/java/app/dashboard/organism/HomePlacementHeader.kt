/*
 * Renders a section header for a home placement, or emits nothing when no title can be resolved.
 * Both text styles take the placement's titleColor and fall back to different defaults. Tapping
 * the call to action first reports a tracking event, then navigates. Partner offer category
 * placements get special handling throughout: the title falls back to the category name, the
 * button reads "view all", and navigation goes to a rewards URL. All other placements use their
 * own ctaText and ctaDeeplink.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.dashboard.organism

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.config.NavigationLinks
import app.home.Placement
import com.atm.atm.prod.R
import app.offers.model.PartnerOfferCategoryPlacement
import molecule.SectionHeader
import app.theme.HeadlineTitleLabelTypography
import app.theme.AppColors
import app.theme.TitleBodyTypography

@Composable
fun HomePlacementHeader(
    modifier: Modifier = Modifier,
    onTrackEvent: (String, Map<String, String>, String?) -> Unit = { _, _, _ -> },
    onNavigate: (String?) -> Unit = {},
    placement: Placement,
) {

    val adPlacement = placement.adPlacement
    // An explicit placement title always wins. Only category placements fall back to the category
    // name; any other placement without a title yields null.
    val title = placement.title ?: if(adPlacement is PartnerOfferCategoryPlacement){
        adPlacement.partnerOfferCategory.name
    } else null

    // Returns before any UI is emitted, so a null title and an empty title both leave no header at
    // all.
    if (title.isNullOrEmpty()) return

    val titleTextStyle = HeadlineTitleLabelTypography(
        textColor = placement.titleColor ?: AppColors.deepGreen,
    ).labelLarge

    // When titleColor is set, both styles share it; otherwise the heading is deep green and the
    // body uses secondary text.
    val titleBodyTextStyle = TitleBodyTypography(
        textColor = placement.titleColor ?: AppColors.secondaryText,
    ).titleLarge

    SectionHeader(
        modifier = modifier,
        title = title,
        titleTextStyle = titleTextStyle,
        titleBodyTextStyle = titleBodyTextStyle,
        titleModifier = Modifier,
        ctaModifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = rememberRipple(),
            onClick = {
                onTrackEvent(
                    "button_tap.home_placement_cta",
                    buildMap {
                        // Null values are left out rather than stored as blanks. For example, a
                        // placement with only a placementId yields a one-entry map.
                        placement.ctaText?.let { put("cta", it) }
                        placement.ctaDeeplink?.let { put("deeplink", it) }
                        placement.placementId?.let { put("placement_id", it) }
                    },
                    null
                )
                if(adPlacement is PartnerOfferCategoryPlacement){
                    // Category placements ignore ctaDeeplink. The URL is built from categoryId and
                    // placementId, with null for the middle argument.
                    onNavigate(
                        NavigationLinks.INSTANCE.buildRewardsUrl(
                            placement.categoryId,
                            null,
                            placement.placementId
                        )
                    )
                } else  {
                    // Passes ctaDeeplink as is, so onNavigate may receive null.
                    onNavigate(placement.ctaDeeplink)
                }
            }
        ),
        buttonText = if (adPlacement is PartnerOfferCategoryPlacement) {
            stringResource(R.string.view_all)
        } else {
            // For non-category placements the button text may be null.
            placement.ctaText
        },
    )
}
