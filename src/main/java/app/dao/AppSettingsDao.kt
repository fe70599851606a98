/*
 * Declares app settings storage: suspend insert, update and read, blocking save and replace, a
 * Flowable emitting the settings list, and a bulk delete.
 */
package app.dao

import com.atm.atm.shared.models.AppSettingsModel
import io.reactivex.rxjava3.core.Flowable

interface AppSettingsDao {
    suspend fun insertSettings(settings: AppSettingsModel)

    suspend fun updateSettings(settings: AppSettingsModel)

    /**
     * Runs insertSettings and then updateSettings on the same model; an exception from the insert
     * propagates and the update never runs.
     */
    suspend fun upsertAppSettings(settings: AppSettingsModel) {
        insertSettings(settings)
        updateSettings(settings)
    }

    fun saveSettings(settings: AppSettingsModel)

    suspend fun getAllSettings(): List<AppSettingsModel>

    fun observeSettings(): Flowable<List<AppSettingsModel>>

    fun deleteAll()

    fun replaceSettings(settings: AppSettingsModel)
}
