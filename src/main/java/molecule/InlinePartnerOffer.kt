/*
 * Renders one partner offer as a list entry. An offer that carries a survey returns early with the
 * surveys portal's View-based survey card, hosted in an AndroidView. Any other offer becomes a Box
 * that reports an impression through TrackImpression and shows a clickable row above a divider.
 * The row holds the partner logo, name, call-to-action title and formatted reward. In both cases
 * onClick is wired to the tap on the entry.
 */
package molecule

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.viewinterop.AndroidView
import android.view.LayoutInflater
import app.surveys.list.SurveysPortalSurveyListItem
import app.ui.binding2.CardTextBinding
import pg.SurveyListItemDelegate
import coil.compose.AsyncImage
import app.offers.model.ImpressionAnalyticsModel
import app.offers.model.PartnerOffer
import impression.AppColors
import impression.TrackImpression
import java.util.UUID
import offers.OfferClickListener
import app.offers.formatOfferValue
import app.common.util.toHttps
import offers.R
import app.ui.atom.TripleTextColumn

/**
 * offerClickListener is only handed on to TrackImpression. Taps on the offer itself go to onClick.
 */
@Composable
fun InlinePartnerOffer(partnerOffer: PartnerOffer, offerClickListener: OfferClickListener?=null, onClick: () -> Unit)
{
    // A survey is drawn as the surveys portal draws it, on its survey card.
    partnerOffer.survey?.let { survey ->
        return AndroidView(
            factory = { CardTextBinding.inflate(LayoutInflater.from(it), null, false).root },
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, top = 8.dp, bottom = 8.dp),
            update = { SurveyListItemDelegate.SurveyListItemViewHolder(CardTextBinding.bind(it)).bind(SurveysPortalSurveyListItem(survey.offerId,
                survey.id, survey.payout, survey.minutes, survey.partnerId, survey.partnerName, backgroundResourceId = survey.backgroundResId, onClick = onClick)) })
    }
    Box(modifier = Modifier.wrapContentSize()) {
        // The model is rebuilt each time this content recomposes, with a new random UUID as
        // requestId. "matched" holds the user's accepted flag as the string "true" or "false".
        val analyticsObject: ImpressionAnalyticsModel = ImpressionAnalyticsModel(requestId= UUID.randomUUID().toString(),
            name ="offer_view_impression",
            partnerOfferId =partnerOffer.id,
            servedImpressionId = partnerOffer.servedImpressionId,
            partnerId =partnerOffer.partner.id,
            data = mutableMapOf("matched" to partnerOffer.myResponse.isAccepted.toString(),"partner_name" to partnerOffer.partner.name).apply {
                // Reward figures are added only when the potential reward has a positive amount.
                // Otherwise the map holds just "matched" and "partner_name".
                if (partnerOffer.partnerOfferPotentialReward.hasPositiveAmount) {
                    put("amount", partnerOffer.partnerOfferPotentialReward.amount.toString())
                    put("original_amount", partnerOffer.partnerOfferPotentialReward.originalAmount.toString())
                }
            }
            )

        // TrackImpression is the Box's first child, so the Column below is drawn over it. It gets
        // the analytics model and the optional listener.
        TrackImpression(
            modifier = Modifier.align(Alignment.Center),
            analyticsObject,
           offerClickListener)
        // Background comes before padding, so the surface colour fills the 24 dp sides. Clickable
        // comes after padding, so taps on those sides do not fire onClick.
        Column (modifier= Modifier
            .background(AppColors.surfaceColor())
            .padding(start = 24.dp, end = 24.dp).clickable(onClick = onClick))
        {
            Row(modifier = Modifier.height(100.dp),verticalAlignment = Alignment.CenterVertically){

                // A present URL is passed through toHttps. A null icon URL stays null, which Coil
                // shows as the fallback placeholder.
                val logo=partnerOffer.partner.iconUrl?.let { it.toHttps() }
                AsyncImage(
                    model = logo,
                    contentDescription = "Partner Logo",
                    modifier = Modifier.clip(CircleShape).size(48.dp),
                    placeholder = painterResource(id = R.drawable.partner_logo_placeholder),
                    fallback = painterResource(id = R.drawable.partner_logo_placeholder),
                    error = painterResource(id = R.drawable.partner_logo_placeholder)
                )
                Spacer(modifier = Modifier.size(16.dp))
                // Weight 1f gives the text column whatever width the 48 dp logo and 16 dp spacer
                // leave in the row.
                TripleTextColumn(modifier = Modifier.weight(1f),
                    text1 = partnerOffer.partner.name,
                    text2 = partnerOffer.details.ctaTitle,
                    text3 = "Earn ${partnerOffer.formatOfferValue()}")
            }
            Divider(color = AppColors.borderColor(), thickness = 1.dp)
        }
    }
}
