/*
 * Room access to survey portal state rows, offering a full read and a transactional upsert.
 */
package app.dao2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.atm.sdk.shared.data.db.models.SurveyPortalState

@Dao
interface SurveyPortalStateDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(state: SurveyPortalState)

    @Query("SELECT * FROM survey_portal_state")
    suspend fun getStates(): List<SurveyPortalState>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(state: SurveyPortalState)

    @Transaction
    suspend fun upsertSurveyPortalState(state: SurveyPortalState) {
        // IGNORE keeps the old row on a duplicate key, and the REPLACE update then overwrites it;
        // a missing row is inserted, and the update rewrites it with the same values.
        insert(state)
        update(state)
    }
}
