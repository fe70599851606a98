package com.atm.atm.features.dashboard.fragments

import app.userdata.UserData
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.graphql.input.InvestmentAccountStatus
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.dashboard.activities.DashboardEvent
import com.atm.atm.features.dashboard.activities.DashboardScreen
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
import com.atm.atm.shared.util.getIntPreference
import com.atm.atm.shared.util.getIntegerPreference
import com.atm.atm.shared.util.openLinkPreferCustomTab
import com.atm.atm.shared.util.saveBooleanPreference
import com.atm.atm.shared.util.saveIntPreference
import com.atm.atm.shared.util.saveStringPreference
import com.atm.sdk.databinding.FragmentComposeFullScreenGenericBinding
import com.nortafen.m2m.M2MBeaconMonitor
import config.RemoteConfig
import config.toClientEventInput
import dashboardmodels.BottomBarOption
import dashboardmodels.EntrySource
import deferredlinks.DeferredLinkManager
import experiments.Experiment
import home.HomeStatus
import home.InvestEntryPoint
import app.offers.model.ImpressionAnalyticsModel
import app.braze.BrazeSdk
import app.util2.clearNavExtra
import app.util2.getNavExtra
import app.util2.putNavExtra
import navigation.AppLinks
import app.common.Destination
import navigation.NotificationPermissions
import recorders.ImpressionItemListener
import screens.HomeDashboardScreen
import app.solvalin.TaldaviaFragment
import tracking.ImpressionListener
import tracking.ImpressionServedListener
import viewbinding.fragmentViewBinding

/**
 * Home screen of the dashboard. It draws its Compose content from view model state, turns one-shot
 * view model values into activity navigation and modals, and passes impression callbacks on to the
 * view model.
 */
class DashboardFragment
    : BaseFragment(R.layout.fragment_compose_full_screen_generic),
    ImpressionItemListener,
    ImpressionListener,
    ImpressionServedListener {

    companion object {
        /**
         * The destination is stored in the arguments and is acted on at most once. The branches
         * that run it on resume remove it from the bundle.
         */
        fun newInstance(navigationArgs: Destination?): BaseActivity.Nav {
            val fragment = DashboardFragment()

            val args = Bundle()
            args.putNavExtra(navigationArgs)
            fragment.arguments = args

            return BaseActivity.Nav(
                fragment,
                "DashboardFragment",
                true,
                FragmentTransition.Variant4,
            )
        }
    }

    private fun handleLocationUpdate(homeStatus: HomeStatus) {
        val context = context
        if (context != null) {
            // Defaults to 0 when the count has never been stored.
            val seenAmount = getIntPreference(context, "restore_location_modal_seen_amount", 0)

            // offer to restore location rewards a limited number of times, at most once per session
            if (homeStatus.lorneNiaDisabled &&
                seenAmount < RemoteConfig.restoreLocationFrequencyCap &&
                !getBooleanPreference(context, "has_user_seen_location_restore_modal_this_session", false) &&
                !hasPendingArguments
            ) {
                // Both counters are written before the modal is shown, so a dismissed modal still
                // counts. With a cap of 3, the modal appears at most three times in total and
                // never twice in one session.
                saveIntPreference(context, "restore_location_modal_seen_amount", seenAmount + 1)
                saveBooleanPreference(context, "has_user_seen_location_restore_modal_this_session", true)

                (activity as DashboardActivity).showModal(
                    ATMInfoModalFragment.newInstance(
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
                    FragmentTransition.Variant3,
                    ViewMode.Compact,
                )
            }
        }

        (activity as DashboardActivity).setBottomBarOptionBadge(
            BottomBarOption.HOME,
            homeStatus.newOfferCount > 0 || homeStatus.newSurveyCount > 0 || homeStatus.newGameCount > 0,
        )

        // The rewards badge stays set until the portal has been seen.
        if (!getBooleanPreference(context, "has_user_seen_rewards_portal", false)) {
            (activity as DashboardActivity).setBottomBarOptionBadge(BottomBarOption.REWARDS, true)
        }

        // Also called from onResume, so the INVEST badge follows both resumes and new home status.
        observeNotificationPermission()
    }

    private fun showTaldavia() {
        // An amount of zero or less turns the taldavia off.
        if (RemoteConfig.taldaviaAmount > 0.0) {
            (activity as? DashboardActivity)?.navigate(TaldaviaFragment.newInstance())
        }
    }

    private fun showDataCongratsModal() {
        val context = context ?: return

        // Null when the count was never stored, and then no prompt is shown. The prompt is offered
        // only at view counts 2, 4 and 6, and only while notifications are disabled.
        val viewCount = getIntegerPreference(context, "data_dating_congrats_view_count")
        if (viewCount != null &&
            (viewCount == 2 || viewCount == 4 || viewCount == 6) &&
            !NotificationPermissions.areEnabled(context)
        ) {
            // The map lives only in memory on this instance. It stops repeat resumes at the same
            // count from showing the prompt again, but a new fragment instance starts empty.
            if (viewedPromptCounts[viewCount] != true) {
                viewedPromptCounts[viewCount] = true
                (activity as BaseActivity).showModal(
                    ATMInfoModalFragment.newInstance(
                        ATMInfoModalContentModel(
                            title = resources.getString(R.string.earn_more_exclamation),
                            description = resources.getString(R.string.push_note_perms_blurb2),
                            primaryButtonCopy = resources.getString(R.string.allow),
                            dismissCopy = resources.getString(R.string.dismiss),
                            primaryImage = R.drawable.ic_push_note_alert,
                            modalType = ATMInfoModalType.PushNotePermission,
                            primaryImageWidth = dpToPx(142f, resources).toInt(),
                            primaryImageHeight = dpToPx(204f, resources).toInt(),
                        ),
                    ),
                    "ATMInfoModalFragment",
                    true,
                    FragmentTransition.Variant3,
                    ViewMode.Compact,
                )
            }
        }
    }

    private var hasPendingArguments: Boolean = false

    lateinit var viewModelFactory: ViewModelProvider.Factory
    // viewModelFactory must be assigned before the first access in onViewCreated. Otherwise the
    // lateinit read throws.
    private val viewModel: DashboardFragmentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DashboardFragmentViewModel::class.java]
    }

    private val binding by fragmentViewBinding(FragmentComposeFullScreenGenericBinding::bind)

    // Lazy because resources can be read only once the fragment is attached.
    private val cardSpacing by lazy { dpToPx(8f, resources).toInt() }

    private val bottomInset by lazy { dpToPx(150f, resources).toInt() }

    // Keyed by view count. Lost when the fragment is recreated.
    private val viewedPromptCounts = mutableMapOf<Int, Boolean>()

    // Falls back to 0 when the activity is absent or has no unread count.
    private fun refreshNotificationCount() {
        viewModel.refreshCount(
            isFavorites = false,
            unreadCount = (activity as? DashboardActivity)?.unreadCountState?.value ?: 0,
        )
    }

    // Reads the pending destination and removes it from the arguments, so a later call or resume
    // gets null. It returns null when the fragment has no arguments.
    private fun navigationArgsOf(): Destination? =
        arguments?.getNavExtra().also { arguments?.clearNavExtra() }

    private fun observeViewModel() {
        // Null values are ignored by every observer here. Each one handles a non-null value and
        // then passes null back, so the value is not handled again when the view is recreated.
        viewModel.navigationAction.observe(viewLifecycleOwner) { action ->
            if (action != null) {
                when (action) {
                    is DashboardAction.Navigate -> {
                        (activity as DashboardActivity).handleIntent(action.screen)
                    }

                    DashboardAction.Dismiss -> {
                        (activity as DashboardActivity).openLink(
                            AppLinks.surveysLink,
                            DashboardEvent.DismissedEvent,
                        )
                    }

                    DashboardAction.Close -> {
                        (activity as? DashboardActivity)?.setFeatureEnabled(false)
                    }

                    is DashboardAction.Link -> {
                        (activity as DashboardActivity).showShareModal(action.startPage, action.startId)
                    }

                    is DashboardAction.Text -> {
                        val url = action.text

                        if (!url.isNullOrEmpty()) {
                            // Links with the app's own navigator scheme open in-app. Any other
                            // non-empty text opens as a web link. Null or empty text is ignored.
                            if (url.startsWith("atmapp://app_navigator")) {
                                (activity as DashboardActivity).openDeepLink(url)
                            } else {
                                openLinkPreferCustomTab(context, url, activity as DashboardActivity)
                            }
                        }
                    }

                    is DashboardAction.Refresh -> {
                        (activity as DashboardActivity).refreshRewardsPortal()
                    }

                    else -> {}
                }

                viewModel.navigationAction.p(null)
            }
        }

        viewModel.referralAction.observe(viewLifecycleOwner) { reward ->
            if (reward != null) {
                // A null or empty referrer gives the generic title without a name.
                val title = if (reward.referrer.isNullOrEmpty()) {
                    resources.getString(R.string.way_to_go)
                } else {
                    resources.getString(R.string.way_to_go_name, reward.referrer)
                }

                // Compared as an exact string. An amount of "0" or "0.0" would take the
                // earned-money copy.
                val description = if (reward.amount == "0.00") {
                    resources.getString(R.string.your_friend_name_joined_atm_blurb, reward.friendName)
                } else {
                    resources.getString(
                        R.string.you_earned_money_for_referring_name_blurb,
                        reward.amount,
                        reward.friendName,
                    )
                }

                (activity as BaseActivity).showModal(
                    ATMInfoModalFragment.newInstance(
                        ATMInfoModalContentModel(
                            modalType = ATMInfoModalType.ReferralRewardCompletedModal,
                            title = title,
                            description = description,
                            primaryButtonCopy = resources.getString(R.string.invite_more_friends),
                            dismissCopy = resources.getString(R.string.dismiss),
                            primaryImage = R.drawable.congrats_modal,
                        ),
                    ),
                    "ATMInfoModalFragment",
                    true,
                    FragmentTransition.Variant3,
                    ViewMode.Compact,
                )

                viewModel.referralAction.p(null)
            }
        }

        viewModel.eventsAction.observe(viewLifecycleOwner) { homeStatus ->
            if (homeStatus != null) {
                handleLocationUpdate(homeStatus)
                // Events are cleared only after the location and badge handling has used this
                // status.
                viewModel.clearEvents()

                viewModel.eventsAction.p(null)
            }
        }

        viewModel.unreadCount.observe(viewLifecycleOwner) { unreadCount ->
            if (unreadCount != null) {
                context?.let {
                    // Skipped when there is no current user.
                    BrazeSdk
                        .getInstance(it)
                        .currentUser
                        ?.setCustomAttribute("unseen_notifications", unreadCount)
                }

                viewModel.unreadCount.p(null)
            }
        }

        viewModel.userData.observe(viewLifecycleOwner) { userData ->
            if (userData != null) {
                context?.let {
                    // The first name may be null, and that is passed through as is.
                    saveStringPreference(it, "USER_FIRSTNAME", userData.user?.firstName)
                }

                updateUserData(userData)

                viewModel.userData.p(null)
            }
        }

        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            if (loading == false) {
                viewModel.runResumeActions()

                viewModel.loadingState.p(null)
            }
        }

        viewModel.logoutState.observe(viewLifecycleOwner) { logout ->
            if (logout == true) {
                // The event is published before the activity finishes.
                viewModel.publishEvent("logout_version_deprecation_dashboard")

                // The dashboard is finished after moving to the splash screen, so back does not
                // return to it.
                LogoutActivity.navigateToSplash(context, null, true, true)
                (activity as DashboardActivity).finish()

                viewModel.logoutState.p(null)
            }
        }

        viewModel.tutorialPages.observe(viewLifecycleOwner) { pages ->
            if (pages != null) {
                TutorialActivity.start(activity as BaseActivity, pages)

                viewModel.tutorialPages.p(null)
            }
        }

        viewModel.deeplinkState.observe(viewLifecycleOwner) { link ->
            if (!link.isNullOrEmpty()) {
                (activity as BaseActivity).openLink(link, DashboardEvent.DismissedEvent)

                viewModel.deeplinkState.p(null)
            }
        }

        viewModel.investState.observe(viewLifecycleOwner) { investState ->
            if (investState != null) {
                (activity as DashboardActivity).selectBottomBarOption(BottomBarOption.INVEST)

                // An account that needs no application either opens the portfolio (status open) or
                // shows a KYC message. Any status not listed maps to ProcessingError.
                if (!investState.first.needsApplication) {
                    if (investState.first.status == InvestmentAccountStatus.open) {
                        (activity as DashboardActivity).navigate(
                            PortfolioFragment.newInstance(
                                if (investState.second is InvestEntryPoint.Explore) {
                                    Destination.InvestExplore
                                } else {
                                    // Consumes any pending destination, so the portfolio gets it
                                    // only once.
                                    navigationArgsOf()
                                },
                            ),
                        )
                    } else {
                        (activity as DashboardActivity).navigate(
                            InvestKycMessageFragment.createModal(
                                when (investState.first.status) {
                                    InvestmentAccountStatus.provisioning ->
                                        KYCMessageType.ApplicationProcessing

                                    InvestmentAccountStatus.open_no_trades ->
                                        KYCMessageType.InvestmentAccountLocked

                                    InvestmentAccountStatus.closed -> KYCMessageType.InvestmentAccountClosed
                                    InvestmentAccountStatus.failed_kyc -> KYCMessageType.SubmissionError
                                    else -> KYCMessageType.ProcessingError
                                },
                            ),
                        )
                    }
                } else {
                    (activity as? DashboardActivity)?.runExperiment(Experiment.InvestTab) { isEnabled ->
                        if (isEnabled) {
                            viewModel.activatePortfolio(null)
                        }
                    }
                }

                viewModel.investState.p(null)
            }
        }
        observeErrors(viewModel.errorState)
    }

    // The store is opened for every rating, before either modal is shown.
    private fun handleRating(rating: Int) {
        (activity as? DashboardActivity)?.openPlayStore()

        // low ratings offer customer support, higher ones ask for a store rating
        when (rating) {
            // Only 1 to 3 count as negative. Any other value, including 0 or anything above 5,
            // takes the positive path.
            1, 2, 3 -> showNegativeRatingModal(rating)
            else -> showPositiveRatingModal(rating)
        }
    }

    private fun showNegativeRatingModal(rating: Int) {
        (activity as? DashboardActivity)?.let { activity ->
            activity.showModal(
                ATMInfoModalFragment.newInstance(
                    ATMInfoModalContentModel(
                        modalType = ATMInfoModalType.NegativeInAppRating(rating),
                        title = resources.getString(R.string.connect_with_customer_support),
                        description = resources.getString(R.string.connect_with_customer_support_blurb),
                        primaryButtonCopy = resources.getString(R.string.customer_support),
                        dismissCopy = resources.getString(R.string.dismiss),
                        primaryImage = R.drawable.ic_connect_with_customer_support,
                        primaryImageWidth = dpToPx(200f, resources).toInt(),
                        primaryImageHeight = dpToPx(200f, resources).toInt(),
                    ),
                ),
                "ATMInfoModalFragment",
                true,
                FragmentTransition.Variant3,
                ViewMode.Compact,
            )
        }
    }

    private fun showPositiveRatingModal(rating: Int) {
        (activity as? DashboardActivity)?.let { activity ->
            activity.showModal(
                ATMInfoModalFragment.newInstance(
                    ATMInfoModalContentModel(
                        modalType = ATMInfoModalType.PositiveInAppRating(rating),
                        title = resources.getString(R.string.enjoying_atm_question_mark),
                        description = resources.getString(R.string.enjoying_atm_blurb),
                        primaryButtonCopy = resources.getString(R.string.rate_atm),
                        dismissCopy = resources.getString(R.string.dismiss),
                        primaryImage = if (rating == 4) {
                            // A rating of 4 gets the low image. Every other positive-path rating
                            // gets the high one.
                            R.drawable.rate_atm_positive_rate_modal_low
                        } else {
                            R.drawable.rate_atm_positive_rate_modal_high
                        },
                        primaryImageWidth = dpToPx(200f, resources).toInt(),
                        primaryImageHeight = dpToPx(200f, resources).toInt(),
                    ),
                ),
                "ATMInfoModalFragment",
                true,
                FragmentTransition.Variant3,
                ViewMode.Compact,
            )
        }
    }

    private fun refreshActivityState() {
        (activity as DashboardActivity).startLocationUpdates()
        (activity as DashboardActivity).requestLastLocation()
        // Beacon monitoring stops only when both checks hold.
        if (M2MBeaconMonitor.c(context) && M2MBeaconMonitor.l()) {
            (activity as DashboardActivity).stopBeaconMonitoring()
        }
        showPendingPrompts()
    }

    fun handleNavigationArguments() {
        val destination = arguments?.getNavExtra()

        // Set from the value read before any branch clears it. While this is true,
        // handleLocationUpdate holds back the restore-location modal so it doesn't cover the
        // screen being opened.
        hasPendingArguments = destination != null

        // Each branch except InvestExplore clears the extra before acting, so that destination
        // does not run again on the next onResume. A null destination, or one not listed, leaves
        // the arguments as they are.
        when (destination) {
            is Destination.Rewards -> {
                arguments?.clearNavExtra()

                (activity as DashboardActivity).openRewardsPortalWithData(
                    destination.offerId,
                    destination.categoryId,
                    destination.placementId,
                    destination.offerTagId,
                )
            }

            is Destination.Gaming -> {
                arguments?.clearNavExtra()

                (activity as DashboardActivity)
                    .openRewardsPortalWithParams(destination.provider, destination.placementId)
            }

            is Destination.CashAdvance -> {
                arguments?.clearNavExtra()

                (activity as? DashboardActivity)?.openCashAdvance(destination.target, destination.extras)
            }

            is Destination.Offers, Destination.OffersList, Destination.OffersTab -> {
                arguments?.clearNavExtra()

                (activity as DashboardActivity).handleIntent(DashboardScreen.Offers)
            }

            is Destination.Surveys -> {
                arguments?.clearNavExtra()

                (activity as DashboardActivity).handleIntent(DashboardScreen.Surveys)
            }

            is Destination.Profile -> {
                arguments?.clearNavExtra()

                (activity as DashboardActivity).handleIntent(DashboardScreen.Profile)
            }

            is Destination.Wallet -> {
                arguments?.clearNavExtra()

                (activity as? DashboardActivity)?.openWallet()
            }

            is Destination.Taldavia -> {
                arguments?.clearNavExtra()

                showTaldavia()
            }

            is Destination.ActivatePortfolio -> {
                arguments?.clearNavExtra()

                viewModel.publishEvent("button_tap.activate_portfolio")
                viewModel.activatePortfolio(null)
            }

            is Destination.InvestExplore -> {
                // Unlike the other branches, this one leaves the extra in the arguments.
                viewModel.publishEvent("button_tap.activate_portfolio")
                viewModel.activatePortfolio(null)
            }

            is Destination.Referral -> {
                arguments?.clearNavExtra()

                (activity as? DashboardActivity)?.openReferral(EntrySource.HOME_TILE)
            }

            is Destination.DisableFeature -> {
                arguments?.clearNavExtra()

                // Routed through navigationAction so the Close is handled in the same place as a
                // Close coming from the screen.
                viewModel.navigationAction.p(DashboardAction.Close)
            }

            is Destination.NotificationSettings -> {
                arguments?.clearNavExtra()

                NotificationPermissions.openSettings(context)
            }

            is Destination.LocationSettings -> {
                arguments?.clearNavExtra()

                (activity as DashboardActivity).openLocationSettings()
            }

            is Destination.Account -> {
                arguments?.clearNavExtra()

                (activity as DashboardActivity).handleIntent(DashboardScreen.Account)
            }

            is Destination.Support -> {
                arguments?.clearNavExtra()

                (activity as? DashboardActivity)?.openSupport()
            }

            else -> {}
        }
    }

    // Order: location and prompts first, then the dashboard load, the notification count, the
    // congrats prompt and the header. A pending deferred link is handled last.
    fun runResumeActions() {
        refreshActivityState()
        viewModel.loadDashboard()
        refreshNotificationCount()
        showDataCongratsModal()
        (activity as DashboardActivity).refreshHeader()
        // The deferred link is handled only when one is waiting.
        if (DeferredLinkManager.hasPendingLink()) {
            DeferredLinkManager.handlePendingLink(null)
        }
    }

    fun onHomeReset() {
    }

    fun setNavigationArgs(navigationArgs: Destination?) {
        // Read by handleNavigationArguments on the next onResume.
        arguments.putNavExtra(navigationArgs)
    }

    fun setLoadingState(isLoading: Boolean) {
        viewModel.isRefreshing.value = isLoading
    }

    fun setSelectedTabIndex(index: Int) {
        viewModel.setSelectedTab(index)
    }

    override fun onItemImpression(
        impressionAnalyticsModel: ImpressionAnalyticsModel,
        viewHolder: RecyclerView.ViewHolder,
    ) {
        (activity as? DashboardActivity)?.recordClientEvent(
            toClientEventInput(impressionAnalyticsModel),
            viewHolder,
        )
    }

    // This runs on every resume. The analytics event comes first, then the HOME tab is selected
    // before the resume actions and any pending destination.
    override fun onResume() {
        super.onResume()

        viewModel.publishEvent("state_homescreen")

        (activity as DashboardActivity).refreshDashboard()
        (activity as DashboardActivity).selectBottomBarOption(BottomBarOption.HOME)
        observeNotificationPermission()

        runResumeActions()

        // Runs last in onResume, after HOME is selected and the resume actions have run, so the
        // destination's screen ends up on top.
        handleNavigationArguments()

        BrazeSdk.getInstance(context).requestContentCardsRefresh(false)
    }

    override fun onPause() {
        // Hands the current survey state to the activity before leaving the screen.
        super.onPause()
        (activity as DashboardActivity).updateSurveyList(viewModel.surveyStatusState)
    }

    // The UI is set up before the observers attach. The observers use viewLifecycleOwner, so they
    // detach with the view and attach again when it is recreated.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? DashboardActivity)?.setBottomBarVisible(true)

        initView()
        observeViewModel()
        viewModel.onDashboardReady()
        viewModel.refreshActivityState()
    }

    // The INVEST badge shows only while the experiment is on and notifications are enabled. The
    // activity is looked up again inside the callback because the callback may run later.
    private fun observeNotificationPermission() {
        (activity as? DashboardActivity)?.runExperiment(Experiment.InvestTab) { isEnabled ->
            val showBadge = isEnabled &&
                (activity as? DashboardActivity)?.isNotificationsEnabled() == true

            (activity as? DashboardActivity)?.setBottomBarOptionBadge(BottomBarOption.INVEST, showBadge)
        }
    }

    private fun updateUserData(userData: UserData) {
        viewModel.updateUserInfo(userData.user?.userId)
    }

    private fun showPendingPrompts() {
        (activity as DashboardActivity).showPendingPrompts()
    }

    private fun initView() {
        binding.composeView.setContent {
            HomeDashboardScreen(
                homeStatus = viewModel.homeStatusState,
                tabs = viewModel.tabs,
                showSkeleton = viewModel.showSkeleton,
                profile = viewModel.profile,
                promoCount = viewModel.promoCount,
                showBanner = viewModel.showBanner,
                isRefreshing = viewModel.isRefreshing,
                unreadCountState = (activity as DashboardActivity).unreadCountState,
                notificationsState = (activity as DashboardActivity).notificationsState,
                placementIdState = (activity as DashboardActivity).placementIdState,
                sharedUserIdState = (activity as DashboardActivity).sharedUserIdState,
                impressionRecorder = this,
                onRefresh = { refreshNotificationCount() },
                onTabSelected = { index: Int -> setSelectedTabIndex(index) },
                onRatingSelected = { rating: Int -> handleRating(rating) },
                onDeeplinkClicked = { link: String -> (activity as? DashboardActivity)?.openDeepLink(link) },
                onActionClicked = { action: DashboardAction -> viewModel.navigationAction.p(action) },
                onSurveysClicked = { (activity as? DashboardActivity)?.handleIntent(DashboardScreen.Surveys) },
                onOffersClicked = { (activity as? DashboardActivity)?.handleIntent(DashboardScreen.Offers) },
                onInvestClicked = { viewModel.activatePortfolio(null) },
                onScrolled = {},
                onTaldaviaClicked = { showTaldavia() },
                onCardDismissed = {},
                onAccountClicked = { (activity as? DashboardActivity)?.handleIntent(DashboardScreen.Account) },
                onReferralClicked = { (activity as? DashboardActivity)?.openReferral(EntrySource.HOME_TILE) },
                onWalletClicked = { (activity as? DashboardActivity)?.openWallet() },
                onSupportClicked = { (activity as? DashboardActivity)?.openSupport() },
                onLocationSettingsClicked = { (activity as? DashboardActivity)?.openLocationSettings() },
                onNotificationSettingsClicked = { NotificationPermissions.openSettings(context) },
                onProfileClicked = { (activity as? DashboardActivity)?.handleIntent(DashboardScreen.Profile) },
                onRewardsClicked = {
                    (activity as? DashboardActivity)?.selectBottomBarOption(BottomBarOption.REWARDS)
                },
                onFeatureDismissed = { (activity as? DashboardActivity)?.setFeatureEnabled(false) },
                onReload = { viewModel.loadDashboard() },
            )
        }
    }

    override fun onImpressionRecorded(impressionAnalyticsModel: ImpressionAnalyticsModel) {
        viewModel.recordImpression(impressionAnalyticsModel)
    }

    override fun onImpressionServed(
        servedImpressionId: String,
        relevancyScore: Float,
        isPrediction: Boolean,
        reqHash: Long,
    ) {
        viewModel.onImpressionServed(
            servedImpressionId,
            relevancyScore,
            isPrediction,
            reqHash,
        )
    }
}
