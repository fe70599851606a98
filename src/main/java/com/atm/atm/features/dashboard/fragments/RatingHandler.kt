/*
 * Records a chosen rating as an internal_feature tap tagged in_app_rating, then passes the rating
 * to the fragment's handleRating.
 */
package com.atm.atm.features.dashboard.fragments

internal class RatingHandler(private val fragment: DashboardFragment) {
    fun onRatingSelected(rating: Int) {
        fragment.viewModel.publishEvent(
            "button_tap.internal_feature",
            mutableMapOf(
                "feature" to "in_app_rating",
                "rating" to rating.toString(),
            ),
        )
        // This runs after publishing, so the event is already sent whatever handleRating does.
        fragment.handleRating(rating)
    }
}
