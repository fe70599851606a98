package com.atm.sdk.surveys.viewmodels

/**
 * What the surveys portal asks its screen to do next.
 */
sealed class SurveysPortalNavigation {
    /** A survey was picked: open its link, remembering its served impression. */
    class OpenSurvey(val servedImpressionId: String?, val url: String?) : SurveysPortalNavigation()

    /** Hand the tracked offer views to the host for sending. */
    class ShowOffers(val initFromUnqualifiedCta: Boolean, val initFromSurveysScreen: Boolean) : SurveysPortalNavigation()

    /** Back from a survey: reload the list. */
    class Reload(val surveyId: String?, val surveyPayout: Double?) : SurveysPortalNavigation()

    /** The user can't take paid surveys yet: the session ends. */
    object Tracking : SurveysPortalNavigation()
}
