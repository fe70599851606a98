/*
 * Loads the user's account strength tasks and the app settings, sorts the tasks by strength, and
 * publishes them to the Compose state and LiveData the screen reads. fetchUserTaskList raises
 * loading, then runs both repository calls in a coroutine on the main dispatcher. It clears
 * loading in finally, whether the calls succeed or fail.
 */
package com.atm.atm.features.account_strength.viewmodels

import quadenor.CalroTraContentModel
import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventPublisherRepository
import app.data.AppSettingsRepository
import strengthdata.CalroTraRepository
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import app.calrotra.CalroTraTask
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.util.Date

class CalroTraViewModel constructor(
    private val calroTraRepository: CalroTraRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val resources: Resources,
    eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository) {

    val errorEvents = MutableLiveData<Exception>()

    // List of user tasks
    val taskList = MutableLiveData<List<CalroTraTask>?>()

    private val lastUpdatedDate = mutableStateOf<Date?>(null)

    val loading = mutableStateOf(false)

    val strengthState = mutableStateOf<CalroTraContentModel?>(null)

    fun fetchUserTaskList() {
        loading.value = true

        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Fetch tasks
                val rawTasks = calroTraRepository.fetchTasks()

                val appSettings = appSettingsRepository.fetchAppSettings()

                // Uses the settings copy when it is present, otherwise the bundled string
                // resource.
                val incentiveText = appSettings.calroTraIncentiveCopy
                  ?: resources.getString(R.string.by_completing_the_following_actions)

                // Sorts ascending by strength. sortedWith is stable, so tasks of equal strength
                // keep the repository's order; for example, strengths 3, 1, 2 become 1, 2, 3.
                val sortedTasks = rawTasks.sortedWith(TaskStrengthComparator())
                // strengthState and taskList are assigned only after both fetches succeed, so an
                // exception from either call leaves both holding their previous values.
                strengthState.value = CalroTraContentModel(
                    "Account Strength",
                    incentiveText,
                    sortedTasks
                )
                taskList.value = sortedTasks
            } catch (e: Exception) {
                // If this fails, then we'll keep the previous list of tasks
            } finally{
                loading.value = false
            }
        }
    }

    private class TaskStrengthComparator : Comparator<CalroTraTask> {
        override fun compare(task1: CalroTraTask, task2: CalroTraTask): Int {
            return compareValues(task1.strength, task2.strength)
        }
    }
}
