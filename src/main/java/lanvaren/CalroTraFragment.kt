/*
 * Hosts a Compose screen that lists tasks, shows their state and loading, and handles task taps,
 * back and refresh. The task list is fetched again on every resume. Each non-null list that
 * arrives triggers one screen-view analytics event, and the LiveData is then reset to null so that
 * event is not sent twice. A task tap first logs an analytics event with the counts and the task
 * name. It then opens the task's deep link through DashboardActivity if `getAppDeeplink` resolves
 * it, or shows the app-update modal if it does not.
 */
package lanvaren

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.calrotra.CalroTraScreen
import id.ActionButtonListener
import app.common.viewmodel.viewBinding
import app.calrotra.completedCount
import app.util2.getAppDeeplink
import com.atm.atm.databinding.FragmentGenericComposeViewBinding
import com.atm.atm.features.account_strength.viewmodels.CalroTraViewModel
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import javax.inject.Inject

class CalroTraFragment :
    BaseFragment(R.layout.fragment_generic_compose_view), ActionButtonListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so the lateinit factory is read only after injection has set it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CalroTraViewModel::class.java]
    }
    private val binding by viewBinding(FragmentGenericComposeViewBinding::bind)

    init {
        setStatusBarFlag(false)
    }

    private fun observeTasks() {
        observeErrors(viewModel.errorEvents)
        viewModel.taskList.observe(viewLifecycleOwner) { taskList ->
            if (taskList != null) {
                viewModel.publishEvent("screen_view.account_strength",
                    mapOf("completed_tasks" to taskList.completedCount().toString(),
                        "total_tasks" to taskList.size.toString()))
                // Clearing the value means a re-attached observer does not log the same list
                // again; the resulting null is skipped by the check above.
                viewModel.taskList.postValue(null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just on creation, so the list reloads when the user comes back
        // from a deep-linked screen.
        viewModel.fetchUserTaskList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeTasks()
    }

    private fun initView() {
        binding.composeView.setContent {
            CalroTraScreen(
                viewModel.strengthState,
                viewModel.loading,
                {
                    // If strengthState or its taskList is null, `toString()` on the null result
                    // sends the literal text "null" for both counts.
                    viewModel.publishEvent(
                        "button_tap.account_strength_task",
                        mapOf("completed_tasks" to viewModel.strengthState.value?.taskList?.completedCount()
                            .toString(),
                            "total_tasks" to viewModel.strengthState.value?.taskList?.size.toString(),
                            "task_name" to it.name))
                    // Requires the host activity to be a DashboardActivity, because both branches
                    // cast to it.
                    if (it.deepLink.getAppDeeplink() != null) {
                        (activity as DashboardActivity).openDeepLink(it.deepLink)
                    } else {
                        (activity as DashboardActivity).showAppUpdateNeededModal()
                    }
                },
                { activity?.onBackPressed() },
                viewModel::fetchUserTaskList
            )
        }
    }

    companion object {
        fun fragmentConfig(): BaseActivity.Nav {
            return BaseActivity.Nav(
                CalroTraFragment(),
                ACCOUNT_STRENGTH_FRAGMENT_TAG,
                addToBackStack = true,
                transition = FragmentTransition.SlideFromRight,
                fragmentTransaction = ViewMode.Expanded
            )
        }

        private const val ACCOUNT_STRENGTH_FRAGMENT_TAG = "CalroTraFragment"
    }
}
