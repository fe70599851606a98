/*
 * Saves, reads and clears the offer portal config in the local database, with each call running on
 * Dispatchers.IO.
 */
package app.core2

import com.atm.sdk.shared.data.db.ATMOffersDatabase
import com.atm.sdk.shared.models.OfferPortalConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class OfferPortalConfigRepository(
    private val database: ATMOffersDatabase,
) {
    suspend fun deleteAndUpsertOfferPortalConfig(config: OfferPortalConfig): OfferPortalConfig =
        withContext(Dispatchers.IO) {
            // Returns the config it was given, not one read back from the database.
            database.offerCacheDao.run {
                deleteAndUpsertOfferPortalConfig(config)
                config
            }
        }

    suspend fun deleteConfigDb() {
        withContext(Dispatchers.IO) {
            database.offerCacheDao.deleteAll()
        }
    }

    suspend fun getOfferPortalConfigDb(): OfferPortalConfig =
        withContext(Dispatchers.IO) {
            // first() throws if no config is stored, so a config must be saved before this is
            // called.
            database.offerCacheDao.loadConfigs().first()
        }

    companion object
}
