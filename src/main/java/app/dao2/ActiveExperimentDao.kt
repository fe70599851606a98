/*
 * Room data access for active experiments: a read capped at one row, and an upsert made of an
 * insert followed by an update.
 */
package app.dao2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.experiment.ActiveExperiment

@Dao
interface ActiveExperimentDao {

    /**
     * LIMIT 1 caps the list at one row, and the list is empty when the table has no rows.
     */
    @Query("SELECT * FROM active_experiments LIMIT 1")
    fun getActiveExperiments(): List<ActiveExperiment>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entity: ActiveExperiment)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(entity: ActiveExperiment)

    @Transaction
    suspend fun upsertActiveExperiments(entity: ActiveExperiment) {
        // The insert is skipped when the key already exists, and the update then overwrites that
        // row; the transaction keeps both steps atomic.
        insert(entity)
        update(entity)
    }
}
