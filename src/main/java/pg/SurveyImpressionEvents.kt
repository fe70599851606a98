/*
 * Turns a survey list row into an offer_view_impression analytics event. A new random requestId is
 * drawn on every call.
 */
package pg

import app.offers.model.ImpressionAnalyticsModel
import java.util.LinkedHashMap
import java.util.UUID
import app.surveys.list.SurveysPortalSurveyListItem

internal fun SurveysPortalSurveyListItem.buildImpressionEvent() = ImpressionAnalyticsModel(
    requestId = UUID.randomUUID().toString(),
    name = "offer_view_impression",
    partnerOfferId = surveyId,
    servedImpressionId = servedImpressionId,
    partnerId = partnerId,
    data = buildAttributes(this)
)

private fun buildAttributes(surveyViewModel: SurveysPortalSurveyListItem) = LinkedHashMap<String, String>().apply {
  // matched is always present and comes first. partner_name and offer_type are both added only
  // when partnerName is non-null.
  put("matched", "true")
  surveyViewModel.partnerName?.let {
    put("partner_name", it)
    put("offer_type", "Survey")
  }
}
