package app.home

/**
 * The survey wall that the dashboard opens.
 */
sealed class SurveyProvider(val providerName: String) {
    object TapResearchProvider : SurveyProvider("tap_research")
    object SurveysPortalProvider : SurveyProvider("surveys_portal")
}
