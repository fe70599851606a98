/*
 * Declares storage operations for active experiments: a blocking list read, suspend insert and
 * update with an upsert built on them, blocking delete and insertOrUpdate.
 */
package app.dao

import app.userdata.ActiveExperiment

interface ActiveExperimentDao {
    fun getActiveExperiments(): List<ActiveExperiment>

    suspend fun insertExperiment(experiment: ActiveExperiment)

    suspend fun updateExperiment(experiment: ActiveExperiment)

    /**
     * Calls insert and then update with the same experiment, in that order; if insert throws, the
     * exception skips the update.
     */
    suspend fun upsertActiveExperiments(experiment: ActiveExperiment) {
        insertExperiment(experiment)
        updateExperiment(experiment)
    }

    fun deleteExperiment(experiment: ActiveExperiment)

    fun deleteAll()

    fun insertOrUpdateExperiment(experiment: ActiveExperiment)
}
