/*
 * Renders one offer from a lazy list as a card, choosing the card by the placement's cell string.
 * renderItem wraps the raw item at the given index in a PartnerOffer. It then hands that offer to
 * one of four card composables, along with the shared offerClickListener and a tap action built
 * for that branch. Every tap action forwards the same offer, placement ID and category ID to
 * onItemAction, so callers get one callback whatever card is shown. The items, placement and
 * modifier are fixed at construction and shared by every index.
 */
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

class OfferItemsContent(
    private val items: List<Any>,
    private val placement: Placement,
    private val modifier: Modifier,
    private val offerClickListener: OfferClickListener?,
    private val onItemAction: (PartnerOffer, String?, String?) -> Unit
) {
    /**
     * Renders the offer at [index] with the card that matches the placement's cell type.
     */
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // Every item must be a Deal and index must lie within items; otherwise this throws before
        // anything is drawn.
        val partnerOffer = PartnerOffer(items[index] as Deal)
        // Only the basicLong card receives this modifier; the other branches do not pass it on.
        val itemModifier = modifier
        // Matching is by exact string, so any other cell value, including one that differs only in
        // case, renders the IconImage fallback.
        when (placement.cell) {
            "basicLong" -> {
                // Shows the partner name as header and the offer description as body, with no
                // footer and with the terms icon on.
                BasicLongCard(
                    modifier = itemModifier,
                    headerCopy = partnerOffer.partner.name,
                    bodyCopy = partnerOffer.details.description,
                    footer = null,
                    imageContentModel = TabFactory.createTab(partnerOffer.partner.iconUrl, 3),
                    analyticsFeature = null,
                    showTermsIcon = true,
                    partnerOfferType = PartnerOfferType.DEAL,
                    adType = null,
                    servedImpressionId = partnerOffer.servedImpressionId,
                    partnerOffer = partnerOffer,
                    offerClickListener = offerClickListener,
                    onClick = BasicLongTapAction(
                        onItemAction = onItemAction,
                        partnerOffer = partnerOffer,
                        placement = placement
                    )
                )
            }

            "iconAmount" -> {
                // A null partner icon URL is replaced by an empty string, so logoUrl is never
                // null.
                IconAmount(
                    amount = partnerOffer.formatAmount(),
                    logoUrl = partnerOffer.partner.iconUrl
                        ?: "",
                    feature = null,
                    offerType = PartnerOfferType.DEAL,
                    adType = null,
                    servedImpressionId = partnerOffer.servedImpressionId,
                    partnerOffer = partnerOffer,
                    clickListener = offerClickListener,
                    onClick = IconAmountTapAction(
                        onItemAction = onItemAction,
                        partnerOffer = partnerOffer,
                        placement = placement
                    )
                )
            }

            "smallIconAmountCard" -> {
                // Uses the same card as iconAmount, but with fixed height and width fractions and
                // a small label style in the secondary text color.
                IconAmount(
                    heightFraction = 0.107f,
                    widthFraction = 0.13f,
                    amount = partnerOffer.formatAmount(),
                    textStyle = HeadlineTitleLabelTypography(AppColors.instance.secondaryText).labelSmall,
                    logoUrl = partnerOffer.partner.iconUrl
                        ?: "",
                    feature = null,
                    offerType = PartnerOfferType.DEAL,
                    adType = null,
                    partnerOffer = partnerOffer,
                    servedImpressionId = partnerOffer.servedImpressionId,
                    clickListener = offerClickListener,
                    onClick = SmallIconAmountCardTapAction(
                        onItemAction = onItemAction,
                        partnerOffer = partnerOffer,
                        placement = placement
                    )
                )
            }

            "smallIconAmount" -> {
                // The amount color comes from the placement's titleColor, or deepGreen when that
                // is null.
                SmallIconAmount(
                    sizeFraction = 0.125f,
                    amount = partnerOffer.formatAmount(),
                    logoUrl = partnerOffer.partner.iconUrl
                        ?: "",
                    offerType = PartnerOfferType.DEAL,
                    partnerOffer = partnerOffer,
                    servedImpressionId = partnerOffer.servedImpressionId,
                    amountColor = placement.titleColor
                        ?: AppColors.instance.deepGreen,
                    clickListener = offerClickListener,
                    onClick = SmallIconAmountTapAction(
                        onItemAction = onItemAction,
                        partnerOffer = partnerOffer,
                        placement = placement
                    )
                )
            }

            else -> {
                // Shows only the partner icon, with the same empty-string fallback when the URL is
                // missing.
                IconImage(
                    imageUrl = partnerOffer.partner.iconUrl
                        ?: "",
                    feature = null,
                    offerType = PartnerOfferType.DEAL,
                    adType = null,
                    partnerOffer = partnerOffer,
                    servedImpressionId = partnerOffer.servedImpressionId,
                    listener = offerClickListener,
                    onClick = DefaultTapAction(
                        onItemAction = onItemAction,
                        partnerOffer = partnerOffer,
                        placement = placement
                    )
                )
            }
        }
    }
}
