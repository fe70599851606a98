/*
 * Immutable record of tutorial progress stored under one fixed id. The no-argument constructor and
 * createDefault build the same not-started value. The update methods return copies that also reset
 * the id to that fixed value.
 */
package tutorial

data class TutorialProgress(
    val id: String,
    val isTutorialCompleted: Boolean,
    val lastCompletedTutorialStepId: String
) {
    constructor() : this(
        id = "user_tutorial_progress",
        isTutorialCompleted = false,
        lastCompletedTutorialStepId = ""
    )

    fun markCompleted(): TutorialProgress {
        return copy(id = "user_tutorial_progress", isTutorialCompleted = true)
    }

    fun withLastCompletedTutorialStepId(tutorialStepId: String): TutorialProgress {
        return copy(id = "user_tutorial_progress", lastCompletedTutorialStepId = tutorialStepId)
    }

    companion object {
        fun createDefault(): TutorialProgress {
            return TutorialProgress(
                id = "user_tutorial_progress",
                isTutorialCompleted = false,
                lastCompletedTutorialStepId = ""
            )
        }
    }
}
