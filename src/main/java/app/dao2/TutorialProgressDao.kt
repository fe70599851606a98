/*
 * Room access to the tutorial progress row whose id is 0, read as a nullable value and written by
 * a transactional insert-then-update upsert.
 */
package app.dao2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.tutorial.tooltip.TutorialProgress

@Dao
interface TutorialProgressDao {

    /**
     * Returns null when no row with id 0 exists yet.
     */
    @Query("SELECT * FROM tutorial_progress WHERE id = 0")
    suspend fun getProgress(): TutorialProgress?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(progress: TutorialProgress)

    /**
     * With IGNORE, an update that breaks a constraint is skipped silently instead of failing.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(progress: TutorialProgress)

    @Transaction
    suspend fun upsertTutorialProgress(progress: TutorialProgress) {
        insert(progress)
        update(progress)
    }
}
