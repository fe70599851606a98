/*
 * Renders one partner offer from a lazy list, picking the composable from the placement's cell
 * string. When no cell name matches, it falls back to the card style of the category placement.
 * Each branch hands the item's icon URL, servedImpressionId and the shared OfferClickListener to
 * the chosen composable. It also wraps the constructor's onClick, the item and the placement in an
 * OfferCardAction object, which becomes that composable's click handler. The list, placement and
 * callback are fixed at construction, and renderItem only reads them by index.
 */
package app.dashboard.organism

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.content.ATMLottieImageWrapper
import app.graphql.types.AdType
import app.graphql.types.PartnerOfferType
import app.home.Placement
import app.offers.compose.BasicMedium
import app.offers.compose.BasicOfferCard
import app.offers.compose.BasicOfferCardSmall
import app.offers.compose.FeaturedOfferCard
import app.offers.compose.FeaturedOfferCardSmall
import offers.OfferClickListener
import app.offers.model.CardStyle
import app.offers.model.PartnerOffer
import app.offers.model.PartnerOfferCategoryPlacement
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography

/**
 * The constructor modifier is applied only in the basicLong branch. The card-style branches each
 * build their own zero-padding Modifier.
 */
class OfferItemContent(
    private val items: List<PartnerOffer>,
    private val placement: Placement,
    private val modifier: Modifier,
    private val listener: OfferClickListener?,
    private val placementData: app.offers.model.Placement,
    private val onClick: (PartnerOffer, String?, String?) -> Unit
) {
    /**
     * Call once per lazy item index. The index must be in 0 until items.size, or items[index]
     * throws IndexOutOfBoundsException.
     */
    @Composable
    fun renderItem(itemScope: LazyItemScope, index: Int) {
        val item = items[index]
        // Cell names are matched as exact, case-sensitive strings, and any other value, including
        // a misspelling, falls to the card-style branch.
        when(placement.cell){
            "basicLong" -> {
                // The partner icon URL is wrapped in ATMLottieImageWrapper. This branch always
                // shows the terms icon, has no footer and sends no analytics feature.
                BasicLongCard(modifier, headerCopy = item.partner.name, bodyCopy = item.details.description, footer = null,
                    imageContentModel = ATMLottieImageWrapper(imageUrl = item.partner.iconUrl), analyticsFeature = null, showTermsIcon = true, partnerOfferType = PartnerOfferType.DEAL, adType = null, partnerOffer = item, servedImpressionId = item.servedImpressionId, offerClickListener = listener, onClick = OfferCardActionC(
                        onClick, item, placement
                    ))
            }
            "iconImage" -> {
                // A null partner icon URL becomes an empty string, because imageUrl is
                // non-nullable.
                IconImage(
                        imageUrl = item.partner.iconUrl ?: "",
                        feature = null,
                        offerType = PartnerOfferType.DEAL,
                        adType = null,
                        partnerOffer = item,
                        listener = listener,
                        servedImpressionId = item.servedImpressionId,
                        onClick = OfferCardActionG(
                        onClick, item, placement
                    )
                )
            }
            "iconAmount" -> {
                // Same composable as smallIconAmountCard, but left at IconAmount's default text
                // style and size fractions.
                IconAmount(amount = item.formatAmount(), logoUrl = item.partner.iconUrl ?: "", partnerOffer = item,
                    feature = null, offerType = PartnerOfferType.DEAL, adType = null, clickListener = listener,
                    servedImpressionId = item.servedImpressionId, onClick = OfferCardActionF(onClick, item, placement) )
            }
            "smallIconAmountCard" -> {
                // Differs from iconAmount only in the labelSmall secondary-text style and explicit
                // fractions of 0.107 for height and 0.13 for width.
                IconAmount(amount = item.formatAmount(), logoUrl = item.partner.iconUrl ?: "",
                    partnerOffer = item,feature = null, offerType = PartnerOfferType.DEAL, adType = null,
                    servedImpressionId = item.servedImpressionId, clickListener = listener,
                    textStyle = HeadlineTitleLabelTypography(AppColors.secondaryText).labelSmall, heightFraction = 0.107f,
                    widthFraction = 0.13f, onClick = OfferCardActionE(onClick, item, placement))
            }
            "smallIconAmount" -> {
                // The amount colour comes from the placement's titleColor and falls back to
                // AppColors.deepGreen when that is null.
                SmallIconAmount(amount = item.formatAmount(), logoUrl = item.partner.iconUrl ?: "", offerType = PartnerOfferType.DEAL,
                    partnerOffer = item, amountColor = placement.titleColor ?: AppColors.deepGreen,
                    clickListener = listener, servedImpressionId = item.servedImpressionId, sizeFraction = 0.125f,
                    onClick = OfferCardActionD(onClick, item, placement) )
            }
            else -> {
                // This branch requires placementData to be a PartnerOfferCategoryPlacement. Any
                // other subtype throws ClassCastException at this cast.
                when((placementData as PartnerOfferCategoryPlacement).partnerOfferCategory.styling.cardStyle){
                    CardStyle.Banner -> {
                        BasicOfferCard(
                            modifier = Modifier.padding(start = 0.dp, end = 0.dp),
                            partnerOffer = item,
                            isSmall = false,
                            impressionListener = listener,
                            onClick = OfferCardActionK(
                                onClick, item, placement
                            )
                        )
                    }
                    CardStyle.Minimal -> {
                        // Minimal and the final else branch both render BasicMedium with isSmall
                        // false. They differ only in the OfferCardAction class wrapped around the
                        // click.
                        BasicMedium(Modifier.padding(start = 0.dp, end = 0.dp), item, false, listener, onClick = OfferCardActionA(
                            onClick, item, placement
                        ))
                    }
                    // Compact maps to the full-size FeaturedOfferCard, while Standard below maps
                    // to FeaturedOfferCardSmall.
                    CardStyle.Compact -> FeaturedOfferCard(modifier = Modifier.padding(start = 0.dp, end = 0.dp), item, false, clickListener = listener, onClick = OfferCardActionI(
                        onClick, item, placement
                    ))
                    CardStyle.Standard -> {
                        FeaturedOfferCardSmall(modifier = Modifier.padding(start = 0.dp, end = 0.dp), partnerOffer = item,
                            offerClickListener = listener, onClick = OfferCardActionH(
                                onClick, item, placement
                            )
                        )
                    }
                    CardStyle.Large -> {
                        // Large maps to BasicOfferCardSmall, while Banner above uses
                        // BasicOfferCard with isSmall false.
                        BasicOfferCardSmall(modifier = Modifier.padding(start = 0.dp, end = 0.dp), item, offerClickListener = listener, onClick = OfferCardActionJ(onClick, item, placement) )
                    }
                    else -> {
                        // This catches any CardStyle not listed above.
                        BasicMedium(Modifier.padding(start = 0.dp, end = 0.dp), item, false, listener, onClick = OfferCardActionB(onClick, item, placement) )
                    }
                }
            }
        }
    }
}
