/*
 * Renders a tappable card with a logo above an amount, inside an elevated rounded surface sized
 * from screen fractions or fixed defaults. A launched effect loads the partner icon through Coil
 * as a software bitmap and samples one pixel as the logo's background tint. The bitmap and tint
 * live in remembered state, which the effect resets whenever the icon URL changes. Alongside, it
 * builds an impression analytics model at offer level or internal-feature level and passes it to
 * TrackImpression with the optional listener, while taps on the content column call onClick.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.dashboard.organism

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.async
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography
import app.common.util.toHttps
import app.offers.model.ImpressionAnalyticsModel
import app.offers.model.PartnerOffer
import app.graphql.types.PartnerOfferType
import app.graphql.types.AdType
import impression.TrackImpression

/**
 * A non-null modifier replaces the surface's default width and height rather than adding to them,
 * while the four paddings apply to the outer column.
 */
@Composable
fun IconAmount(
    modifier: Modifier? = null,
    widthFraction: Float? = null,
    heightFraction: Float? = null,
    amount: String,
    textStyle: TextStyle? = null,
    logoUrl: String? = null,
    feature: String?,
    offerType: PartnerOfferType?,
    adType: AdType?,
    partnerOffer: PartnerOffer? = null,
    servedImpressionId: String? = null,
    clickListener: offers.OfferClickListener? = null,
    onClick: () -> Unit,
    paddingStart: Dp = 0.dp,
    paddingTop: Dp = 0.dp,
    paddingEnd: Dp = 0.dp,
    paddingBottom: Dp = 0.dp
) {

    val context = LocalContext.current

    // Null until a load succeeds, and again after each reset when the icon URL changes.
    val logoBitmap = remember { mutableStateOf<Bitmap?>(null) }

    // Null means the logo background falls back to transparent.
    val logoPixel = remember { mutableStateOf<Color?>(null) }

    // Keyed on the partner icon URL, so a change of partner offer reloads the icon and its tint.
    LaunchedEffect(key1 = partnerOffer?.partner?.iconUrl) {
        // Clearing both values first keeps the previous partner's tint from showing while the new
        // icon loads.
        logoBitmap.value = null
        logoPixel.value = null
        // The load runs in the effect's own context and is awaited, so a key change cancels an
        // unfinished load along with the effect.
        async(coroutineContext) {
            try {
                // Disabling hardware bitmaps is what allows getPixel later, since hardware bitmaps
                // cannot be read pixel by pixel.
                val request = ImageRequest.Builder(context)
                    .data(partnerOffer?.partner?.iconUrl?.toHttps())
                    .allowHardware(false)
                    .build()
                // Results that are not a success, or drawables that are not bitmaps, leave the
                // bitmap null, so no tint is sampled.
                logoBitmap.value = (context.imageLoader.execute(request) as? SuccessResult)?.drawable.let { drawable ->
                    (drawable as? BitmapDrawable)?.bitmap
                }

                // The top-center pixel of the partner icon tints the logo background
                logoBitmap.value?.let {
                    // For a 200 pixel wide icon this reads x = 100, y = 0.
                    logoPixel.value = Color(
                        it.getPixel(it.width / 2, 0)
                    )
                }
            } catch (error: Exception) {

            }
        }.await()
    }

    // With widthFraction 0.25 on a 360dp wide screen the card is 90dp wide, and a null fraction
    // gives 80dp; height works the same way with 116dp.
    val cardWidth = widthFraction?.let { (it * LocalConfiguration.current.screenWidthDp).dp } ?: 80.dp
    val cardHeight = heightFraction?.let { (it * LocalConfiguration.current.screenHeightDp).dp } ?: 116.dp

    Column(
        modifier = Modifier.padding(
            start = paddingStart,
            top = paddingTop,
            end = paddingEnd,
            bottom = paddingBottom
        )
    ) {
        Surface(
            modifier = modifier ?: Modifier
                .width(cardWidth)
                .height(cardHeight),
            shape = RoundedCornerShape(8.dp),
            color = AppColors.instance.white,
            elevation = 10.dp,
        ) {
            // The surface stacks this box and the column below, so the impression tracker sits
            // under the clickable content.
            Box(
                modifier = Modifier
                    .width(cardWidth)
                    .height(cardHeight),
                contentAlignment = Alignment.Center
            ) {
                // The offer branch is chosen when either value is present, even without a partner
                // offer, and the offer's own served impression id wins over the parameter.
                val impressionModel = if (servedImpressionId != null || adType != null) {
                    ImpressionAnalyticsModel(
                        name = "offer_view_impression",
                        partnerOfferId = partnerOffer?.id,
                        servedImpressionId = partnerOffer?.servedImpressionId ?: servedImpressionId,
                        partnerId = partnerOffer?.partner?.id,
                        data = buildMap {
                            partnerOffer?.let {
                                // Records the acceptance flag as the text "true" or "false".
                                this["matched"] = it.myResponse.isAccepted.toString()
                                this["partner_name"] = it.partner.name
                            }

                            offerType?.let {
                                // Every type other than DEAL is labelled "Survey".
                                put("offer_type", when (it) {
                                    PartnerOfferType.DEAL -> "Deal"
                                    else -> "Survey"
                                })
                            }

                            adType?.let {
                                put("ad_type", it.toString())
                            }
                        },
                    )
                }
                else {
                    // When feature is null the data map stays empty.
                    ImpressionAnalyticsModel(
                        name = "internal_feature_view_impression",
                        data = buildMap {
                            feature?.let {
                                put("feature", feature)
                            }
                        },
                    )
                }
                TrackImpression(
                    modifier = Modifier.align(Alignment.Center),
                    impressionAnalyticsModel = impressionModel,
                    listener = clickListener
                )
            }

            // Clipping before clickable bounds the ripple to the rounded corners.
            Column(
                modifier = Modifier
                    .width(cardWidth)
                    .height(cardHeight)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(bounded = true),
                        onClick = { onClick() }
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The square image is as tall as the card is wide, so an 80dp by 116dp card leaves
                // 36dp for the text. The sampled tint shows through any transparent areas of the
                // logo.
                AsyncImage(
                    model = logoUrl?.toHttps(),
                    contentDescription = "Partner Logo",
                    modifier = Modifier
                        .background(logoPixel.value ?: AppColors.instance.transparent)
                        .size(cardWidth)
                        .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                )
                // Without a text style the text uses labelLarge in the primary text colour, and
                // the test tag lets UI tests find this text.
                Text(
                    text = amount,
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .wrapContentWidth()
                        .testTag("icon_amount_cash_amount"),
                    textAlign = TextAlign.Center,
                    style = textStyle ?: HeadlineTitleLabelTypography(AppColors.instance.textPrimary).labelLarge
                )
            }
        }
    }
}
