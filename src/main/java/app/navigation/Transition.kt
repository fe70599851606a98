/*
 * Selects the animation set navigateTo applies; None sets no custom animations.
 */
package app.navigation

sealed class Transition {
    object Fade : Transition()
    object Scale : Transition()
    object None : Transition()
    object SlideRight : Transition()
    object SlideLeft : Transition()
}
