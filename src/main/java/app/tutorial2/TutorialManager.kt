/*
 * Runs a three-step onboarding tutorial in a fixed order, exposing its progress as Compose state
 * that screens observe. Steps wait in a queue: startIfNeeded activates the tutorial, and
 * moveToNextStep polls the next step and pairs it with any spotlight position recorded by
 * putStepMetadata. Saved progress can trim completed steps, and restart rebuilds everything; as a
 * singleton, this state is shared by every caller.
 */
package app.tutorial2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.offers.tutorial.TutorialAction
import app.tutorial.tooltip.SpotlightPosition
import app.tutorial.tooltip.TutorialStep
import app.tutorial.tooltip.TutorialStepImageDecorationMetaData
import app.tutorial.tooltip.TutorialStepType
import tutorial.TutorialProgress
import java.util.LinkedList
import java.util.Queue

object TutorialManager {

    val tutorialActive = mutableStateOf(false)

    /**
     * Whether the current step is visible; hideStep and deactivate clear it without changing the
     * step.
     */
    val stepShown = mutableStateOf(false)

    val currentStep = mutableStateOf<TutorialStep?>(null)
    val currentStepMeta = mutableStateOf<SpotlightPosition?>(null)

    val pendingStepMeta = mutableStateOf<SpotlightPosition?>(null)

    /**
     * Positions keyed by step id, kept across steps so a position recorded early is used once its
     * step comes up.
     */
    private val stepMetadata = mutableMapOf<String, SpotlightPosition>()

    private val welcomeStep = TutorialStep(
        id = "id_welcome",
        header = "Welcome",
        body = "Here’s how you can get the most out of our app to earn cash, save, and invest. Let’s go!",
        leftCta = TutorialAction.SkipTutorialAction,
        rightCta = TutorialAction.NextAction,
        type = TutorialStepType.BottomInfo,
        imageDecorationMetaData = TutorialStepImageDecorationMetaData(
            modifier = Modifier
                .width(170.dp)
                .height(126.dp)
                .offset(x = 0.dp, y = 40.dp),
            imageResId = R.drawable.vector_girl_giving_plants
        )
    )

    private val earnMoneyStep = TutorialStep(
        id = "id_earn_money",
        header = "It’s Easy to Get Paid for Your Data",
        body = "Start here every day. This is where you answer daily questions and get paid.",
        leftCta = TutorialAction.SkipTutorialAction,
        rightCta = null,
        type = TutorialStepType.Tooltip,
        imageDecorationMetaData = TutorialStepImageDecorationMetaData(
            modifier = Modifier
                .width(135.dp)
                .height(100.dp)
                .offset(x = (-40).dp, y = 50.dp),
            imageResId = R.drawable.vector_girl_holding_reception_bell
        )
    )

    private val calroTraStep = TutorialStep(
        id = "id_account_strength",
        header = "Ready to Start Earning?",
        body = "Here’s a checklist to get you started. The more actions you complete, the more you can earn!",
        leftCta = TutorialAction.SkipTutorialAction,
        rightCta = TutorialAction.DoneAction,
        type = TutorialStepType.Tooltip,
        imageDecorationMetaData = TutorialStepImageDecorationMetaData(
            modifier = Modifier
                .width(117.dp)
                .height(84.dp)
                .offset(x = (-20).dp, y = (-90).dp),
            imageResId = R.drawable.vector_girl_pointing_to_checklist
        )
    )

    var pending: Boolean = false

    private val pendingSteps: Queue<TutorialStep> =
        LinkedList(listOf(welcomeStep, earnMoneyStep, calroTraStep))

    /**
     * Unlike deactivate, this also forgets the current step and every recorded position, but it
     * leaves the queue as it is.
     */
    private fun resetState() {
        tutorialActive.value = false
        stepShown.value = false
        currentStep.value = null
        currentStepMeta.value = null
        pendingStepMeta.value = null
        stepMetadata.clear()
    }

    /**
     * Keeps the current step, positions and queue, so a later startIfNeeded resumes with the next
     * queued step.
     */
    fun deactivate() {
        tutorialActive.value = false
        stepShown.value = false
    }

    /**
     * Keeps only steps after the last completed one, or empties the queue once the whole tutorial
     * is done.
     */
    fun dropCompletedSteps(tutorialProgress: TutorialProgress = TutorialProgress.createDefault()) {
        if (!tutorialProgress.isTutorialCompleted) {
            // An id unknown to stepIndex gives -1, so nothing is removed; a last completed id of
            // id_earn_money gives 1, removing the first two steps and leaving the account-strength
            // step.
            val startIndex = stepIndex(tutorialProgress.lastCompletedTutorialStepId)
            pendingSteps.removeIf { tutorialStep ->
                stepIndex(tutorialStep.id) <= startIndex
            }
        } else {
            pendingSteps.clear()
        }
    }

    /**
     * Order matters: resetState clears tutorialActive so startIfNeeded can run, and the queue must
     * be refilled before completed steps are dropped, here using the default progress.
     */
    fun restart() {
        resetState()
        reloadSteps()
        dropCompletedSteps()
        startIfNeeded()
    }

    fun reloadSteps() {
        pendingSteps.clear()
        pendingSteps.addAll(
            listOf(
                welcomeStep,
                earnMoneyStep,
                calroTraStep
            )
        )
    }

    /**
     * Swaps in the queue's head, publishes its stored position and shows it, then reports the id
     * of the step just left to onExit. With an empty queue the current step becomes null while
     * tutorialActive stays true.
     */
    fun moveToNextStep(onExit: ((String) -> Unit)?) {

        pending = false

        if (tutorialActive.value) {
            val completedStep = currentStep.value?.id
            currentStep.value = pollNextStep()
            currentStepMeta.value = currentStep.value?.id?.let { stepId -> stepMetadata[stepId] }
            stepShown.value = true

            if (completedStep != null && onExit != null) {
                onExit(completedStep)
            }
        }
    }

    /**
     * Does nothing while already active or with nothing queued.
     */
    fun startIfNeeded() {
        if (!tutorialActive.value && pendingSteps.isNotEmpty()) {
            tutorialActive.value = true
            stepShown.value = true
            moveToNextStep(null)
        }
    }

    /**
     * A position may arrive before or after its step is shown: if the step is current it is
     * published now, otherwise moveToNextStep picks it up later. A repeat call overwrites the
     * earlier position.
     */
    fun putStepMetadata(tutorialStepId: String, metaData: SpotlightPosition) {
        stepMetadata[tutorialStepId] = metaData
        if (currentStep.value?.id == tutorialStepId) {
            currentStepMeta.value = stepMetadata[tutorialStepId]
        }
    }

    fun hideStep() {
        stepShown.value = false
    }

    fun hasNoPendingSteps(): Boolean = pendingSteps.isEmpty()

    /**
     * Removes and returns the head, or null when empty; calling it outside moveToNextStep skips
     * that step.
     */
    fun pollNextStep(): TutorialStep? = pendingSteps.poll()

    private fun stepIndex(s: String): Int {
        return when (s) {
            "id_welcome" -> 0
            "id_earn_money" -> 1
            "id_account_strength" -> 2
            else -> -1
        }
    }
}
