package molecule

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.offers.model.ImpressionAnalyticsModel
import app.offers.model.PartnerOffer
import impression.AppColors
import impression.TrackImpression
import java.util.UUID
import listener.OfferClickListener
import formatting.formatOfferValue
import app.common.util.toHttps
import offers.R.drawable as DrawableRes
import app.ui.atom.TripleTextColumn

@Composable
fun InlinePartnerOffer(partnerOffer: PartnerOffer, impressionListener: OfferClickListener?=null, onClick: () -> Unit)
{
    Box(modifier = Modifier.wrapContentSize()) {
        // The id is not remembered, so each recomposition builds a new model with a fresh UUID.
        val analyticsObject: ImpressionAnalyticsModel = ImpressionAnalyticsModel(id= UUID.randomUUID().toString(),
            type ="offer_view_impression",
            offer_id =partnerOffer.getId(),
            shopping_click_uuid = partnerOffer.getCompletedAt(),
            partner_brand_name =partnerOffer.getPartner().getBrandName(),
            ui_tag = mutableMapOf("matched" to partnerOffer.getMyResponse().getMatched().toString(),"partner_name" to partnerOffer.getPartner().getName()).apply {
                // Price fields go into ui_tag only when the pricing has amounts. Otherwise the tag
                // holds just "matched" and "partner_name".
                if (partnerOffer.getPricing().hasAmounts()) {
                    put("amount", partnerOffer.getPricing().getAmount().toString())
                    put("original_amount", partnerOffer.getPricing().getOriginalAmount().toString())
                }
            }
            )

        // The tracker shares the Box with the row and is centred over it. A null listener is
        // passed through unchanged.
        TrackImpression(
            modifier = Modifier.align(Alignment.Center),
            analyticsObject,
           impressionListener)
        // clickable comes after padding, so the 24 dp side margins do not respond to taps, though
        // the background covers them.
        Column (modifier= Modifier
            .background(AppColors.surfaceColor())
            .padding(start = 24.dp, end = 24.dp).clickable(onClick = onClick))
        {
            Row(modifier = Modifier.height(100.dp),verticalAlignment = Alignment.CenterVertically){

                // A missing logo leaves the model null, so Coil shows the fallback painter. A
                // failed load shows the same placeholder.
                val logo=partnerOffer.getPartner().getLogo()?.let { toHttps(it) }
                AsyncImage(
                    model = logo,
                    contentDescription = "Partner Logo",
                    modifier = Modifier.clip(CircleShape).size(48.dp),
                    placeholder = painterResource(id = DrawableRes.partner_logo_placeholder),
                    fallback = painterResource(id = DrawableRes.partner_logo_placeholder),
                    error = painterResource(id = DrawableRes.partner_logo_placeholder)
                )
                Spacer(modifier = Modifier.size(16.dp))
                // Weight gives the text whatever row width is left after the 48 dp logo and the 16
                // dp spacer.
                TripleTextColumn(modifier = Modifier.weight(1f),
                    text1 = partnerOffer.getPartner().getName(),
                    text2 = partnerOffer.getCtaClickBehavior().getLabel(),
                    text3 = "Earn ${partnerOffer.formatOfferValue()}")
            }
            Divider(color = AppColors.borderColor(), thickness = 1.dp)
        }
    }
}
