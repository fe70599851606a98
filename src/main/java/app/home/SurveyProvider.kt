package app.home

/**
 * The survey wall that the dashboard opens.
 */
sealed class SurveyProvider {
    object TapResearchProvider : SurveyProvider()
}
