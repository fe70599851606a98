/*
 * Renders the home screen's placements as a vertical stack of sections, one per entry in the
 * shared placements list. Each section takes one of three routes: its own internal items, a
 * skeleton loader while its ad placement is still null, or the loaded ad placement, chosen by its
 * runtime type (tags, partner offer category, deals or SDK native ads). Inside each route, the
 * placement's layoutType picks a padded Column or a horizontal LazyRow, and its cell string picks
 * the card composable for each item. The placements list and the flags map are snapshot state
 * owned by the caller and are also written from here. A native ad tap removes its placement from
 * the list, and a native ad placement also writes its ad-visibility flag during composition. Taps
 * flow back out through onTrackEvent, onUrl, onItemAction, onOfferSelected and onHtmlAd, so
 * navigation is left to the caller.
 */
package app.dashboard.organism

import calrotra.CalroTraPanel
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.staggeredgrid.LazyHorizontalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import offers.OfferClickListener
import organism.showAppReview as AppReviewComponent
import dashboard.composables.screen.HomePlacementsItemSkeletonLoader
import app.dashboard.organism.PlacementItemContent
import app.home.CalroTraItem
import app.home.CardOrientation
import app.home.PlacementType
import app.home.Placement
import app.offers.compose.BasicMedium
import app.offers.compose.BasicOfferCard
import app.offers.compose.BasicOfferCardSmall
import app.offers.compose.FeaturedOfferCard
import app.offers.compose.FeaturedOfferCardSmall
import app.offers.model.BaseAdPlacement
import app.offers.model.CardStyle
import app.offers.model.DealsPlacement
import app.offers.model.PartnerOfferCategoryPlacement
import app.offers.model.PartnerOffer
import app.offers.model.PlacementTags
import app.graphql.types.PartnerOfferType
import app.dashboard.content.ATMLottieImageWrapper
import app.dashboard.content.TabFactory
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography
import com.atm.atm.prod.R
import com.atm.sdk.shared.data.repositories.HTMLAdModel
import com.atm.sdk.shared.data.repositories.NativeAdModel
import com.atm.sdk.shared.models.PartnerOfferTag
import kotlinx.coroutines.async

/**
 * HomePlacements()
 *
 * Renders the list of home placements. A placement either shows its internal items
 * (vertically or in a horizontal row) or, when it has none, the content of its ad placement
 * (partner offer tags, deals, partner offers or SDK ads). While the ad placement is missing a
 * skeleton loader is shown.
 *
 * @param placements The placements to display; a placement is removed when one of its native ads is tapped.
 * @param copy Copy overrides used by account strength and location rewards cards.
 * @param flags Per-placement flags keyed by placement id.
 * @param offerClick Passed on to the rendered cards.
 * @param onTrackEvent Analytics callback (event name, properties, id).
 * @param onUrl Opens a deeplink or URL.
 * @param onItemAction Called with a tapped deal, the placement id and the placement title.
 * @param onOfferSelected Called with [PlacementType.HOME_PLACEMENTS] when a tapped internal item has a variant.
 * @param onText Passed on to the partner offer tag items.
 * @param onHtmlAd Called when a tapped native ad links to an HTML ad.
 * @param onIndex Passed on to the in-app rating component.
 *
 * @see HomePlacementHeader
 * @see AppReviewComponent
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomePlacements(
  placements: SnapshotStateList<Placement> = mutableStateListOf(),
  copy: SnapshotStateMap<CalroTraItem, String> = mutableStateMapOf(),
  flags: SnapshotStateMap<String, Boolean> = mutableStateMapOf(),
  offerClick: OfferClickListener? = null,
  onTrackEvent: (String, Map<String, String>, String?) -> Unit = { _, _, _ -> },
  onUrl: (String?) -> Unit = {},
  onItemAction: (PartnerOffer, String?, String?) -> Unit = { _, _, _ -> },
  onOfferSelected: (PlacementType) -> Unit = {},
  onText: (String) -> Unit = {},
  onHtmlAd: (HTMLAdModel) -> Unit = {},
  onIndex: (Int) -> Unit = {}
) {
  // Holds the tag last handed back by the partner tag grid; it is shared with
  // PartnerTagItemsContent so that content can set it, and the block below clears it again.
  val shouldShowRating = remember { mutableStateOf<PartnerOfferTag?>(null) }
  // Card width for the horizontal offer and deal rows, at 87.2% of the screen width: a 400dp-wide
  // screen gives 348.8dp, so part of the next card stays visible at the row's edge.
  val cardModifier = Modifier
    .wrapContentHeight()
    .width((LocalConfiguration.current.screenWidthDp * 0.872f).dp)

  // The outer Column wraps its content height because each placement section below sizes itself;
  // nothing here scrolls.
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .wrapContentHeight()
  ) {
    // Whenever the shared tag state becomes non-null, this block enters composition and its effect
    // is launched.
    if (shouldShowRating.value != null) {
      // The key is a constant, so the effect starts once each time the block enters composition;
      // setting the state to null removes the block, which lets a later non-null value launch it
      // again.
      LaunchedEffect("Delayed Run") {
        // The reset runs inside the effect's coroutine after composition, not during it, so the
        // state write does not happen mid-composition.
        async(coroutineContext) {
          shouldShowRating.value = null
        }.await()
      }
    }

    // With an empty list the Column stays empty, so this screen area shows no placeholder at all.
    if (placements.isNotEmpty()) {
      // Iterating the snapshot list makes this composition read it, so any add or remove,
      // including the remove done by a native ad tap below, recomposes the stack.
      placements.forEach { placement ->
        Column(
          modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
              placement?.backgroundColor ?: AppColors.blackBackground
            )
            .padding(
              top = if (placement?.backgroundColor != null) 16.dp else 0.dp,
              bottom = 16.dp
            )
        ) {
          // Internal items take priority. When a placement has any, its ad placement is never
          // consulted, even if one has loaded.
          if (placement?.internalItems?.isNotEmpty() == true) {
            // Placement header (icon + title + click)
            HomePlacementHeader(
              modifier = Modifier.padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 16.dp),
              onTrackEvent = onTrackEvent,
              onNavigate = onUrl,
              placement = placement
            )

            // Any orientation other than VERTICAL or HORIZONTAL renders only the header for these
            // items.
            when (placement.layoutType) {
              // Vertical layout for long cards, strength panels, etc.
              CardOrientation.VERTICAL -> {
                // All items are laid out eagerly here, so a very long internal item list costs
                // full composition up front, unlike the LazyRow branch.
                Column(
                  modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 24.dp, end = 24.dp),
                  verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                  // The index is ignored; each item is sized, then dispatched by its component
                  // name or by the placement's cell.
                  placement.internalItems.forEachIndexed { _, item ->
                    // The height is either "<name>_<fraction of screen height>" or a number of dp
                    val heightFraction = try {
                      // For "tile_0.25" the second segment parses to 0.25. A value with no
                      // underscore, such as "120", throws on get(1), and one like "h_abc" throws
                      // on toFloat. The catch turns both into null so the fixed-height path can be
                      // tried next.
                      item.height?.split("_")?.get(1)?.toFloat()
                    } catch (e: Exception) {
                      // Any parse failure means "no fraction", never an error shown to the user.
                      null
                    }
                    // A null height gives null, because a null isEmpty() is not true and
                    // toIntOrNull is skipped by the safe call. An empty string is excluded
                    // explicitly. "120" yields 120.dp, while "tile_0.25" fails toIntOrNull and
                    // yields null.
                    val fixedHeight =
                      if (item.height?.isEmpty() != true) item.height?.toIntOrNull()?.dp else null
                    // Width always fills the column; only the height rule varies between fraction,
                    // fixed dp and content size.
                    val itemModifier = Modifier
                      .fillMaxWidth()
                      .then(
                        if (heightFraction != null) {
                          // The fraction wins over a fixed height: 0.25 on a screen 800dp tall
                          // gives a card 200dp high.
                          Modifier.height((heightFraction * LocalConfiguration.current.screenHeightDp).dp)
                        } else if (fixedHeight != null) {
                          // Used only when no fraction parsed, for example "120" gives exactly
                          // 120dp.
                          Modifier.height(fixedHeight)
                        } else {
                          // When neither form parsed, including a null or empty height, the card
                          // sizes to its content.
                          Modifier.wrapContentHeight()
                        }
                      )
                    // The component checks come before the cell check, so account strength and
                    // rating items render whatever the placement's cell is. Any other item renders
                    // only when the cell is "basicLong" and is otherwise silently skipped.
                    when {
                      // The account strength panel takes its header and task counts from the copy
                      // map rather than from the item.
                      item.component == "account_strength" -> {
                        // The header falls back to the bundled string resource when the copy map
                        // has no override.
                        val title = copy.getOrDefault(
                          CalroTraItem.ACCOUNT_STRENGTH_CARD_HEADER_COPY,
                          stringResource(R.string.kickstart_your_earnings_with_account_strength)
                        )
                        // A missing count defaults to "0" before conversion; for example, "3"
                        // completed and "5" total are passed to the panel as 3 and 5.
                        val completedTasks =
                          copy.getOrDefault(CalroTraItem.ACCOUNT_STRENGTH_COMPLETED_TASKS, "0").toInt()
                        // The total count uses the same default of "0" as the completed count.
                        val totalTasks =
                          copy.getOrDefault(CalroTraItem.ACCOUNT_STRENGTH_TOTAL_TASKS, "0").toInt()
                        // The panel gets the sized itemModifier, so a height from the item's
                        // height string also applies here.
                        CalroTraPanel(
                          itemModifier,
                          title,
                          false,
                          true,
                          completedTasks,
                          totalTasks
                        ) {
                          // The tap is tracked before navigating, with no impression id.
                          onTrackEvent(
                            "button_tap.internal_feature",
                            LinkedHashMap<String, String>().apply {
                              // The deeplink property is added only when the item has one; the
                              // navigation below does not use it.
                              item.deeplink?.let { put("deeplink", it) }
                              // The feature name is fixed, so this event is always attributed to
                              // account strength.
                              put("feature", "account_strength")
                              // Counts are sent as the raw strings from the copy map, not the
                              // converted integers, with the same "0" default.
                              put(
                                "completed_tasks",
                                copy.getOrDefault(CalroTraItem.ACCOUNT_STRENGTH_COMPLETED_TASKS, "0")
                              )
                              // The total count is sent the same way as the completed count.
                              put(
                                "total_tasks",
                                copy.getOrDefault(CalroTraItem.ACCOUNT_STRENGTH_TOTAL_TASKS, "0")
                              )
                            },
                            null
                          )
                          // Always opens the fixed account strength route, whatever deeplink the
                          // item carries.
                          onUrl("exampleapp://app_navigator/?nav=account_strength")
                        }
                      }
                      // The rating item ignores the height rules and the item's fields; it only
                      // receives the index callback.
                      item.component == "in_app_rating" -> {
                        // Called under its import alias; onIndex is passed straight through.
                        AppReviewComponent(onIndex)
                      }
                      // This check is reached only for items whose component matched neither case
                      // above.
                      placement.cell == "basicLong" -> {
                        // Titles containing "location rewards" (case-sensitive) may be replaced by
                        // the copy override, with the item's own title as the fallback.
                        val title =
                          if (item.title?.contains("location rewards", ignoreCase = false) == true) {
                            // The override is used only if the map has the key; otherwise the item
                            // title, or an empty string, is kept.
                            copy.getOrDefault(
                              CalroTraItem.GALREDOR_CARD_HEADER_COPY,
                              item.title ?: ""
                            )
                          } else {
                            // Items not about location rewards always show their own title, or an
                            // empty string when it is null.
                            item.title ?: ""
                          }
                        // The body follows the same title test, so the body override applies only
                        // to location rewards items.
                        val body =
                          if (item.title?.contains("location rewards", ignoreCase = false) == true) {
                            // The body falls back to item.copy, or an empty string, when no
                            // override exists.
                            copy.getOrDefault(
                              CalroTraItem.GALREDOR_CARD_BODY_COPY,
                              item.copy ?: ""
                            )
                          } else {
                            // A null body becomes an empty string rather than being omitted.
                            item.copy ?: ""
                          }
                        // Positional arguments: the image comes from TabFactory with the item URL
                        // and 3. The boolean after the deeplink is true unless the image URL
                        // contains "taldavia" in any case. The per-placement flag defaults to true
                        // when absent. The parsed fraction and fixed height are forwarded
                        // alongside itemModifier.
                        BasicLongCard(
                          itemModifier,
                          title,
                          body,
                          null,
                          TabFactory.createTab(item.imageUrl, 3),
                          item.deeplink,
                          item.imageUrl?.contains("taldavia", ignoreCase = true) != true,
                          null,
                          null,
                          null,
                          null,
                          flags.getOrDefault(placement.placementId, true),
                          offerClick,
                          null,
                          heightFraction,
                          null,
                          fixedHeight,
                          {
                            // Every tap is tracked first, then routed by whether the item names a
                            // provider.
                            onTrackEvent(
                              "button_tap.internal_feature",
                              LinkedHashMap<String, String>().apply {
                                // The feature property is the deeplink's "nav" query value; for a
                                // deeplink without "nav" the property is simply left out.
                                item.deeplink?.toUri()?.getQueryParameter("nav")?.let { put("feature", it) }
                                // variant and placement_id are sent only for items with a
                                // provider.
                                item.provider?.let {
                                  // The provider value is reported under the "variant" key.
                                  put("variant", it)
                                  // A placement id is added only when both a provider and an
                                  // Android placement id exist.
                                  item.androidPlacementId?.let { id -> put("placement_id", id) }
                                }
                              },
                              null
                            )
                            // Items with a provider select an offer instead of following their
                            // deeplink.
                            if (item.provider != null) {
                              // Only the placement type is reported; which item was tapped is
                              // carried only by the analytics event above.
                              onOfferSelected(PlacementType.HOME_PLACEMENTS)
                            } else {
                              // Items without a provider open their deeplink, which may be null;
                              // handling null is left to onUrl.
                              onUrl(item.deeplink)
                            }
                          }
                        )
                      }
                      else -> {}
                    }
                  }
                }
              }

              // Horizontal scrolling layout
              CardOrientation.HORIZONTAL -> {
                // Unlike the vertical branch, this row composes items lazily as they scroll into
                // view.
                LazyRow(
                  modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                  contentPadding = PaddingValues(start = 24.dp, end = 24.dp),
                  horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start)
                ) {
                  // A new PlacementItemContent is built for each visible index and renders that
                  // one item into the lazy item scope.
                  items(placement.internalItems.size) { index ->
                    PlacementItemContent(
                      placement.internalItems,
                      copy,
                      onTrackEvent,
                      onUrl,
                      placement,
                      flags,
                      offerClick,
                      onOfferSelected
                    ).renderItem(this, index)
                  }
                }
              }

              else -> {}
            }
          } else if (placement?.adPlacement == null) {
            // Placeholder while the ad placement hasn't loaded yet
            HomePlacementsItemSkeletonLoader()
          } else {
            // Binding the value in the when lets each branch use it smart-cast to its concrete
            // type. Branches are tested in the order written, and an unknown type renders nothing,
            // not even a header.
            when (val adPlacement = placement.adPlacement) {
              // Tag/category-driven offers placement
              is PlacementTags -> {
                // Tags come straight from the tag placement; no header or grid is shown when the
                // list is empty.
                val tags = adPlacement.tagsList
                // The emptiness check keeps an empty placement from showing a header over nothing.
                if (tags.isNotEmpty()) {
                  // The header is drawn only once content is known to exist, as in every ad branch
                  // below.
                  HomePlacementHeader(
                    modifier = Modifier.padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 16.dp),
                    onTrackEvent = onTrackEvent,
                    onNavigate = onUrl,
                    placement = placement
                  )
                  // The fixed 68dp height bounds the grid's two rows; without a bounded height a
                  // horizontal lazy grid cannot size its rows.
                  Row(
                    modifier = Modifier
                      .fillMaxWidth()
                      .height(68.dp)
                  ) {
                    // Two fixed rows filled across and scrolled horizontally; items are placed in
                    // the shorter row, giving the staggered look.
                    LazyHorizontalStaggeredGrid(
                      rows = StaggeredGridCells.Fixed(2),
                      modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                      contentPadding = PaddingValues(start = 24.dp, end = 24.dp),
                      verticalArrangement = Arrangement.spacedBy(8.dp),
                      horizontalItemSpacing = 8.dp
                    ) {
                      // The content lambda comes from PartnerTagItemsContent, which also receives
                      // the shared tag state and the text callback.
                      items(tags.size, itemContent = PartnerTagItemsContent(tags, shouldShowRating, onTrackEvent, onText).content)
                    }
                  }
                  // Adds 20dp below the tag grid, on top of the section's 16dp bottom padding.
                  Spacer(modifier = Modifier.size(20.dp))
                }
              }

              is PartnerOfferCategoryPlacement -> {
                // An empty offer list shows nothing for this category placement.
                if (adPlacement.partnerOfferCategory.myPartnerOffers.isNotEmpty()) {
                  // The header is drawn only after the emptiness check above passes.
                  HomePlacementHeader(
                    modifier = Modifier.padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 16.dp),
                    onTrackEvent = onTrackEvent,
                    onNavigate = onUrl,
                    placement = placement
                  )
                  // An orientation other than VERTICAL or HORIZONTAL leaves only the header.
                  when (placement.layoutType) {
                    // Vertical category offers are chosen per cell string, then by the category's
                    // card style.
                    CardOrientation.VERTICAL -> {
                      // Every offer is composed eagerly in this column.
                      Column(
                        modifier = Modifier
                          .fillMaxWidth()
                          .wrapContentHeight()
                          .padding(start = 24.dp, end = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                      ) {
                        // Every cell reports a tap through onItemAction with the offer plus the
                        // placement and category ids.
                        adPlacement.partnerOfferCategory.myPartnerOffers.forEachIndexed { _, deal ->
                          when (placement.cell) {
                            "basicLong" -> {
                              // Named arguments use the partner name as header, the deal
                              // description as body and the partner icon as the image.
                              BasicLongCard(
                                headerCopy = deal.partner.name,
                                bodyCopy = deal.details.description,
                                footer = null,
                                imageContentModel = ATMLottieImageWrapper(imageUrl = deal.partner.iconUrl),
                                analyticsFeature = null,
                                showTermsIcon = true,
                                partnerOfferType = PartnerOfferType.DEAL,
                                adType = null,
                                partnerOffer = deal,
                                servedImpressionId = deal.servedImpressionId,
                                offerClickListener = offerClick,
                                onClick = { onItemAction(deal, placement.placementId, placement.categoryId) }
                              )
                            }
                            "iconImage" -> {
                              // The icon URL becomes an empty string when missing.
                              IconImage(
                                deal.partner.iconUrl ?: "",
                                null,
                                PartnerOfferType.DEAL,
                                null,
                                deal,
                                deal.servedImpressionId,
                                offerClick,
                                { onItemAction(deal, placement.placementId, placement.categoryId) }
                              )
                            }
                            "iconAmount" -> {
                              // The amount text comes from the offer's formatAmount().
                              IconAmount(
                                amount = deal.formatAmount(),
                                logoUrl = deal.partner.iconUrl,
                                feature = null,
                                offerType = PartnerOfferType.DEAL,
                                adType = null,
                                partnerOffer = deal,
                                servedImpressionId = deal.servedImpressionId,
                                clickListener = offerClick,
                                onClick = { onItemAction(deal, placement.placementId, placement.categoryId) }
                              )
                            }
                            "smallIconAmountCard" -> {
                              // Same card as "iconAmount", at a fixed 13% by 10.7% size with the
                              // small secondary-text label style.
                              IconAmount(
                                widthFraction = 0.13f,
                                heightFraction = 0.107f,
                                amount = deal.formatAmount(),
                                textStyle = HeadlineTitleLabelTypography(AppColors.secondaryText).labelSmall,
                                logoUrl = deal.partner.iconUrl,
                                feature = null,
                                offerType = PartnerOfferType.DEAL,
                                adType = null,
                                partnerOffer = deal,
                                servedImpressionId = deal.servedImpressionId,
                                clickListener = offerClick,
                                onClick = { onItemAction(deal, placement.placementId, placement.categoryId) }
                              )
                            }
                            "smallIconAmount" -> {
                              // Sized at 12.5%; the amount takes the placement's title colour, or
                              // deep green when none is set.
                              SmallIconAmount(
                                sizeFraction = 0.125f,
                                amount = deal.formatAmount(),
                                logoUrl = deal.partner.iconUrl,
                                offerType = PartnerOfferType.DEAL,
                                adType = null,
                                partnerOffer = deal,
                                servedImpressionId = deal.servedImpressionId,
                                amountColor = placement.titleColor ?: AppColors.deepGreen,
                                clickListener = offerClick,
                                onClick = { onItemAction(deal, placement.placementId, placement.categoryId) }
                              )
                            }
                            else -> {
                              // Any other cell string falls through to the category's card style.
                              when (adPlacement.partnerOfferCategory.styling.cardStyle) {
                                // Standard maps to the small featured card.
                                CardStyle.Standard -> {
                                  FeaturedOfferCardSmall(
                                    Modifier.padding(start = 0.dp, end = 0.dp),
                                    deal,
                                    offerClick
                                  ) {
                                    onItemAction(deal, placement.placementId, placement.categoryId)
                                  }
                                }
                                // Compact maps to the full featured card, with false for its
                                // boolean.
                                CardStyle.Compact -> {
                                  FeaturedOfferCard(
                                    Modifier.padding(start = 0.dp, end = 0.dp),
                                    deal,
                                    false,
                                    offerClick
                                  ) {
                                    onItemAction(deal, placement.placementId, placement.categoryId)
                                  }
                                }
                                // Minimal maps to BasicMedium.
                                CardStyle.Minimal -> {
                                  BasicMedium(
                                    Modifier.padding(start = 0.dp, end = 0.dp),
                                    deal,
                                    false,
                                    offerClick
                                  ) {
                                    onItemAction(deal, placement.placementId, placement.categoryId)
                                  }
                                }
                                // Large maps to the small basic card.
                                CardStyle.Large -> {
                                  BasicOfferCardSmall(
                                    Modifier.padding(start = 0.dp, end = 0.dp),
                                    deal,
                                    offerClick
                                  ) {
                                    onItemAction(deal, placement.placementId, placement.categoryId)
                                  }
                                }
                                // Banner maps to the full basic card.
                                CardStyle.Banner -> {
                                  BasicOfferCard(
                                    Modifier.padding(start = 0.dp, end = 0.dp),
                                    deal,
                                    false,
                                    offerClick
                                  ) {
                                    onItemAction(deal, placement.placementId, placement.categoryId)
                                  }
                                }
                                else -> {
                                  // Any other style gets the same card as Banner.
                                  BasicOfferCard(
                                    Modifier.padding(start = 0.dp, end = 0.dp),
                                    deal,
                                    false,
                                    offerClick
                                  ) {
                                    onItemAction(deal, placement.placementId, placement.categoryId)
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }

                    // Horizontal offers are rendered by OfferItemContent at the shared card width.
                    CardOrientation.HORIZONTAL -> {
                      // The shared cardModifier width is passed down so each offer is sized
                      // relative to the screen.
                      LazyRow(
                        modifier = Modifier
                          .fillMaxWidth()
                          .wrapContentHeight(),
                        contentPadding = PaddingValues(start = 24.dp, end = 24.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start)
                      ) {
                        // OfferItemContent also receives the category placement itself and builds
                        // per index, as in the internal item row.
                        items(adPlacement.partnerOfferCategory.myPartnerOffers.size) { index ->
                          OfferItemContent(adPlacement.partnerOfferCategory.myPartnerOffers, placement, cardModifier, offerClick, adPlacement, onItemAction).renderItem(this, index)
                        }
                      }
                    }

                    else -> {}
                  }
                }
              }

              is DealsPlacement -> {
                // An empty deal list renders nothing for this placement.
                val offers = adPlacement.deals
                // Deal placements follow the same pattern: nothing, not even a header, when the
                // list is empty.
                if (offers.isNotEmpty()) {
                  // The header is drawn only when at least one deal exists.
                  HomePlacementHeader(
                    modifier = Modifier.padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 16.dp),
                    onTrackEvent = onTrackEvent,
                    onNavigate = onUrl,
                    placement = placement
                  )
                  // An orientation other than VERTICAL or HORIZONTAL leaves only the header.
                  when (placement.layoutType) {
                    // Vertical deals are chosen by cell only; there is no card-style fallback
                    // here.
                    CardOrientation.VERTICAL -> {
                      // Every deal is composed eagerly in this column.
                      Column(
                        modifier = Modifier
                          .fillMaxWidth()
                          .wrapContentHeight()
                          .padding(start = 24.dp, end = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                      ) {
                        // Each raw deal is wrapped in a PartnerOffer on every composition, so the
                        // cards and onItemAction receive the wrapped form.
                        offers.forEachIndexed { _, partnerOffer ->
                          val deal = PartnerOffer(partnerOffer)
                          // There is no "iconImage" case here; any unmatched cell, including that
                          // one, renders IconImage.
                          when (placement.cell) {
                            "basicLong" -> {
                              // The image comes from TabFactory with the partner icon rather than
                              // from a Lottie wrapper as in the category branch.
                              BasicLongCard(
                                headerCopy = deal.partner.name,
                                bodyCopy = deal.details.description,
                                footer = null,
                                imageContentModel = TabFactory.createTab(deal.partner.iconUrl, 3),
                                analyticsFeature = null,
                                showTermsIcon = true,
                                partnerOfferType = PartnerOfferType.DEAL,
                                adType = null,
                                partnerOffer = deal,
                                servedImpressionId = deal.servedImpressionId,
                                offerClickListener = offerClick,
                                onClick = { onItemAction(deal, placement.placementId, placement.categoryId) }
                              )
                            }
                            "iconAmount" -> {
                              // The amount text comes from the wrapped deal's formatAmount().
                              IconAmount(
                                amount = deal.formatAmount(),
                                logoUrl = deal.partner.iconUrl,
                                feature = null,
                                offerType = PartnerOfferType.DEAL,
                                adType = null,
                                partnerOffer = deal,
                                servedImpressionId = deal.servedImpressionId,
                                clickListener = offerClick,
                                onClick = { onItemAction(deal, placement.placementId, placement.categoryId) }
                              )
                            }
                            "smallIconAmountCard" -> {
                              // Same fixed 13% by 10.7% sizing and small label style as in the
                              // category branch.
                              IconAmount(
                                widthFraction = 0.13f,
                                heightFraction = 0.107f,
                                amount = deal.formatAmount(),
                                textStyle = HeadlineTitleLabelTypography(AppColors.secondaryText).labelSmall,
                                logoUrl = deal.partner.iconUrl,
                                feature = null,
                                offerType = PartnerOfferType.DEAL,
                                adType = null,
                                partnerOffer = deal,
                                servedImpressionId = deal.servedImpressionId,
                                clickListener = offerClick,
                                onClick = { onItemAction(deal, placement.placementId, placement.categoryId) }
                              )
                            }
                            "smallIconAmount" -> {
                              // The amount colour is the placement's title colour, defaulting to
                              // deep green.
                              SmallIconAmount(
                                sizeFraction = 0.125f,
                                amount = deal.formatAmount(),
                                logoUrl = deal.partner.iconUrl,
                                offerType = PartnerOfferType.DEAL,
                                adType = null,
                                partnerOffer = deal,
                                servedImpressionId = deal.servedImpressionId,
                                amountColor = placement.titleColor ?: AppColors.deepGreen,
                                clickListener = offerClick,
                                onClick = { onItemAction(deal, placement.placementId, placement.categoryId) }
                              )
                            }
                            else -> {
                              // Default card for every other cell, with an empty URL when the icon
                              // is missing.
                              IconImage(
                                deal.partner.iconUrl ?: "",
                                null,
                                PartnerOfferType.DEAL,
                                null,
                                deal,
                                deal.servedImpressionId,
                                offerClick,
                                { onItemAction(deal, placement.placementId, placement.categoryId) }
                              )
                            }
                          }
                        }
                      }
                    }

                    // Horizontal deals hand OfferItemsContent the raw deal list, not the wrapped
                    // offers.
                    CardOrientation.HORIZONTAL -> {
                      // Same padding and 16dp spacing as the other horizontal rows.
                      LazyRow(
                        modifier = Modifier
                          .fillMaxWidth()
                          .wrapContentHeight(),
                        contentPadding = PaddingValues(start = 24.dp, end = 24.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start)
                      ) {
                        // Horizontal deals are rendered by OfferItemsContent at the
                        // shared card width.
                        items(offers.size) { index ->
                          OfferItemsContent(offers, placement, cardModifier, offerClick, onItemAction).renderItem(this, index)
                        }
                      }
                    }

                    else -> {}
                  }
                }
              }

              // Ad placement with native ad models from the SDK
              is BaseAdPlacement -> {
                // The SDK ad models may hold more than native ads.
                val ads = adPlacement.baseAdModels
                // Empty ad lists skip the header and content but still reach the flag update at
                // the end of this branch.
                if (ads.isNotEmpty()) {
                  // The header is drawn only when at least one ad exists.
                  HomePlacementHeader(
                    modifier = Modifier.padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 16.dp),
                    onTrackEvent = onTrackEvent,
                    onNavigate = onUrl,
                    placement = placement
                  )
                  // An orientation other than VERTICAL or HORIZONTAL leaves only the header.
                  when (placement.layoutType) {
                    // Only native ad models render in the vertical layout; any other model type is
                    // skipped.
                    CardOrientation.VERTICAL -> {
                      // Every native ad is composed eagerly in this column.
                      Column(
                        modifier = Modifier
                          .fillMaxWidth()
                          .wrapContentHeight()
                          .padding(start = 24.dp, end = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                      ) {
                        // The index is unused; non-native models in the list take up no space.
                        ads.forEachIndexed { _, ad ->
                          if (ad is NativeAdModel) {
                            // The height is read from the ad's internal layout using the same
                            // rules as internal items.
                            val heightFraction = try {
                              // For example "tile_0.3" gives 0.3, while a value with no underscore
                              // throws and is caught below.
                              ad.internalLayout?.height?.split("_")?.get(1)?.toFloat()
                            } catch (e: Exception) {
                              // A missing segment or an unparsable number means no fraction.
                              null
                            }
                            // A fixed dp height is used only when the value is a plain integer
                            // such as "96".
                            val fixedHeight =
                              if (ad.internalLayout?.height?.isEmpty() != true) {
                                // A null layout or height ends the safe-call chain as null.
                                ad.internalLayout?.height?.toIntOrNull()?.dp
                              } else {
                                // An empty height string gives no fixed height.
                                null
                              }
                            // The precedence is fraction, then fixed height, then content size.
                            val itemModifier = Modifier
                              .fillMaxWidth()
                              .then(
                                if (heightFraction != null) {
                                  // For example 0.3 on a screen 700dp tall gives 210dp.
                                  Modifier.height((heightFraction * LocalConfiguration.current.screenHeightDp).dp)
                                } else if (fixedHeight != null) {
                                  // A plain integer height gives exactly that many dp.
                                  Modifier.height(fixedHeight)
                                } else {
                                  // With no usable height the card sizes to its content.
                                  Modifier.wrapContentHeight()
                                }
                              )
                            // Shared by both card types. It tracks the tap with the ad type and
                            // impression id, removes this whole placement from the shared list (so
                            // it disappears on the next recomposition), clears the ad-visibility
                            // flag, and then navigates.
                            val onAdClick = {
                              onTrackEvent(
                                "button_tap.earn_more_offer",
                                mapOf("ad_type" to ad.adTypeEnum.toString()),
                                ad.servedImpressionId
                              )
                              placements.remove(placement)
                              flags["321810f1-b51d-4c08-9df8-46cc7169b46a"] = false
                              if (ad.linkedAd != null && ad.linkedAd is HTMLAdModel) {
                                // An HTML linked ad is handed to the caller instead of opening a
                                // URL.
                                onHtmlAd(ad.linkedAd)
                              } else {
                                // The deeplink is preferred; the CTA URI is used only when the
                                // deeplink is null.
                                onUrl(ad.deeplinkUri ?: ad.ctaUri)
                              }
                            }
                            // Native ads use the long card only for the "basicLong" cell; any
                            // other cell gets IconImage.
                            if (placement.cell == "basicLong") {
                              // The CTA text is the header and the description the body, with the
                              // ad type and impression id in place of offer data. The flag
                              // defaults to true when absent.
                              BasicLongCard(
                                itemModifier,
                                ad.cta,
                                ad.description,
                                null,
                                ATMLottieImageWrapper(imageUrl = ad.mainImageUrl),
                                null,
                                true,
                                null,
                                ad.adTypeEnum,
                                null,
                                ad.servedImpressionId,
                                flags.getOrDefault(placement.placementId, true),
                                offerClick,
                                null,
                                heightFraction,
                                null,
                                fixedHeight,
                                onAdClick
                              )
                            } else {
                              // The main image URL becomes an empty string when missing; no offer
                              // type or offer is passed.
                              IconImage(
                                ad.mainImageUrl ?: "",
                                null,
                                null,
                                ad.adTypeEnum,
                                null,
                                ad.servedImpressionId,
                                offerClick,
                                onAdClick
                              )
                            }
                          }
                        }
                      }
                    }

                    // In the horizontal row, NativeAdItemContent receives the placements list and
                    // flags, so it can mutate them much like onAdClick does.
                    CardOrientation.HORIZONTAL -> {
                      // Same padding and 16dp spacing as the other horizontal rows.
                      LazyRow(
                        modifier = Modifier
                          .fillMaxWidth()
                          .wrapContentHeight(),
                        contentPadding = PaddingValues(start = 24.dp, end = 24.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start)
                      ) {
                        // All ad models are counted here, and each index is rendered by
                        // NativeAdItemContent.
                        items(ads.size) { index ->
                          NativeAdItemContent(
                            ads,
                            placement,
                            flags,
                            offerClick,
                            onTrackEvent,
                            placements,
                            onHtmlAd,
                            onUrl
                          ).renderItem(this, index)
                        }
                      }
                    }

                    else -> {}
                  }
                }

                // Track ad visibility based on whether the ad placement has ads
                if (placement.placementId == "321810f1-b51d-4c08-9df8-46cc7169b46a") {
                  // Runs on every composition of this placement, so the flag mirrors the current
                  // ad list: true while ads exist, false once it is empty.
                  flags["321810f1-b51d-4c08-9df8-46cc7169b46a"] = ads.isNotEmpty()
                }
              }

              else -> {}
            }
          }
        }
      }
    }
  }
}
