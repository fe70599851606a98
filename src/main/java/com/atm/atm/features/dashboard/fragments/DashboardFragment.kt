/*
 * Hosts the home dashboard inside DashboardActivity. It draws a Compose screen from state held by
 * DashboardFragmentViewModel and the activity's view model. It turns the view model's one-shot
 * LiveData events into navigation, modals, bottom-bar badges, deep links or a logout. On every
 * resume it refreshes data and acts on any pending Destination stored in the fragment arguments.
 * Impression and offer callbacks from list items are passed on to the view model or the activity.
 */
package com.atm.atm.features.dashboard.fragments

import app.userdata.UserData
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.graphql.input.InvestmentAccountStatus
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.dashboard.activities.DashboardEvent
import com.atm.atm.features.dashboard.viewmodels.DashboardAction
import com.atm.atm.features.dashboard.viewmodels.DashboardFragmentViewModel
import com.atm.atm.features.invest.fragments.InvestKycMessageFragment
import com.atm.atm.features.invest.fragments.KYCMessageType
import com.atm.atm.features.invest.fragments.PortfolioFragment
import com.atm.atm.features.registration.activities.TutorialActivity
import com.atm.atm.features.splash.activities.LogoutActivity
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import app.ui.util.dpToPx
import com.atm.atm.shared.util.getBooleanPreference
import com.atm.atm.shared.util.getIntegerPreference
import app.ui.util.openLink as openLinkPreferCustomTab
import com.atm.atm.shared.util.saveBooleanPreference
import com.atm.atm.shared.util.saveIntPreference
import com.atm.atm.shared.util.saveStringPreference
import com.atm.sdk.databinding.FragmentComposeFullScreenGenericBinding
import analytics.RemoteConfigRepository as RemoteConfig
import analytics.toClientEventInputModel
import app.home.NavTab as BottomBarOption
import app.data.FeatureSource
import app.dashboard.content.DashboardContentModel as HomeStatus
import app.dashboard.content.TabCategory
import app.offers.model.ImpressionAnalyticsModel
import com.braze.Braze
import app.util2.clearNavExtra
import app.util2.getNavExtra
import app.util2.putNavExtra
import app.common.Destination
import app.tutorial2.TutorialManager
import common.PushNotificationHelper as NotificationPermissions
import listeners.ListItemLifecycleListener
import dashboard.composables.screen.HomeDashboardScreen
import offers.OfferClickListener
import app.common.viewmodel.viewBinding
import id.ActionButtonListener

/**
 * The three listener interfaces are implemented only to pass list-item impressions and offer
 * events on to the view model or the activity. Most methods cast activity to DashboardActivity, so
 * the fragment only works when hosted there.
 */
class DashboardFragment
    : BaseFragment(R.layout.fragment_compose_full_screen_generic),
    ListItemLifecycleListener,
    OfferClickListener,
    ActionButtonListener {

    companion object {
        /**
         * The destination goes into the arguments bundle rather than a field, so the fragment can
         * be recreated from its arguments with it. handleNavigationArguments reads it on the next
         * resume.
         */
        fun newInstance(navigationArgs: Destination?): BaseActivity.Nav {
            val fragment = DashboardFragment()

            val args = Bundle()
            // A null destination is passed through as is; handleNavigationArguments then falls
            // into its empty else branch.
            putNavExtra(args, navigationArgs)
            fragment.arguments = args

            return BaseActivity.Nav(
                fragment,
                "DashboardFragment",
                true,
                FragmentTransition.None,
            )
        }
    }

    // Runs for every non-null dashboardContentEvent. It may show the location-restore modal, then
    // resets the HOME, REWARDS and INVEST bottom-bar badges from the new status.
    internal fun handleLocationEvent(homeStatus: HomeStatus) {
        val context = context
        if (context != null) {
            // Lifetime count of how often the modal was shown; it starts at 0 on a fresh install.
            val seenAmount = getIntegerPreference(context, "restore_location_modal_seen_amount", 0)

            // offer to restore location rewards a limited number of times, at most once per session
            if (homeStatus.isLocationRestoreEnabled &&
                seenAmount < RemoteConfig.restoreLocationFrequencyCap &&
                !getBooleanPreference(context, "has_user_seen_location_restore_modal_this_session", false) &&
                !hasPendingArguments
            ) {
                // Both preferences are written before navigating. Example with a cap of 3: counts
                // 0, 1 and 2 each allow one showing, and the stored value then reaches 3 and
                // blocks it for good. This class never clears the session flag, so here it only
                // ever blocks a second showing.
                saveIntPreference(context, "restore_location_modal_seen_amount", seenAmount + 1)
                saveBooleanPreference(context, "has_user_seen_location_restore_modal_this_session", true)

                (activity as DashboardActivity).navigate(
                    InfoModalFragment.newInstance(
                        ATMInfoModalContentModel(
                            modalType = ATMInfoModalType.LorneNiaRestore,
                            title = resources.getString(R.string.restore_galredor),
                            description = resources
                                .getString(R.string.restore_galredor_atm_modal_blurb),
                            primaryButtonCopy = resources.getString(R.string.go_to_settings),
                            dismissCopy = resources.getString(R.string.dismiss),
                            primaryImage = R.drawable.ic_handshake_earth,
                        ),
                    ),
                    "ATMInfoModalFragment",
                    true,
                    FragmentTransition.SlideInBottom,
                    ViewMode.Compact,
                )
            }
        }

        (activity as DashboardActivity).setBottomBarOptionBadge(
            BottomBarOption.HOME,
            homeStatus.earnMoneyCount > 0 || homeStatus.addDataCount > 0 || homeStatus.withdrawFundsCount > 0,
        )

        // The REWARDS badge is only ever switched on here, never off. Example for the HOME badge
        // above: earnMoneyCount 0, addDataCount 2 and withdrawFundsCount 0 give true.
        if (!getBooleanPreference(context, "has_user_seen_rewards_portal", false)) {
            (activity as DashboardActivity).setBottomBarOptionBadge(BottomBarOption.REWARDS, true)
        }

        // Recomputes the INVEST badge after every content update as well as on resume.
        observeNotificationPermission()
    }

    private fun showTaldavia() {
        // An amount of zero or less turns the taldavia off.
        if (RemoteConfig.taldaviaRewardAmount > 0.0) {
            (activity as? DashboardActivity)?.openDestination(Destination.TaldaviaDestination)
        }
    }

    private fun showDataCongratsModal() {
        val context = context ?: return

        // The prompt is only considered when the stored count is exactly 2, 4 or 6 and push is
        // off. A missing preference, or any other count, shows nothing.
        val viewCount = getIntegerPreference(context, "data_dating_congrats_view_count")
        if (viewCount != null &&
            (viewCount == 2 || viewCount == 4 || viewCount == 6) &&
            !NotificationPermissions.isPushEnabled(context)
        ) {
            // viewedPromptCounts lives only as long as this fragment instance. Example: a count of
            // 4 with push off shows the modal on the first resume and stores 4 → true; later
            // resumes with the count still 4 skip it until the fragment is recreated.
            if (viewedPromptCounts[viewCount] != true) {
                viewedPromptCounts[viewCount] = true
                (activity as BaseActivity).navigate(
                    InfoModalFragment.newInstance(
                        ATMInfoModalContentModel(
                            title = resources.getString(R.string.earn_more_exclamation),
                            description = resources.getString(R.string.push_note_perms_blurb2),
                            primaryButtonCopy = resources.getString(R.string.allow),
                            dismissCopy = resources.getString(R.string.dismiss),
                            primaryImage = R.drawable.ic_push_note_alert,
                            modalType = ATMInfoModalType.PushNotePermission,
                            primaryImageWidth = dpToPx(142f, resources),
                            primaryImageHeight = dpToPx(204f, resources),
                        ),
                    ),
                    "ATMInfoModalFragment",
                    true,
                    FragmentTransition.SlideInBottom,
                    ViewMode.Compact,
                )
            }
        }
    }

    // Set on each handleNavigationArguments call and read by handleLocationEvent, so the location
    // modal is held back while a destination from the arguments is being handled.
    private var hasPendingArguments: Boolean = false

    // Must be assigned before viewModel is first read; otherwise the lazy initializer throws
    // UninitializedPropertyAccessException.
    lateinit var viewModelFactory: ViewModelProvider.Factory
    // Scoped to this fragment, so the same instance survives for the fragment's lifetime,
    // including view recreation.
    internal val viewModel: DashboardFragmentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DashboardFragmentViewModel::class.java]
    }

    private val binding by viewBinding(FragmentComposeFullScreenGenericBinding::bind)

    private val cardSpacing by lazy { dpToPx(8f, resources) }

    private val bottomInset by lazy { dpToPx(150f, resources) }

    // Maps a congrats view count to whether the push prompt was already shown for it.
    private val viewedPromptCounts = mutableMapOf<Int, Boolean>()

    // Falls back to 0 when the activity is absent or has no unread count. The invest graph's
    // header shows the count on its notifications button.
    private fun refreshNotificationCount() {
        val unreadCount = (activity as? DashboardActivity)?.unreadCountState?.value ?: 0
        viewModel.setBadgeCount(unreadCount)
        viewModel.fetchDataForInvestGraph(
            shouldRefresh = false,
            notificationCount = unreadCount,
        )
    }

    // Reads and then clears the destination, so it is handed on only once. A second call returns
    // whatever remains in the arguments, or null.
    private fun navigationArgsOf(): Destination? =
        getNavExtra(arguments).also { clearNavExtra(arguments) }

    private fun observeViewModel() {
        // Every observer below is tied to viewLifecycleOwner and writes null back after handling a
        // value. LiveData replays its latest value to a newly attached observer, so without the
        // reset a recreated view would repeat the navigation. The null write also reaches the
        // observer, and its null check ignores it.
        viewModel.dashboardActionEvent.observe(viewLifecycleOwner) { action ->
            if (action != null) {
                when (action) {
                    is DashboardAction.Navigate -> {
                        (activity as DashboardActivity).dispatchEvent(action.screen)
                    }

                    // Dismiss leads to the surveys destination through the activity's event
                    // dispatch, not through openDestination.
                    DashboardAction.Dismiss -> {
                        (activity as DashboardActivity).dispatchEvent(
                            DashboardEvent.SurveyPayloadEvent(Destination.SurveysDestination),
                        )
                    }

                    DashboardAction.Close -> {
                        (activity as? DashboardActivity)?.setFeatureEnabled(false)
                    }

                    is DashboardAction.Link -> {
                        (activity as DashboardActivity).openDestination(Destination.ReferDestination)
                    }

                    is DashboardAction.Text -> {
                        val url = action.text

                        if (!url.isNullOrEmpty()) {
                            if (url.startsWith("atmapp://app_navigator")) {
                                (activity as DashboardActivity).openDeepLink(url)
                            } else {
                                openLinkPreferCustomTab(context, url, activity as DashboardActivity)
                            }
                        }
                    }

                    is DashboardAction.Refresh -> {
                        (activity as DashboardActivity).refreshDashboard()
                    }

                    else -> {}
                }

                // Runs for every non-null action, including the unhandled ones caught by the else
                // branch.
                viewModel.dashboardActionEvent.value = null
            }
        }

        viewModel.dashboardContentEvent.observe(viewLifecycleOwner) { homeStatus ->
            if (homeStatus != null) {
                // Badges and the location modal are handled before updateBadgeCount, and before
                // the event is cleared.
                handleLocationEvent(homeStatus)
                // The badge count is added up only after the location and badge handling has used
                // this status.
                viewModel.updateBadgeCount()

                viewModel.dashboardContentEvent.value = null
            }
        }

        viewModel.badgeCountEvent.observe(viewLifecycleOwner) { unreadCount ->
            if (unreadCount != null) {
                context?.let {
                    // Sends the unread count to Braze as a custom attribute on the current user.
                    // When Braze has no current user, or the fragment has no context, nothing is
                    // sent, but the event is still cleared.
                    Braze
                        .getInstance(it)
                        .currentUser
                        ?.setCustomAttribute("unseen_notifications", unreadCount)
                }

                viewModel.badgeCountEvent.value = null
            }
        }

        // Stores the first name (possibly null) in preferences, then asks the view model for the
        // user's addresses by id.
        viewModel.userNetworkData.observe(viewLifecycleOwner) { userData ->
            if (userData != null) {
                context?.let {
                    saveStringPreference(it, "USER_FIRSTNAME", userData.user?.firstName)
                }

                updateUserData(userData)

                viewModel.userNetworkData.value = null
            }
        }

        // False when the API no longer supports this app version: the user is logged out.
        viewModel.tutorialShown.observe(viewLifecycleOwner) { supported ->
            if (supported == false) {
                // Only a false value clears the event, so a true value stays in the LiveData and
                // is ignored by this check when it is replayed.
                viewModel.logout()

                viewModel.tutorialShown.value = null
            }
        }

        viewModel.logoutSucceeded.observe(viewLifecycleOwner) { logout ->
            if (logout == true) {
                viewModel.publishEvent("logout_version_deprecation_dashboard")

                // The deprecation event is published first, then LogoutActivity is started and the
                // dashboard activity is finished, so the user cannot go back to it.
                LogoutActivity.startWithNetworkError(context, null, true)
                (activity as DashboardActivity).finish()

                viewModel.logoutSucceeded.value = null
            }
        }

        viewModel.tutorialPages.observe(viewLifecycleOwner) { pages ->
            if (pages != null) {
                TutorialActivity.start(activity as BaseActivity, pages)

                viewModel.tutorialPages.value = null
            }
        }

        viewModel.stringEvent.observe(viewLifecycleOwner) { link ->
            if (!link.isNullOrEmpty()) {
                (activity as DashboardActivity).openDeepLink(link)

                viewModel.stringEvent.value = null
            }
        }

        // The pair holds the investment account and the TabCategory it was fetched for. The INVEST
        // tab is selected before any account checks, so it is selected even for a mock account.
        viewModel.investmentAccountEvent.observe(viewLifecycleOwner) { investState ->
            if (investState != null) {
                (activity as DashboardActivity).selectBottomBarOption(BottomBarOption.INVEST)

                // Non-mock accounts are routed by status. Open goes to the portfolio; any other
                // status shows a KYC message.
                if (!investState.first.isMock) {
                    if (investState.first.accountStatus == InvestmentAccountStatus.open) {
                        (activity as DashboardActivity).navigate(
                            PortfolioFragment.newInstance(
                                if (investState.second == TabCategory.YOUR_MATCHES) {
                                    Destination.InvestExploreDestination
                                } else {
                                    // For a category other than YOUR_MATCHES the pending
                                    // destination is consumed here, so an InvestExploreDestination
                                    // left in the arguments by handleNavigationArguments reaches
                                    // the portfolio.
                                    navigationArgsOf()
                                },
                            ),
                        )
                    } else {
                        // The pending destination is dropped, because the KYC modal does not use
                        // it.
                        clearNavExtra(arguments)
                        (activity as DashboardActivity).navigate(
                            InvestKycMessageFragment.createModal(
                                when (investState.first.accountStatus) {
                                    InvestmentAccountStatus.provisioning ->
                                        KYCMessageType.ApplicationProcessing

                                    InvestmentAccountStatus.open_no_trades ->
                                        KYCMessageType.InvestmentAccountLocked

                                    InvestmentAccountStatus.closed -> KYCMessageType.InvestmentAccountClosed
                                    // Example of this mapping: provisioning →
                                    // ApplicationProcessing. Any status not listed, including one
                                    // added to the enum later, falls to ProcessingError.
                                    InvestmentAccountStatus.failed_kyc -> KYCMessageType.SubmissionError
                                    else -> KYCMessageType.ProcessingError
                                },
                            ),
                        )
                    }
                } else {
                    (activity as? DashboardActivity)?.viewModel?.fetchActiveExperimentBoolean(FeatureSource.LedgerInvestSplitSource.label) { isEnabled ->
                        if (isEnabled) {
                            // A mock account triggers a refetch for the INVEST category only when
                            // the experiment flag is on. The result comes back through this same
                            // observer.
                            viewModel.fetchInvestmentAccount(TabCategory.INVEST)
                        }
                    }
                }

                viewModel.investmentAccountEvent.value = null
            }
        }
        observeErrors(viewModel.errorEvent)
    }

    // The store is opened for ratings on the positive path, before the modal is shown.
    internal fun handleRating(rating: Int) {
        // Any value outside 1..3, including 0, negatives and values above 5, takes the positive
        // path.
        if (rating !in 1..3) {
            (activity as? DashboardActivity)?.openDestination(Destination.AppReviewDestination)
        }

        // low ratings offer customer support, higher ones ask for a store rating
        when (rating) {
            // Example: 2 shows the support modal with NegativeInAppRating(2). 5 opens the review
            // destination and then shows the positive modal.
            1, 2, 3 -> showNegativeRatingModal(rating)
            else -> showPositiveRatingModal(rating)
        }
    }

    private fun showNegativeRatingModal(rating: Int) {
        (activity as? DashboardActivity)?.let { activity ->
            activity.navigate(
                InfoModalFragment.newInstance(
                    ATMInfoModalContentModel(
                        modalType = ATMInfoModalType.NegativeInAppRating(rating),
                        title = resources.getString(R.string.connect_with_customer_support),
                        description = resources.getString(R.string.connect_with_customer_support_blurb),
                        primaryButtonCopy = resources.getString(R.string.customer_support),
                        dismissCopy = resources.getString(R.string.dismiss),
                        primaryImage = R.drawable.ic_connect_with_customer_support,
                        primaryImageWidth = dpToPx(200f, resources),
                        primaryImageHeight = dpToPx(200f, resources),
                    ),
                ),
                "ATMInfoModalFragment",
                true,
                FragmentTransition.SlideInBottom,
                ViewMode.Compact,
            )
        }
    }

    private fun showPositiveRatingModal(rating: Int) {
        (activity as? DashboardActivity)?.let { activity ->
            activity.navigate(
                InfoModalFragment.newInstance(
                    ATMInfoModalContentModel(
                        modalType = ATMInfoModalType.PositiveInAppRating(rating),
                        title = resources.getString(R.string.enjoying_atm_question_mark),
                        description = resources.getString(R.string.enjoying_atm_blurb),
                        primaryButtonCopy = resources.getString(R.string.rate_atm),
                        dismissCopy = resources.getString(R.string.dismiss),
                        primaryImage = if (rating == 4) {
                            // Only a rating of exactly 4 gets the low image; 5, and any other
                            // non-negative-path value such as 0, get the high one.
                            R.drawable.rate_atm_positive_rate_modal_low
                        } else {
                            R.drawable.rate_atm_positive_rate_modal_high
                        },
                        primaryImageWidth = dpToPx(200f, resources),
                        primaryImageHeight = dpToPx(200f, resources),
                    ),
                ),
                "ATMInfoModalFragment",
                true,
                FragmentTransition.SlideInBottom,
                ViewMode.Compact,
            )
        }
    }

    // Runs first in runResumeActions, so the activity's foreground and background location state
    // is refreshed before the data fetches.
    private fun refreshActivityState() {
        (activity as DashboardActivity).viewModel.checkToActivateForegroundLocationService()
        (activity as DashboardActivity).viewModel.refreshBackgroundLocationState()
    }

    fun handleNavigationArguments() {
        // The extra is read without being cleared. Each branch decides for itself whether to
        // consume it.
        val destination = getNavExtra(arguments)

        // This stays true even after a branch below clears the extra, until the next call. The
        // location modal stays suppressed for content that arrives in between.
        hasPendingArguments = destination != null

        when (destination) {
            is Destination.RewardsDestination -> {
                // Nearly every branch clears the extra before acting, so a later resume does not
                // navigate there again.
                clearNavExtra(arguments)

                (activity as DashboardActivity).openDestination(destination)
            }

            is Destination.GamingDestination -> {
                clearNavExtra(arguments)

                (activity as DashboardActivity)
                    .openRewardsPortalWithParams(destination.provider, destination.placementId)
            }

            is Destination.CashAdvanceDestination -> {
                clearNavExtra(arguments)

                (activity as? DashboardActivity)?.openDestination(destination)
            }

            is Destination.SurveysDestination -> {
                clearNavExtra(arguments)

                (activity as DashboardActivity).openDestination(destination)
            }

            is Destination.WalletDestination -> {
                clearNavExtra(arguments)

                (activity as? DashboardActivity)?.openWallet()
            }

            is Destination.TaldaviaDestination -> {
                clearNavExtra(arguments)

                showTaldavia()
            }

            is Destination.InvestDestination -> {
                clearNavExtra(arguments)

                viewModel.publishEvent("button_tap.activate_portfolio")
                viewModel.fetchInvestmentAccount(TabCategory.INVEST)
            }

            is Destination.InvestExploreDestination -> {
                // Unlike InvestDestination, the extra is kept here. navigationArgsOf later
                // consumes it when an open account arrives, and until then each resume fetches the
                // account again.
                viewModel.publishEvent("button_tap.activate_portfolio")
                viewModel.fetchInvestmentAccount(TabCategory.INVEST)
            }

            is Destination.ReferDestination -> {
                clearNavExtra(arguments)

                (activity as? DashboardActivity)?.openReferral()
            }

            is Destination.SystemSettingsDestination -> {
                clearNavExtra(arguments)

                // Opens the system notification settings with this fragment's context.
                NotificationPermissions.openSettings(context)
            }

            is Destination.LorneNiaDestination -> {
                clearNavExtra(arguments)

                (activity as DashboardActivity).openLocationSettings()
            }

            is Destination.AccountDestination -> {
                clearNavExtra(arguments)

                (activity as DashboardActivity).openDestination(destination)
            }

            else -> {}
        }
    }

    // Order matters. The view model is initialised before the notification count and invest graph
    // fetch, and the congrats modal check runs before the navigation tiles are fetched.
    fun runResumeActions() {
        refreshActivityState()
        viewModel.init()
        refreshNotificationCount()
        showDataCongratsModal()
        viewModel.fetchMainNavTiles()
    }

    fun onHomeReset() {
    }

    fun setNavigationArgs(navigationArgs: Destination?) {
        // Writes into the existing arguments bundle. The destination is acted on at the next
        // handleNavigationArguments call, which onResume makes.
        putNavExtra(arguments, navigationArgs)
    }

    fun setLoadingState(isLoading: Boolean) {
        // This LiveData feeds the isHeaderCollapsed parameter of the Compose screen.
        viewModel.loading.value = isLoading
    }

    // Converts the impression to a client event and records it through the activity together with
    // the view holder that produced it.
    override fun onImpressionTracked(
        impressionAnalyticsModel: ImpressionAnalyticsModel,
        viewHolder: RecyclerView.ViewHolder,
    ) {
        (activity as? DashboardActivity)?.recordClientEvent(
            impressionAnalyticsModel.toClientEventInputModel(),
            viewHolder,
        )
    }

    override fun onResume() {
        super.onResume()

        // The home screen event is published on every resume, including returns from other
        // screens.
        viewModel.publishEvent("state_homescreen")

        (activity as DashboardActivity).refreshDashboard()
        (activity as DashboardActivity).selectBottomBarOption(BottomBarOption.HOME)
        observeNotificationPermission()

        runResumeActions()
        // Back from a tutorial step's task (TutorialTaskHandler): the tutorial's next step shows
        if (TutorialManager.pending) TutorialManager.moveToNextStep(null)

        // The HOME tab is selected earlier in this method. A pending destination handled here can
        // then open another screen or tab on top of it.
        handleNavigationArguments()

        // requireContext is safe here because a resumed fragment is always attached.
        Braze.getInstance(requireContext()).requestContentCardsRefresh()
    }

    override fun onPause() {
        // The view model's pending impressions are handed to the activity's survey list whenever
        // the fragment pauses.
        super.onPause()
        (activity as DashboardActivity).updateSurveyList(viewModel.takePendingImpressions())
    }

    // The Compose content is set before the observers are attached, and the user fetch starts
    // last. Its result arrives through userNetworkData.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? DashboardActivity)?.setBottomBarVisible(true)

        initView()
        observeViewModel()
        viewModel.fetchUserDB()
    }

    // The INVEST badge is shown only when the activity's experiment flag is on and push is
    // enabled. If the activity is gone or not a DashboardActivity, neither the flag nor the badge
    // is touched.
    private fun observeNotificationPermission() {
        (activity as? DashboardActivity)?.viewModel?.fetchActiveExperimentBoolean(FeatureSource.LedgerInvestSplitSource.label) { isEnabled ->
            val showBadge = isEnabled &&
                NotificationPermissions.isPushEnabled(context)

            (activity as? DashboardActivity)?.setBottomBarOptionBadge(BottomBarOption.INVEST, showBadge)
        }
    }

    private fun updateUserData(userData: UserData) {
        // The user id may be null; it is passed through unchanged.
        viewModel.fetchAddresses(userData.user?.id)
    }

    private fun initView() {
        // The screen reads its state straight from the LiveData and state holders of both view
        // models. Most callbacks are method references on small handler objects that are each
        // given this fragment.
        binding.composeView.setContent {
            // Read inside setContent, so the activity's view model is looked up when the content
            // is composed, not when initView runs.
            val dashboardViewModel = (activity as DashboardActivity).viewModel
            HomeDashboardScreen(
                dashboardContent = viewModel.investmentSummary,
                mainNavItems = viewModel.mainNavTiles,
                isTabsLoading = viewModel.showInvestGraph,
                investGraphSet = viewModel.portfolioGraphSet,
                balanceLoadingCount = viewModel.badgeCount,
                isInvestLoaded = viewModel.investGraphEnabled,
                isHeaderCollapsed = viewModel.loading,
                headerHeight = viewModel.badgeCount,
                placements = dashboardViewModel.homePlacementsLiveList,
                headerTitles = dashboardViewModel.homeCardValues,
                placementVisibility = dashboardViewModel.experimentValues,
                offerClickListener = this,
                onBalanceClick = RefreshAction(this)::refreshDashboard,
                onAddDataClick = HomeBalanceAction(this)::onHomeBalanceClick,
                onEarnMoneyClick = HomeSearchAction(this)::onHomeSearchClick,
                onWithdrawClick = HomeFavoritesAction(this)::onHomeFavoritesClick,
                onInvestClick = HomeNotificationsAction(this)::onHomeNotificationsClick,
                onTabSelect = TutorialTaskHandler(this)::onTutorialTaskSelected,
                onBannerClick = TutorialSkipCallback(this),
                onSearchClick = TutorialNextCallback(this),
                onMenuClick = IgnoreStringCallback,
                onHeaderClick = { stepId -> TutorialViewTracker(this).trackTutorialView(stepId) },
                onPlacementClick = { event ->
                    viewModel.publishEvent(event)
                    (activity as? DashboardActivity)?.openDestination(Destination.AccountDestination)
                },
                onDashboardButtonClick = HomeButtonClickHandler(this)::onHomeButtonTap,
                onDashboardContentChange = RewardEventHandler(this)::forwardEvent,
                onTrackEvent = EventTracker(this)::trackEvent,
                onMainNavSelect = MessageShower(this)::showMessage,
                onAdEvent = PartnerOfferHandler(this)::onPartnerOfferClick,
                onPlacementItemClick = OfferHandler(this)::openDeal,
                onAdClick = HtmlAdHandler(this)::onHtmlAdClicked,
                onViewMore = DeeplinkHandler(this)::onDeeplinkClicked,
                onNotificationCount = RatingHandler(this)::onRatingSelected,
            )
        }
    }

    // Impressions reported by the list are kept by the view model. onPause passes its pending ones
    // to the activity.
    override fun logImpression(impressionAnalyticsModel: ImpressionAnalyticsModel) {
        viewModel.trackImpression(impressionAnalyticsModel)
    }

    override fun recordServedImpression(
        servedImpressionId: String,
        totalScreenTime: Float,
        visible: Boolean,
        lastUpdated: Long,
    ) {
        // Passes on the served impression's screen time, visibility and update timestamp
        // unchanged, so the view model can keep per-impression totals.
        viewModel.updateImpression(
            servedImpressionId,
            totalScreenTime,
            visible,
            lastUpdated,
        )
    }
}
