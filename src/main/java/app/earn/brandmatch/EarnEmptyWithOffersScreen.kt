/*
 * Draws the Earn screen for one partner offer category, choosing a horizontal card strip or a
 * vertical list from the category's orientation. In both layouts each offer is drawn with a card
 * composable chosen by the category's card style, and tapping a card calls onOfferSelected with
 * that offer and the category's id. Only the vertical list adds a header, made of a menu nav bar
 * wired to onAction, a headline, an image with a blurb and the category name, and ends with a
 * bottom spacer. The horizontal strip shows the cards alone. The click listener, when given, goes
 * to every card type except BasicOfferCard.
 */
package app.earn.brandmatch

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.offers.compose.BasicMedium
import app.offers.compose.BasicOfferCard
import app.offers.compose.BasicOfferCardSmall
import app.offers.compose.FeaturedOfferCard
import app.offers.compose.FeaturedOfferCardSmall
import app.offers.model.CardStyle
import app.offers.model.Orientation
import app.offers.model.PartnerOffer
import app.offers.model.PartnerOfferCategory
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography
import app.theme.TitleBodyTypography
import app.ui.atom.NavType
import com.atm.atm.prod.R
import compose.molecule.TopNavBar
import offers.OfferClickListener

/**
 * Earn money when there are offers present.  We are just adding the list of offers here.
 */
@Composable
fun EarnEmptyWithOffersScreen(
    partnerOfferCategory: PartnerOfferCategory, offerClickListener: OfferClickListener?,
    onOfferSelected: (offer: PartnerOffer, style: String) -> Unit = { _, _ -> },
    onAction: () -> Unit = { },
) {

    // The category's styling gives the orientation and the label; without a label every card gets
    // the extra image size.
    val orientation = partnerOfferCategory.styling.orientation
    // Only whether this label is null is read in this function; its text is never shown on screen.
    val style = partnerOfferCategory.styling.label

    // It fills the whole screen and stacks from the top; it holds exactly one child, either the
    // strip or the list, so its arrangement adds no spacing of its own.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Only Portrait picks the horizontal strip; every other Orientation value goes to the
        // vertical list.
        if (orientation == Orientation.Portrait) {
            // The strip has no header, nav bar or title, so onAction is never invoked in this
            // layout; the cards get 14dp of padding above and below.
            LazyRow(
                contentPadding = PaddingValues(vertical = 14.dp)
            ) {
                // The index is read only to give the first card its leading inset: index 0 gets
                // 24dp start and 16dp end, and later cards get only 16dp end, so three cards read
                // 24, card, 16, card, 16, card, 16.
                itemsIndexed(partnerOfferCategory.myPartnerOffers) { index, offer: PartnerOffer ->
                    // Offers get no extra image size when the banner has a label.
                    val size: Dp = if (style != null) 0.dp else 10.dp
                    // The style is read for every item, but it comes from the category, so all
                    // cards in one strip use the same composable.
                    val cardStyle = partnerOfferCategory.styling.cardStyle
                    // Branches are checked in the order Minimal, Compact, Banner, Standard; any
                    // other value, including Large, reaches the final else.
                    if (cardStyle == CardStyle.Minimal) {
                        // The Minimal card is the only one in the strip given a bare Modifier, so
                        // it gets neither the 24dp leading inset nor the 16dp gap the other styles
                        // use.
                        BasicMedium(
                            Modifier,
                            partnerOffer = offer,
                            clickListener = offerClickListener,
                            onClick = {
                                onOfferSelected(
                                    offer,
                                    partnerOfferCategory.id
                                )
                            }
                        )
                    } else if (cardStyle == CardStyle.Compact) {
                        // Compact maps to the full-size featured card in this strip and in the
                        // vertical list alike.
                        FeaturedOfferCard(
                            if (index == 0) Modifier.padding(start = 24.dp, end = 16.dp) else Modifier.padding(end = 16.dp),
                            partnerOffer = offer,
                            clickListener = offerClickListener,
                            onClick = {
                                onOfferSelected(
                                    offer,
                                    partnerOfferCategory.id
                                )
                            },
                        )
                    } else if (cardStyle == CardStyle.Banner) {
                        // BasicOfferCard is given no click listener in either layout, so taps
                        // reach the caller only through onClick.
                        BasicOfferCard(
                            if (index == 0) Modifier.padding(start = 24.dp, end = 16.dp) else Modifier.padding(
                                end = 16.dp
                            ),
                            partnerOffer = offer,
                            onClick = {
                                onOfferSelected(
                                    offer,
                                    partnerOfferCategory.id
                                )
                            },
                        )
                    } else if (cardStyle == CardStyle.Standard) {
                        // Every card passes the category's id as the second callback argument,
                        // whatever its style or position.
                        FeaturedOfferCardSmall(
                            if (index == 0) Modifier.padding(start = 24.dp, end = 16.dp) else Modifier.padding(
                                end = 16.dp
                            ),
                            partnerOffer = offer,
                            offerClickListener = offerClickListener,
                            onClick = {
                                onOfferSelected(
                                    offer,
                                    partnerOfferCategory.id
                                )
                            },
                        )
                    } else {
                        // The fallback is the small basic card, which is also what Large gets in
                        // the vertical list, so Large renders the same card type in both layouts.
                        BasicOfferCardSmall(
                            if (index == 0) Modifier.padding(start = 24.dp, end = 16.dp) else Modifier.padding(
                                end = 16.dp
                            ),
                            partnerOffer = offer,
                            offerClickListener = offerClickListener,
                            onClick = {
                                onOfferSelected(
                                    offer,
                                    partnerOfferCategory.id
                                )
                            },
                        )
                    }
                }
            }
        } else {
            // the default is the vertical orientation
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The whole header is a single lazy item, so it scrolls away with the cards
                // instead of staying pinned.
                item {
                    // Grouping the header parts into one column means the list's 16dp spacedBy gap
                    // applies only between the header as a whole and the first card, not between
                    // its own pieces.
                    Column(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // This is the only space above the nav bar, since the list starts at the
                        // top of the screen.
                        Spacer(modifier = Modifier.size(16.dp))

                        // The menu icon on the left runs onAction, which is the only use of
                        // onAction, so it has no effect when the Portrait strip is shown.
                        TopNavBar(
                            startPadding = 12.dp,
                            endPadding = 12.dp,
                            startNav = NavType.Icon.Menu,
                            startAction = onAction,
                        )

                        // The 24dp side insets line up with the 24dp start and end padding that
                        // every card in the vertical list gets.
                        Text(
                            text = stringResource(R.string.earn_money),
                            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                            style = HeadlineTitleLabelTypography(AppColors.instance.deepGreen).headlineSmall,
                        )

                        // The image and the blurb sit side by side, centred vertically, 16dp below
                        // the headline.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(start = 24.dp, top = 16.dp, end = 24.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The image has a fixed size of 50 by 100 dp, and the blurb is
                            // measured in whatever width is left after it and the 16dp spacer.
                            Image(
                                painter = painterResource(R.drawable.blob_land),
                                contentDescription = "Background blob",
                                modifier = Modifier.width(50.dp).height(100.dp)
                            )

                            Spacer(modifier = Modifier.size(16.dp))

                            Text(
                                text = stringResource(R.string.data_dating_empty_state_with_offers_blurb),
                                style = TitleBodyTypography(AppColors.instance.deepGreen).titleLarge,
                            )
                        }

                        // The category's name is shown as a plain label above the offers.
                        Text(
                            text = partnerOfferCategory.name,
                            modifier = Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp),
                            style = HeadlineTitleLabelTypography(AppColors.instance.deepGreen).labelLarge,
                        )
                    }
                }

                // Unlike the row, this list maps Large to the small basic card. Minimal and null
                // both fall to the else branch and get BasicMedium.
                items(partnerOfferCategory.myPartnerOffers) { offer: PartnerOffer ->
                    when (partnerOfferCategory.styling.cardStyle) {
                        // Each vertical card gets 24dp on both sides, unlike the strip, where only
                        // the first card has a start inset.
                        CardStyle.Large -> BasicOfferCardSmall(
                            Modifier.padding(start = 24.dp, end = 24.dp),
                            partnerOffer = offer,
                            offerClickListener = offerClickListener,
                            onClick = {
                                onOfferSelected(
                                    offer,
                                    partnerOfferCategory.id
                                )
                            },
                        )

                        CardStyle.Banner -> BasicOfferCard(
                            Modifier.padding(start = 24.dp, end = 24.dp),
                            partnerOffer = offer,
                            onClick = {
                                onOfferSelected(
                                    offer,
                                    partnerOfferCategory.id
                                )
                            },
                        )

                        CardStyle.Compact -> FeaturedOfferCard(
                            Modifier.padding(start = 24.dp, end = 24.dp),
                            partnerOffer = offer,
                            clickListener = offerClickListener,
                            onClick = {
                                onOfferSelected(
                                    offer,
                                    partnerOfferCategory.id
                                )
                            },
                        )

                        // Standard maps to the small featured card in both layouts.
                        CardStyle.Standard -> FeaturedOfferCardSmall(
                            Modifier.padding(start = 24.dp, end = 24.dp),
                            partnerOffer = offer,
                            offerClickListener = offerClickListener,
                            onClick = {
                                onOfferSelected(
                                    offer,
                                    partnerOfferCategory.id
                                )
                            },
                        )

                        else -> BasicMedium(
                            Modifier.padding(start = 24.dp, end = 24.dp),
                            partnerOffer = offer,
                            isFullWidth = true,
                            clickListener = offerClickListener,
                            onClick = {
                                onOfferSelected(
                                    offer,
                                    partnerOfferCategory.id
                                )
                            }
                        )
                    }
                }

                // Because the list puts 16dp between items, this 24dp spacer leaves 40dp below the
                // last card: a 16dp gap plus 24dp.
                item {
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }
    }
}
