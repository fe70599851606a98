/*
 * Shows an intro tour built in Compose inside the dashboard activity and keeps the bottom bar
 * hidden while the screen is started. Tour pages, UI state and navigation events come from a view
 * model shared with the activity. Page views are published to analytics at most once per page
 * until the next pause, and next-button taps are published on every page change. Each navigation
 * event from the view model leads to a permission check, a permission request, a settings screen
 * or a dialog, and the event is cleared once handled.
 */
package lornenia.permissiontour

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.common.LocationSettingsHelper
import app.common.viewmodel.viewBinding
import com.atm.atm.databinding.FragmentGenericComposeViewBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.dashboard.activities.DashboardEvent
import com.atm.atm.features.galredor.viewmodels.LorneNiaIntroTourViewModel
import com.atm.atm.features.galredor.viewmodels.NavigationEvent
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.ViewMode
import javax.inject.Inject
import id.ActionButtonListener
import galredor.compose.LorneNiaIntroTourScreen
import galredor.compose.UiState

/**
 * Opened through the companion factory, which supplies the account-settings flag as a fragment
 * argument.
 */
class LorneNiaIntroTourFragment :
    BaseFragment(R.layout.fragment_generic_compose_view),
    ActionButtonListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so every fragment of the same DashboardActivity shares this
     * instance. The lazy delegate reads viewModelFactory on first access, so injection must happen
     * before then.
     */
    private val viewModel by activityViewModels<LorneNiaIntroTourViewModel> { viewModelFactory }

    private val binding by viewBinding(FragmentGenericComposeViewBinding::bind)

    // Pages whose view event has already been published since the last pause
    private val seenPages = mutableListOf<String>()

    init {
        // Runs at construction, before any lifecycle callback.
        setStatusBarFlag(statusBarFlag = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? DashboardActivity)?.setBottomBarVisible(false)

        setupContent()
        observeViewModel()

        // Pages are generated only after the Compose content and observers are attached.
        viewModel.generateTourPages()
    }

    private fun setupContent() {
        binding.composeView.setContent {
            LorneNiaIntroTourScreen(
                pages = viewModel.tourPages,
                uiState = viewModel.state,
                onPageChanged = { eventName, metadata ->
                    if (!seenPages.contains(metadata["page"])) {
                        // A page is recorded before its event is published. When metadata has no
                        // "page" key, the contains check above is false, nothing is recorded, and
                        // the event is published on every call.
                        metadata["page"]?.let { seenPages.add(it) }
                        viewModel.publishEvent(
                            eventName,
                            metadata,
                        )
                    }
                },
                onNavigateToPermissionsTour = {
                    (activity as DashboardActivity).dispatchEvent(
                        DashboardEvent.OtherFlagEvent(isForAccountSettings())
                    )
                },
                onIndexChanged = { page -> trackPageNavigation(UiState.Active, page) },
                onBack = { onDashboardRequested() },
            )
        }
    }

    fun onDashboardRequested() {
        navigateToDashboard()
    }

    /**
     * Falls back to false when the fragment has no arguments or the key is absent.
     */
    private fun isForAccountSettings(): Boolean =
        arguments?.getBoolean("extra_is_for_account_settings") ?: false

    private fun navigateToDashboard() {
        // The flag picks the event sent when leaving the tour: OptionalEvent for account settings,
        // ReviewEvent otherwise.
        if (isForAccountSettings()) {
            (activity as DashboardActivity).dispatchEvent(
                DashboardEvent.OptionalEvent()
            )
        } else {
            (activity as DashboardActivity).dispatchEvent(
                DashboardEvent.ReviewEvent()
            )
        }
    }

    private fun observeViewModel() {
        observeErrors(viewModel.errorEvent)
        // Bound to the view lifecycle, so observation stops when the view is destroyed even while
        // the fragment lives on.
        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            it?.let { event ->
                when (event) {
                    NavigationEvent.WhileUsingNext -> {
                        // If location is already granted, the tour resumes at once. Otherwise the
                        // activity asks for permission.
                        if (LocationSettingsHelper.isLocationGranted(context))
                            resumeLocationFlow()
                        else
                            (activity as DashboardActivity).requestLocationPermissions()
                    }

                    NavigationEvent.AlwaysAllowNext -> {
                        context?.let { context ->
                            AlertDialog.Builder(context)
                                .setTitle(getString(R.string.location_access_needed))
                                .setMessage(getString(R.string.location_access_disclaimer))
                                .setPositiveButton(getString(R.string.grant)) { dialog, _ ->
                                    dialog.dismiss()
                                    // Setting Completed runs this observer again, which moves on
                                    // to the notification check below. Cancel only closes the
                                    // dialog.
                                    viewModel.navigationEvents.value = NavigationEvent.Completed
                                }
                                .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .setCancelable(false)
                                .show()
                        }
                    }

                    NavigationEvent.Completed -> {
                        // Same pattern as the location branch, but it checks notification
                        // permission.
                        if (LocationSettingsHelper.isNotificationGranted(context))
                            resumeLocationFlow()
                        else
                            (activity as DashboardActivity).requestNotificationPermission()

                    }

                    NavigationEvent.PushNoteNext -> {
                        if (LocationSettingsHelper.areNotificationsEnabled(context))
                            resumeLocationFlow()
                        else
                            (activity as DashboardActivity).openNotificationSettings()
                    }
                }
                // Clearing the value keeps a handled event from being delivered again when a new
                // view re-observes. The null itself is skipped by the let above.
                viewModel.navigationEvents.value = null
            }
        }
    }

    /**
     * Publishes the tap with the page index as a string, for example page 2 becomes "2", then
     * stores the given state.
     */
    fun trackPageNavigation(pageNavigation: UiState, page: Int) {
        viewModel.publishEvent(
            eventName = "button_tap.galredor_tour_next",
            data = mapOf("page" to page.toString())
        )
        viewModel.state.value = pageNavigation
    }

    override fun onPause() {
        super.onPause()
        // After a pause and resume, each page publishes its view event again on its next visit.
        seenPages.clear()
    }

    override fun onStart() {
        super.onStart()
        (activity as? DashboardActivity)?.setBottomBarVisible(false)
    }

    /**
     * Shows the bottom bar again for other dashboard screens.
     */
    override fun onStop() {
        super.onStop()
        (activity as? DashboardActivity)?.setBottomBarVisible(true)
    }

    /**
     * Sets the shared state back to Active after a permission check passes.
     */
    fun resumeLocationFlow() {
        viewModel.state.value = UiState.Active
    }

    companion object Factory {
        fun create(isForAccountSettings: Boolean) =
            BaseActivity.Nav(
                fragment = LorneNiaIntroTourFragment().apply {
                    arguments = Bundle().apply {
                        // This key must match the one read in isForAccountSettings.
                        putBoolean("extra_is_for_account_settings", isForAccountSettings)
                    }
                },
                tag = "LorneNiaIntroTourFragment",
                addToBackStack = true,
                transition = FragmentTransition.SlideInBottom,
                fragmentTransaction = ViewMode.Expanded,
            )
    }
}
