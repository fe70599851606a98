/*
 * Room access to offer portal config rows, with a blocking read and a suspending read of the same
 * query, plus a transaction that replaces the whole table with one config.
 */
package app.dao2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.atm.sdk.shared.models.OfferPortalConfig

@Dao
interface OfferPortalConfigDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(config: OfferPortalConfig)

    @Query("SELECT * FROM offer_portal_config")
    fun getConfigs(): List<OfferPortalConfig>

    @Query("SELECT * FROM offer_portal_config")
    suspend fun loadConfigs(): List<OfferPortalConfig>

    @Query("DELETE FROM offer_portal_config")
    suspend fun deleteAll()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(config: OfferPortalConfig)

    @Transaction
    suspend fun deleteAndUpsertOfferPortalConfig(config: OfferPortalConfig) {
        // Clearing the table first leaves only the given config afterwards, so the insert that
        // follows cannot clash on its key.
        deleteAll()
        insert(config)
        update(config)
    }
}
