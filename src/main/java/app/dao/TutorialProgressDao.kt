/*
 * Declares tutorial progress storage: suspend insert, update and upsert, a suspend read returning
 * one progress or null, and a blocking bulk delete.
 */
package app.dao

import tutorial.TutorialProgress

interface TutorialProgressDao {
    suspend fun insertTutorialProgress(progress: TutorialProgress)

    suspend fun updateTutorialProgress(progress: TutorialProgress)

    /**
     * Inserts and then updates the same progress, in that order.
     */
    suspend fun upsertTutorialProgress(progress: TutorialProgress) {
        insertTutorialProgress(progress)
        updateTutorialProgress(progress)
    }

    suspend fun getTutorialProgress(): TutorialProgress?

    fun deleteAll()
}
