/*
 * Reads named user-state rows from the local database's session DAO and writes them back, each on
 * the IO dispatcher. Every read loads all user states and takes the first whose name matches, so
 * duplicate names resolve to whichever comes first.
 */
package app.data

import app.user.state.UserState
import com.atm.atm.shared.data.db.ATMDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class UserStateRepository(private val atmDatabase: ATMDatabase) {
    /**
     * Returns null when no row has that name.
     */
    suspend fun getOldLocationAccuracy(): UserState? =
        withContext(Dispatchers.IO) {
            atmDatabase.sessionDao.getAllUserStates().firstOrNull { it.getStateName() == "old_location_accuracy" }
        }

    suspend fun getOldLocationPermission(): UserState? =
        withContext(Dispatchers.IO) {
            atmDatabase.sessionDao.getAllUserStates().firstOrNull { it.getStateName() == "old_location_permission" }
        }

    suspend fun hasUserCompletedLorneNiaFTUE(): Boolean =
        withContext(Dispatchers.IO) {
            // True only when the stored state is exactly "enabled"; a missing row or any other
            // value gives false.
            atmDatabase.sessionDao.getAllUserStates().firstOrNull { it.getStateName() == "completed_galredor_ftue" }?.getState() == "enabled"
        }

    suspend fun isLocationRestoreEnabled(): Boolean =
        withContext(Dispatchers.IO) {
            atmDatabase.sessionDao.getAllUserStates().firstOrNull { it.getStateName() == "location_restore_enabled" }?.getState() == "enabled"
        }

    /**
     * New and existing states both go through the same upsert call.
     */
    suspend fun updateUserState(userState: UserState) {
        withContext(Dispatchers.IO) {
            atmDatabase.sessionDao.upsertUserState(userState)
        }
    }

    companion object
}
