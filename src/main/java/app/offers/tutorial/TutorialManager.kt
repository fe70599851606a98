/*
 * Runs the offers tutorial as a queue of three fixed steps (welcome, tag, category), exposed to
 * Compose through MutableState fields. startTutorial resets all state and refills the queue. It
 * then applies resumeFromProgress with default progress and shows the first step through
 * requestNextStep and showNextStep. Each later showNextStep call takes the next step from the
 * queue and publishes it with any spotlight position already stored for its id. putMetaData can
 * arrive before or after its step is shown, and either way the position ends up in
 * currentMetaData.
 */
package app.offers.tutorial

import app.tutorial.tooltip.SpotlightPosition
import app.tutorial.tooltip.TutorialProgress
import app.tutorial.tooltip.TutorialStep
import app.tutorial.tooltip.TutorialStepImageDecorationMetaData
import app.tutorial.tooltip.TutorialStepType
import com.atm.sdk.shared.models.PartnerOfferTag
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import offers.R
import java.util.LinkedList
import java.util.Queue

object TutorialManager {

    var active: Boolean = false
        private set
    var stepsShown = false
    var stepsLoaded = false
    private var isNavigating: kotlin.Boolean = false
    /**
     * Spotlight positions keyed by step id; they are kept across steps, so a position reported
     * early is found when its step comes up.
     */
    private val metaDataById = mutableMapOf<String, SpotlightPosition>()

    var targetTags: TutorialTargetTags? = null
        private set

    val loading: MutableState<Boolean> = mutableStateOf(false)
    val visible: MutableState<Boolean> = mutableStateOf(false)
    val currentStep: MutableState<TutorialStep?> = mutableStateOf(null)
    val selectedTag: MutableState<PartnerOfferTag?> = mutableStateOf(null)

    val currentMetaData: MutableState<SpotlightPosition?> = mutableStateOf(null)
    val pendingMetaData: MutableState<SpotlightPosition?> = mutableStateOf(null)

    private val welcomeStep = TutorialStep(
        id = "id_rp_welcome",
        header = "Discover Offers",
        body = "Here’s where you can explore exciting offers from our partners to earn and save even more.",
        leftCta = TutorialAction.SkipTutorialAction,
        rightCta = TutorialAction.NextAction,
        type = TutorialStepType.BottomInfo,
        imageDecorationMetaData = TutorialStepImageDecorationMetaData(
            modifier = Modifier.width(270.dp).height(102.dp).offset(0.dp, 6.dp),
            imageResId = R.drawable.tutorial_welcome,
        ),
    )

    private val tagStep = TutorialStep(
        id = "id_category_tag",
        header = "All Your Favorite Brands",
        body = "We’ll match you to the best offers from your favorite brands.",
        leftCta = TutorialAction.SkipTutorialAction,
        rightCta = null,
        type = TutorialStepType.Tooltip,
    )

    private val categoryStep = TutorialStep(
        id = "id_category",
        header = "Personalized Just for You",
        body = "Check back here often as we’re always adding new offers.",
        leftCta = TutorialAction.SkipTutorialAction,
        rightCta = TutorialAction.DoneAction,
        type = TutorialStepType.Tooltip,
    )

    /**
     * This order is the show order and must match indexOfStep, which resumeFromProgress uses to
     * drop completed steps.
     */
    private val pendingSteps: Queue<TutorialStep> = LinkedList(
        listOf(
            welcomeStep,
            tagStep,
            categoryStep,
        ),
    )

    /**
     * If progress is complete, the queue is emptied and the flags and tags stay as they were.
     * Otherwise, the steps up to the last completed one leave the queue, and stepsShown and stepsLoaded become true and targetTags is replaced, even with
     * null.
     */
    fun resumeFromProgress(
        tutorialProgress: TutorialProgress = TutorialProgress.createDefault(),
        tags: TutorialTargetTags? = null,
    ) {
        if (tutorialProgress.isTutorialCompleted) {
            pendingSteps.clear()
            return
        }

        // For example, a last completed id of id_category_tag gives 1, so the welcome (0) and tag
        // (1) steps leave and only the category step remains; an unknown id gives -1 and removes
        // nothing.
        val lastCompletedIndex =
            tutorialProgress.lastCompletedTutorialStepId.indexOfStep()

        pendingSteps.removeIf {
            it.id.indexOfStep() <= lastCompletedIndex
        }

        stepsShown = true
        stepsLoaded = true
        targetTags = tags
    }

    fun startTutorial(tags: TutorialTargetTags?) {
        active = true

        // clearState must run before resumeFromProgress, because it resets stepsShown, stepsLoaded
        // and targetTags, which resumeFromProgress may then set.
        clearState()

        // loading is forced to false so that the guard in requestNextStep does not return early.
        loading.value = false
        visible.value = false

        // Refills the queue, because an earlier run may have taken or cleared its steps.
        resetSteps()

        resumeFromProgress(tags = tags)

        requestNextStep()
    }

    fun resetSteps() {
        pendingSteps.clear()
        pendingSteps.addAll(
            listOf(
                welcomeStep,
                tagStep,
                categoryStep,
            ),
        )
    }

    fun clearState() {
        currentStep.value = null
        selectedTag.value = null
        currentMetaData.value = null
        pendingMetaData.value = null

        metaDataById.clear()

        stepsShown = false
        stepsLoaded = false
        targetTags = null
    }

    /**
     * Does nothing unless loading is true; onStep receives the id of the step being left, not the
     * new one.
     */
    fun showNextStep(onStep: ((String) -> Unit)? = null) {
        isNavigating = false

        if (!loading.value) return
        val previousStepId = currentStep.value?.id
        // poll returns null once the queue is empty, so currentStep becomes null after the last
        // step.
        currentStep.value = pollNextStep()

        val nextStepId = currentStep.value?.id
        currentMetaData.value = nextStepId?.let { metaDataById[it] }

        visible.value = true
        if (previousStepId != null) {
            onStep?.invoke(previousStepId)
        }
    }

    fun requestNextStep() {
        // Does nothing while loading is true or no steps remain; otherwise it sets loading and
        // visible and shows the head of the queue.
        if (loading.value || pendingSteps.isEmpty()) return

        this@TutorialManager.loading.value = true
        visible.value = true
        showNextStep(onStep = null)
    }

    fun putMetaData(tutorialStepId: String, metaData: SpotlightPosition) {
        metaDataById[tutorialStepId] = metaData

        // Publishes the position right away only if its step is the one on screen; otherwise
        // showNextStep picks it up when that step comes up.
        if (currentStep.value?.id == tutorialStepId) {
            currentMetaData.value = metaDataById[tutorialStepId]
        }
    }

    fun String.indexOfStep(): Int =
        when (this) {
            "id_rp_welcome" -> 0
            "id_category_tag" -> 1
            "id_category" -> 2
            else -> -1
        }

    fun isPendingEmpty() = pendingSteps.isEmpty()

    fun pollNextStep() = pendingSteps.poll()
}
