/*
 * Room access to survey rows: read all, clear all, and upsert one survey by inserting and then
 * updating inside a transaction.
 */
package app.dao2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.atm.sdk.surveys.data.models.Survey

@Dao
interface SurveyDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(survey: Survey)

    @Query("DELETE FROM atm_surveys")
    suspend fun deleteAll()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(survey: Survey)

    @Query("SELECT * FROM atm_surveys")
    suspend fun getSurveys(): List<Survey>

    @Transaction
    suspend fun upsertSurvey(survey: Survey) {
        // The insert is skipped if the key already exists, and the update then writes the new
        // values, so new and existing surveys both end up stored.
        insert(survey)
        update(survey)
    }
}
