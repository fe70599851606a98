package offers

import app.offers.tutorial.TutorialManager
import app.tutorial.tooltip.TutorialProgress
import org.junit.Assert.assertEquals
import org.junit.Test

/** The portal tutorial's progress, as the portal resumes it when it opens in a new process. */
class TutorialManagerTest {
    @Test
    fun thePortalResumesAfterTheLastCompletedStep() {
        TutorialManager.resetSteps()
        TutorialManager.resumeFromProgress(TutorialProgress(isTutorialCompleted = false, lastCompletedTutorialStepId = "id_rp_welcome"))
        TutorialManager.requestNextStep()
        assertEquals("id_category_tag", TutorialManager.currentStep.value?.id)
    }
}
