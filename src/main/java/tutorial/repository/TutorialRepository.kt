/*
 * Stores tutorial progress through the withdraw DAO, running every database call on the IO
 * dispatcher. Reads fall back to the default progress when nothing is saved, and updates read the
 * current progress, transform it and upsert the result.
 */
package tutorial.repository

import com.atm.atm.application.ATMApplication
import com.atm.atm.shared.data.db.ATMDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tutorial.TutorialProgress

open class TutorialRepository(
  private val app: ATMApplication,
  private val atmDatabase: ATMDatabase,
) {

  suspend fun completeTutorial() = withContext(Dispatchers.IO) {
    atmDatabase.withdrawDao.upsertTutorialProgress(
      getTutorialProgress().markCompleted()
    )
  }

  suspend fun getTutorialProgress() = withContext(Dispatchers.IO) {
    atmDatabase.withdrawDao.getTutorialProgress() ?: TutorialProgress.createDefault()
  }

  /**
   * Overwrites any saved progress with the default instead of deleting the row.
   */
  suspend fun resetTutorial() {
    withContext(Dispatchers.IO) {
      atmDatabase.withdrawDao.upsertTutorialProgress(TutorialProgress.createDefault())
    }
  }

  suspend fun setTutorialStepComplete(stepId: String) {
    withContext(Dispatchers.IO) {
      atmDatabase.withdrawDao.upsertTutorialProgress(
        getTutorialProgress().withLastCompletedTutorialStepId(stepId)
      )
    }
  }
}
