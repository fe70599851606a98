/*
 * Draws a horizontal offer or feature card with a header, optional body text, a reward or footer
 * pill and a square image slot on the right, and reports a view impression for it. The composable
 * first works out one `height` from the reward total, the footer and `imageHeight`. It then builds
 * an impression analytics model whose name and data depend on whether an ad type or served
 * impression id was passed. Finally it lays out a `Surface` holding an impression-tracking `Box`
 * and the visible `Row`. The same `height` sizes the tracker, the row and the image slot, so
 * changing it resizes all three together.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.dashboard.organism

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.PhoneNumberFormatter
import app.dashboard.content.ATMLottieImageWrapper
import app.graphql.types.AdType
import app.graphql.types.PartnerOfferType
import app.offers.model.ImpressionAnalyticsModel
import app.offers.model.PartnerOffer
import app.offers.model.sumFixedAmounts
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography
import app.theme.TextStyleCatalog
import app.theme.TitleBodyTypography
import organism.ImageLoader
import offers.OfferClickListener
import impression.TrackImpression

@Composable
fun BasicLongCard(modifier: Modifier? = null,
                  headerCopy: String,
                  bodyCopy: String?,
                  footer: String?,
                  imageContentModel: ATMLottieImageWrapper,
                  analyticsFeature: String?,
                  showTermsIcon: Boolean,
                  partnerOfferType: PartnerOfferType?,
                  adType: AdType?,
                  partnerOffer: PartnerOffer? = null,
                  servedImpressionId: String? = null,
                  clickable: Boolean = true,
                  offerClickListener: OfferClickListener? = null,
                  widthFraction: Float? = null,
                  heightFraction: Float? = null,
                  width: Dp? = null,
                  imageHeight: Dp? = null,
                  onClick: () -> Unit,
                  paddingStart: Dp = 0.dp,
                  paddingTop: Dp = 0.dp,
                  paddingEnd: Dp = 0.dp,
                  paddingBottom: Dp = 0.dp) {

    // Falls back to 0.0 when `partnerOffer` or its `myMonetizedProgress` is null, so a card with
    // no offer never takes the reward branches below.
    val totalAmount = partnerOffer?.myMonetizedProgress?.sumFixedAmounts() ?: 0.0


    // A positive reward amount takes precedence over a footer, which only counts when there is no
    // partner offer, and imageHeight is only used when neither applies.
    val height = when {
        // Example: an offer worth 5.0 with a footer gives 90.dp, while an offer worth 0.0 with a
        // footer falls to `imageHeight`, or 72.dp if that is null.
        totalAmount > 0.0 -> 90.dp
        footer != null && partnerOffer == null -> 107.dp
        else -> imageHeight ?: 72.dp
    }
    // The elvis operator binds the whole chain to the fallback `Modifier` only, so a
    // caller-supplied modifier skips fillMaxWidth, wrapContentHeight and all four padding
    // parameters.
    val cardModifier = modifier ?: Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(start = paddingStart,
                top = paddingTop,
                end = paddingEnd,
                bottom = paddingBottom)

    val shape = RoundedCornerShape(8.dp)
    // Non-clickable cards get a different background, and further down they also get no ripple or
    // click handler.
    val backgroundColor = if (clickable) AppColors.translucentTint else AppColors.shadowHeavy
    val partnerOfferId = partnerOffer?.id

    val name = partnerOffer?.partner?.id

    // The internal feature impression is chosen only when both `servedImpressionId` and `adType`
    // are null, even if `partnerOffer` carries its own served impression id. Its data holds just
    // "feature", or nothing when `analyticsFeature` is null.
    val impressionParameters = if ((servedImpressionId == null) && (adType == null)) {
        ImpressionAnalyticsModel(name = "internal_feature_view_impression",
                data = buildMap {
                    analyticsFeature?.let {
                        put("feature",
                                it)
                    }
                })

    }
    else {
        ImpressionAnalyticsModel(name = "offer_view_impression",
                partnerOfferId = partnerOfferId,
                servedImpressionId = partnerOffer?.servedImpressionId ?: servedImpressionId,
                partnerId = name,
                data = buildMap {
                    // "matched" and "partner_name" are added only when an offer is present.
                    // `partnerOffer.partner` compiles without `?.` because the parameter is
                    // smart-cast inside this let.
                    partnerOffer?.let {

                        put("matched",
                                it.myResponse.isAccepted.toString())
                        put("partner_name",
                                partnerOffer.partner.name)
                    }
                    partnerOfferType?.let {
                        // Every type other than DEAL, whatever it is, is reported as "Survey".
                        put("offer_type",
                                if (partnerOfferType == PartnerOfferType.DEAL) "Deal" else "Survey")
                    }
                    adType?.let {
                        put("ad_type",
                                it.toString())
                    }
                })
    }

    Surface(shape = shape,
            modifier = cardModifier,
            elevation = 10.dp,
            color = backgroundColor) {

        // This box has the same full width and `height` as the Row, so the impression tracker
        // covers the same area as the visible card.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(height),
                contentAlignment = Alignment.Center) {
            TrackImpression(impressionAnalyticsModel = impressionParameters,
                    listener = offerClickListener,
                    modifier = Modifier.align(Alignment.Center))
        }

        // Clipping comes before `clickable`, so the bounded ripple follows the 8.dp rounded
        // corners instead of a square.
        val rowModifier = Modifier.fillMaxWidth()
            .height(height)
            .clip(RoundedCornerShape(size = 8.dp))

        val combinedModifier = if (clickable) {
            // The interaction source is remembered so it survives recomposition. When `clickable`
            // is false, `onClick` is never wired.
            rowModifier.clickable(interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(bounded = true),
                    onClick = onClick)
        }
        else {
            rowModifier
        }

        Row(verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = combinedModifier) {
            // `weight(1f)` gives the text column all the width left after the image slot, which is
            // `height` wide.
            Column(modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp,
                        end = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                Text(text = headerCopy,
                        style = HeadlineTitleLabelTypography().labelSmall,
                        modifier = Modifier.testTag("basic_long_card_header_copy"))

                // Null or empty body copy is skipped entirely, and longer copy is cut to two lines
                // with an ellipsis.
                if (!bodyCopy.isNullOrEmpty()) {
                    Text(text = bodyCopy,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = TextStyleCatalog().captionLarge,
                            modifier = Modifier.testTag("basic_long_card_body_copy"))
                }
                // A partner offer shows its reward pill; otherwise the footer is shown as a pill
                partnerOffer?.let {
                    // When an offer is present, `let` returns Unit, so the footer branch never
                    // runs. An offer with a total of 0.0 therefore shows no pill at all, which
                    // matches the height rule above.
                    if (totalAmount > 0.0) {
                        Spacer(Modifier.size(4.dp))
                        Box(modifier = Modifier
                            .wrapContentWidth()
                            .height(16.dp)
                            .clip(RoundedCornerShape(50.dp))
                            .background(AppColors.dimBlueGray)
                            .padding(start = 10.dp,
                                    end = 10.dp),
                                contentAlignment = Alignment.Center) {

                            // The pill reads "Get " followed by the formatted total. At 16.dp, it
                            // is shorter than the 26.dp footer pill.
                            Text(text = "Get ${PhoneNumberFormatter.formatAmount(totalAmount, false)}",
                                    maxLines = 1,
                                    style = TextStyleCatalog(AppColors.coralPink).captionSmall)
                        }
                    }
                } ?: run {
                    footer?.let {

                        // The footer shows only without a partner offer. It gets more spacing and
                        // a taller pill, which fits the taller 107.dp card chosen for this case.
                        Spacer(Modifier.size(8.dp))
                        Box(modifier = Modifier
                            .wrapContentWidth()
                            .height(26.dp)
                            .clip(RoundedCornerShape(50.dp))
                            .background(AppColors.dimBlueGray)
                            .padding(start = 10.dp,
                                    end = 10.dp),
                                contentAlignment = Alignment.Center) {

                            Text(text = footer,
                                    maxLines = 1,
                                    style = TitleBodyTypography(AppColors.coralPink).bodyLarge)
                        }
                    }
                }
            }
            // The slot is square with sides equal to `height`, for example 90.dp by 90.dp on a
            // reward card.
            Box(modifier = Modifier.size(height),
                    contentAlignment = Alignment.Center) {
                // The terms icon is composed before the image in the same Box, so the image is
                // drawn on top of it.
                if (showTermsIcon) {
                    Image(painter = painterResource(id = com.atm.atm.prod.R.drawable.view_offer_terms_button),
                            contentDescription = stringResource(id = com.atm.atm.prod.R.string.view_offer_terms_button_content_desc),
                            modifier = Modifier.size(height))
                }
                // With an image URL, the image is a circle of `height` minus 20.dp: at 72.dp that
                // gives 52.dp and a 10.dp margin on each side. Without a URL, it fills the whole
                // square, and load errors are not shown.
                ImageLoader.showImage(modifier = if (imageContentModel.imageUrl != null) Modifier.size(height - 20.dp)
                    .clip(CircleShape)
                else Modifier.size(height),
                        imageWrapper = imageContentModel,
                        showError = false)
            }
        }
    }
}
