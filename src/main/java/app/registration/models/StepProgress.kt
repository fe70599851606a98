package app.registration.models

/**
 * Progress through the registration steps: the first [activeCount] of [stepCount] step bubbles
 * are shown as done.
 */
data class StepProgress(val activeCount: Int, val stepCount: Int)
