package app.dashboard.organism

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dashboard.content.TabFactory
import app.graphql.types.PartnerOfferType
import app.home.Placement
import offers.OfferClickListener
import app.offers.model.Deal
import app.offers.model.PartnerOffer
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography

/**
 * Renders one deal from items with the card chosen by placement.cell. Every card's tap reports the
 * offer with the placement's ID and category ID through onItemAction. Offer actions go to
 * offerClickListener.
 */
class OfferItemsContent(
    private val items: List<Any>,
    private val placement: Placement,
    private val modifier: Modifier,
    private val offerClickListener: OfferClickListener,
    private val onItemAction: (PartnerOffer, String?, String?) -> Unit
) {
    /**
     * Renders the offer at [index] with the card that matches the placement's cell type.
     */
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // Every element must be a Deal, or this throws ClassCastException. An index outside items
        // throws IndexOutOfBoundsException.
        val partnerOffer = PartnerOffer(items[index] as Deal)
        val itemModifier = modifier
        // Cell names must match exactly and are case-sensitive. Any other value falls through to
        // the IconImage card.
        when (placement.cell) {
            "basicLong" -> {
                // This is the only card given the modifier, the description and isScratch. Its
                // background is a tab built from the logo URL.
                BasicLongCard(
                    modifier = itemModifier,
                    title = partnerOffer.partner.name,
                    subtitle = partnerOffer.details.description,
                    backgroundImage = TabFactory.createTab(partnerOffer.partner.logoUrl, 3),
                    isScratch = true,
                    offerType = PartnerOfferType.DEAL,
                    adsId = partnerOffer.servedImpressionId,
                    partnerOffer = partnerOffer,
                    onAction = offerClickListener,
                    onTap = BasicLongTapAction(
                        onItemAction = onItemAction,
                        partnerOffer = partnerOffer,
                        placement = placement
                    )
                )
            }

            "iconAmount" -> {
                // The title is the formatted start date. A missing logo URL is passed as an empty
                // string.
                IconAmount(
                    title = partnerOffer.formatStartDate(),
                    localImageUrl = partnerOffer.partner.logoUrl
                        ?: "",
                    offerType = PartnerOfferType.DEAL,
                    adsId = partnerOffer.servedImpressionId,
                    partnerOffer = partnerOffer,
                    onAction = offerClickListener,
                    onTap = IconAmountTapAction(
                        onItemAction = onItemAction,
                        partnerOffer = partnerOffer,
                        placement = placement
                    )
                )
            }

            "smallIconAmountCard" -> {
                // This is the iconAmount card with smaller profile and font ratios and
                // secondary-text label styling.
                IconAmount(
                    profileSizeRatio = 0.107f,
                    fontSizeRatio = 0.13f,
                    title = partnerOffer.formatStartDate(),
                    txtStyle = HeadlineTitleLabelTypography(AppColors.instance.secondaryText).labelSmall,
                    localImageUrl = partnerOffer.partner.logoUrl
                        ?: "",
                    offerType = PartnerOfferType.DEAL,
                    partnerOffer = partnerOffer,
                    adsId = partnerOffer.servedImpressionId,
                    onAction = offerClickListener,
                    onTap = SmallIconAmountCardTapAction(
                        onItemAction = onItemAction,
                        partnerOffer = partnerOffer,
                        placement = placement
                    )
                )
            }

            "smallIconAmount" -> {
                // It falls back to deepGreen when the placement sets no title color.
                SmallIconAmount(
                    fontSizeRatio = 0.125f,
                    title = partnerOffer.formatStartDate(),
                    localImageUrl = partnerOffer.partner.logoUrl
                        ?: "",
                    offerType = PartnerOfferType.DEAL,
                    partnerOffer = partnerOffer,
                    adsId = partnerOffer.servedImpressionId,
                    color = placement.titleColor
                        ?: AppColors.instance.deepGreen,
                    onAction = offerClickListener,
                    onTap = SmallIconAmountTapAction(
                        onItemAction = onItemAction,
                        partnerOffer = partnerOffer,
                        placement = placement
                    )
                )
            }

            else -> {
                // This is the default for every unmatched cell value, and it shows only the logo.
                IconImage(
                    logoUrl = partnerOffer.partner.logoUrl
                        ?: "",
                    offerType = PartnerOfferType.DEAL,
                    partnerOffer = partnerOffer,
                    adsId = partnerOffer.servedImpressionId,
                    onAction = offerClickListener,
                    onTap = DefaultTapAction(
                        onItemAction = onItemAction,
                        partnerOffer = partnerOffer,
                        placement = placement
                    )
                )
            }
        }
    }
}
