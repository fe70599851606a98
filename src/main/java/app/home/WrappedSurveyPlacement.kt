package app.home

/**
 * The survey wall to open and the place it was opened from; analytics name both.
 */
class WrappedSurveyPlacement(val surveyProvider: SurveyProvider, val placementType: PlacementType) {

    /**
     * The opening place as analytics names it, e.g. "home_tile".
     */
    val placementId: String
        get() = placementType.name.lowercase()

    companion object {
        fun forTapResearch(placementType: PlacementType) =
            WrappedSurveyPlacement(SurveyProvider.TapResearchProvider, placementType)

        fun forDefault(placementType: PlacementType) =
            WrappedSurveyPlacement(SurveyProvider.SurveysPortalProvider, placementType)
    }
}
