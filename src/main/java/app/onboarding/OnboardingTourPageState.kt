/*
 * Carries the text, drawable id and tour variant that OnboardingTourPage renders. The empty
 * companion lets extension members be attached to the type.
 */
package app.onboarding

import com.atm.atm.features.landing.activities.TourVersion

data class OnboardingTourPageState(
    val variant: TourVersion,
    val header: String,
    val body: String,
    val imageResId: Int,
    val signUpCtaText: String,
    val logInCtaText: String
) {
    companion object

}
