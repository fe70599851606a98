/*
 * Runs a full-screen Compose tour that steps the user through location and notification permission
 * screens. It shares one activity-scoped view model that supplies the pages, the UiState, a
 * loading flag and one-shot navigation events. On view creation the fragment sets the Compose
 * content, starts observing the view model and then asks it to build the pages. Each navigation
 * event checks the matching permission and either sets the state to Active or asks the hosting
 * DashboardActivity to request the permission or open settings. The final step records completion,
 * pops the intro tour and shows a drawer message.
 */
package lornenia.permissiontour

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.common.LocationSettingsHelper
import app.common.viewmodel.viewBinding
import com.atm.atm.databinding.FragmentComposableFullScreenRefreshableBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.dashboard.activities.DashboardEvent
import com.atm.atm.features.galredor.viewmodels.LorneNiaPermissionTourViewModel
import com.atm.atm.features.galredor.viewmodels.NavigationEvent
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.ViewMode
import com.atm.atm.shared.ui.braze.fragments.NotificationDrawerContentModel
import app.ui.util.styleSwipeRefreshLayout
import com.nortafen.m2m.M2MBeaconMonitor
import id.ActionButtonListener
import javax.inject.Inject
import galredor.compose.LorneNiaPermissionsTutorialScreen
import galredor.compose.UiState

@Suppress("TooManyFunctions")
class LorneNiaPermissionsTutorialFragment : BaseFragment(R.layout.fragment_composable_full_screen_refreshable),
    ActionButtonListener {

    /**
     * Runs during construction, before any lifecycle callback of this fragment.
     */
    init {
        setStatusBarFlag(false)
    }

    /**
     * Page keys already sent through publishEvent, so each page is reported once per visit;
     * onPause empties it, so pages are reported again after the fragment resumes.
     */
    private val trackedEvents = arrayListOf<String>()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so state, navigationEvents and isLoading are shared with
     * anything else in that activity that asks for this view model type; viewModelFactory must be
     * injected before first access.
     */
    private val viewModel: LorneNiaPermissionTourViewModel by activityViewModels {
        viewModelFactory
    }
    private val binding by viewBinding(FragmentComposableFullScreenRefreshableBinding::bind)
    companion object {
        // The flag goes into the arguments bundle under the key that isForAccountSettings reads,
        // so it survives fragment recreation.
        fun create(
            isForAccountSetting: Boolean,
        ) = BaseActivity.Nav(
            fragment = LorneNiaPermissionsTutorialFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("extra_is_for_account_settings", isForAccountSetting)
                }
            },
            tag = "LorneNiaPermissionsTutorialFragment",
            addToBackStack = true,
            transition = FragmentTransition.SlideInBottom,
            fragmentTransaction = ViewMode.Expanded
        )
    }

    /**
     * Wired to onPrevious; it dispatches OptionalEvent when the tour was opened for account
     * settings and ReviewEvent otherwise.
     */
    private fun openDashboardTab() {
        if (isForAccountSettings()) {
            (activity as DashboardActivity).dispatchEvent(DashboardEvent.OptionalEvent())
        } else {
            (activity as DashboardActivity).dispatchEvent(
                DashboardEvent.ReviewEvent()
            )
        }
    }

    private fun initView() {
        binding.srlLoader.styleSwipeRefreshLayout()
        // Pull to refresh stays off. The layout is only a progress indicator driven by
        // viewModel.isLoading.
        binding.srlLoader.isEnabled = false
        // The screen reads pages and state straight from the view model and reports user actions
        // back through the lambdas below.
        binding.composeView.setContent {
            LorneNiaPermissionsTutorialScreen(
                pages = viewModel.tourPages,
                pending = viewModel.state,
                trackPage = {
                    if (!trackedEvents.contains(it)) {
                        trackedEvents.add(it)
                        viewModel.publishEvent(it)
                    }
                },
                onNext = {
                    if (!M2MBeaconMonitor.c(context)) {
                        M2MBeaconMonitor.r(activity as DashboardActivity, false)
                    } else {
                        (activity as? DashboardActivity)?.startBeaconMonitoring()
                        viewModel.userCompletedLorneNiaFTUE()
                        // Pops the intro tour entry inclusively, which also removes every back
                        // stack entry added after it.
                        popIntroTour()
                        showRewardsEnabledNotification()
                    }
                },
                onBack = {
                    markLocationSkipped()
                },
                onPrevious = { openDashboardTab() }
            )
        }
    }

    private fun observeViewModel() {
        viewModel.navigationEvents.observe(
            viewLifecycleOwner
        ) { event ->
            if (event != null) {
                // Each case ends by either setting the state to Active or handing off to the
                // activity; the event is cleared after the when.
                when (event) {
                    NavigationEvent.WhileUsingNext -> if (LocationSettingsHelper.isLocationGranted(context)) {
                        markLocationGranted()
                    } else {
                        (activity as DashboardActivity).requestLocationPermissions()
                    }

                    NavigationEvent.AlwaysAllowNext -> {
                        context?.let {
                            AlertDialog.Builder(it)
                                .setTitle(
                                    getString(R.string.location_access_needed)
                                )
                                .setMessage(
                                    getString(R.string.location_access_disclaimer)
                                )
                                .setPositiveButton(
                                    getString(R.string.grant)
                                ) { dialog, _ ->
                                    dialog.dismiss()
                                    // Setting Completed here re-enters this observer later, so
                                    // confirming the dialog moves on to the notification check
                                    // below.
                                    viewModel.navigationEvents.value = NavigationEvent.Completed
                                }
                                .setNegativeButton(
                                    getString(R.string.cancel)
                                ) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .setCancelable(false)
                                .show()
                        }
                    }

                    // Reached from the dialog's Grant button; checks isNotificationGranted, not
                    // location.
                    NavigationEvent.Completed -> {
                        if (LocationSettingsHelper.isNotificationGranted(context)) {
                            markLocationGranted()
                        } else {
                            (activity as DashboardActivity).requestNotificationPermission()
                        }
                    }

                    // Uses areNotificationsEnabled and opens the system notification settings
                    // instead of a permission request.
                    NavigationEvent.PushNoteNext -> {
                        if (LocationSettingsHelper.areNotificationsEnabled(context)) {
                            markLocationGranted()
                        } else {
                            (activity as DashboardActivity).openNotificationSettings()
                        }
                    }
                }
                // Consume the event so it is not handled again
                viewModel.navigationEvents.value = null
            }
        }

        viewModel.isLoading.observe(
            viewLifecycleOwner
        ) { isLoading ->
            if (isLoading != null) {
                // The swipe layout only mirrors isLoading because pull-to-refresh is disabled in
                // initView.
                binding.srlLoader.isRefreshing = isLoading
                // Resetting to null re-fires this observer with null, which the check above
                // ignores, and keeps a stale value from being replayed to a new view.
                viewModel.isLoading.value = null
            }
        }
    }

    /**
     * Publishes a screen view and then asks DashboardActivity to show the drawer; if the host is
     * another activity, only the event is published.
     */
    private fun showRewardsEnabledNotification() {
        viewModel.publishEvent("screen_view.galredor_enabled")
        (activity as? DashboardActivity)?.let {
            it.dispatchEvent(
                DashboardEvent.NotificationDrawerEvent(
                    NotificationDrawerContentModel(
                        title = getString(R.string.galredor_enabled),
                        description = getString(R.string.galredor_enabled_blurb),
                        cta = resources.getString(R.string.got_it),
                        imageResId = R.drawable.ic_guaranteed_cents_iracircle,
                        dismissCta = null, imageUrl = null, mcid = null, ctaUrl = null,
                    )
                )
            )
        }
    }

    override fun onPause() {
        super.onPause()

        // Lets trackPage report the same pages again the next time the fragment is shown.
        trackedEvents.clear()
    }

    /**
     * The bottom bar stays hidden while the fragment is started and comes back in onStop.
     */
    override fun onStart() {
        super.onStart()
        (activity as? DashboardActivity)?.setBottomBarVisible(false)
    }

    override fun onStop() {
        super.onStop()
        (activity as? DashboardActivity)?.setBottomBarVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? DashboardActivity)?.setBottomBarVisible(false)
        initView()
        observeViewModel()
        // Called after the screen and observers are set up, so the pages and loading updates it
        // produces go to a screen that is already wired.
        viewModel.generateTourPages()
    }

    private fun isForAccountSettings(): Boolean {
        // Defaults to false when the fragment has no arguments.
        return arguments?.getBoolean("extra_is_for_account_settings") ?: false
    }

    private fun popIntroTour() {
        (activity as DashboardActivity)
            .supportFragmentManager
            .popBackStack(
                "LorneNiaIntroTourFragment",
                FragmentManager.POP_BACK_STACK_INCLUSIVE,
            )
    }

    /**
     * Used for every granted branch, including the two notification checks; it sets the shared
     * state read by the Compose screen.
     */
    fun markLocationGranted() {
        viewModel.state.value = UiState.Active
    }

    /**
     * Triggered by the screen's onBack and returns the shared state to Idle.
     */
    fun markLocationSkipped() {
        viewModel.state.value = UiState.Idle
    }
}
