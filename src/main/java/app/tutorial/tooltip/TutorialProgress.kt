/*
 * Records whether the tutorial is finished and which step was completed last. Every helper here
 * uses the fixed id rp_user_tutorial_progress, so the no-arg constructor and createDefault give
 * equal values.
 */
package app.tutorial.tooltip

data class TutorialProgress(
    val id: String = "rp_user_tutorial_progress",
    val isTutorialCompleted: Boolean,
    val lastCompletedTutorialStepId: String,
) {

    constructor() : this(
        id = "rp_user_tutorial_progress",
        isTutorialCompleted = false,
        lastCompletedTutorialStepId = ""
    )

    constructor(tutorialStepId: String) : this(
        id = "rp_user_tutorial_progress",
        isTutorialCompleted = false,
        lastCompletedTutorialStepId = tutorialStepId
    )

    /**
     * Returns a new instance instead of mutating this one. The step id carries over, and the id is
     * reset to the fixed value even if this instance had another.
     */
    fun markCompleted() = TutorialProgress(
        id = "rp_user_tutorial_progress",
        isTutorialCompleted = true,
        lastCompletedTutorialStepId = this.lastCompletedTutorialStepId,
    )

    companion object {
        fun createDefault() = TutorialProgress(
            isTutorialCompleted = false,
            lastCompletedTutorialStepId = ""
        )
    }
}
