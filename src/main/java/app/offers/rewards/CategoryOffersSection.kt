package app.offers.rewards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.offers.compose.BasicOfferCard
import app.offers.model.PartnerOffer
import app.offers.model.PartnerOfferCategory
import com.atm.sdk.offers.viewmodels.MessageEvent
import impression.AppColors
import impression.HeadlineTextStyles
import molecule.InlinePartnerOffer
import offers.OfferClickListener

/**
 * One category of the category screen: its name (unless [labelVisible] is false) over its offers,
 * each a full-width offer card whose tap hands the offer and the category id on. The screen's
 * header (messageEvent) is drawn by the screen, not here.
 */
@Composable
fun CategoryOffersSection(
    category: PartnerOfferCategory,
    messageEvent: MessageEvent?,
    impressionTrackerComposeListener: OfferClickListener,
    onOfferClicked: (PartnerOffer, String) -> Unit,
    labelVisible: Boolean = true,
) {
    Column(modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp)) {
        if (labelVisible) Text(text = category.name, style = HeadlineTextStyles(AppColors.textPrimary).titleLarge)
        category.myPartnerOffers.forEach { offer ->
            // A survey draws on the surveys portal's survey card, as the portal's tag list draws it.
            if (offer.survey != null) InlinePartnerOffer(offer) { onOfferClicked(offer, category.id) } else BasicOfferCard(
                modifier = Modifier.padding(top = 8.dp),
                partnerOffer = offer,
                isSmall = true,
                impressionListener = impressionTrackerComposeListener,
            ) { onOfferClicked(offer, category.id) }
        }
    }
}
