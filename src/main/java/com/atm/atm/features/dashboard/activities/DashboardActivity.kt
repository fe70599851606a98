package com.atm.atm.features.dashboard.activities

import com.atm.atm.features.settings.fragments.EditAccountItemFragment
import com.atm.atm.features.settings.fragments.PersonalInformationFragment
import com.atm.atm.features.settings.fragments.LorneNiaSettingsFragment
import com.atm.atm.features.settings.fragments.AccountSettingsFragment
import app.solvalin.TaldaviaFragment
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import analytics.toClientEventInputModel
import app.common.Destination
import app.common.LocationSettingsHelper
import common.PushNotificationHelper
import lornenia.permissiontour.LorneNiaIntroTourFragment
import lornenia.permissiontour.LorneNiaPermissionsTutorialFragment
import analytics.ClientEventInputModel
import androidx.recyclerview.widget.RecyclerView
import app.common.parseUri
import app.common.viewmodel.AnalyticsEventReceiver
import app.graphql.types.PartnerOfferCtaClickBehavior
import app.home.NavTab
import app.home.PlacementType
import app.offers.model.ImpressionAnalyticsModel
import app.ui.binding.DashboardBinding
import app.ui.util.openLink
import app.ui.util.openWebLink
import app.ui.util.setVisible
import app.util2.getNavExtra
import app.util2.putNavExtra
import com.atm.atm.features.dashboard.fragments.ATMInfoModalContentModel
import com.atm.atm.features.dashboard.fragments.ATMInfoModalType
import com.atm.atm.features.dashboard.fragments.DashboardFragment
import com.atm.atm.features.dashboard.fragments.InfoModalFragment
import com.atm.atm.features.banklink.activities.PlaidLinkActivity
import com.atm.atm.features.self_funding.activities.ObreRelActivity
import app.cashadvance.fragments.CashAdvanceWaitListFragment
import com.atm.atm.shared.ui.braze.fragments.NotificationDrawerContentModel
import com.atm.atm.features.dashboard.viewmodels.DashboardFragmentViewModel
import com.atm.atm.features.dashboard.viewmodels.DashboardViewModel
import com.atm.atm.features.landing.activities.LandingActivity
import com.atm.atm.features.splash.activities.LogoutActivity
import com.atm.atm.features.dashboard.viewmodels.DashboardEvent as DashboardViewModelEvent
import com.atm.atm.features.notifications.models.NotificationContentModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.HtmlAdWebViewFragment
import com.atm.atm.shared.ui.base.ViewMode
import com.atm.atm.shared.ui.base.WebViewActivity
import com.atm.atm.shared.util.ShareBroadcastReceiver
import com.atm.atm.shared.util.getBooleanPreference
import com.atm.atm.shared.util.openPlayStoreApp
import com.atm.atm.shared.util.saveBooleanPreference
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.nortafen.m2m.M2MBeaconMonitor
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import earn.ui.EarnFragment
import lanvaren.CalroTraFragment
import app.solvalin.BrazeRewardFragment
import com.atm.atm.shared.ui.braze.fragments.NotificationDrawerFragment
import notifications.NotificationDetailFragment
import notifications.NotificationsFragment
import app.observers.WalletFragment
import app.observers.WalletWithdrawFundsFragment
import com.atm.atm.features.invest.fragments.PortfolioFragment
import notification.inapp.InAppMessageRouter
import offers.OfferPortal

/**
 * The signed-in program's host: the screens of the bottom bar's tabs and those they open, in the
 * content frame; deep links and the events that screens send to their host.
 */
class DashboardActivity : BaseActivity() {

    /**
     * NONE skips locking; the binding is only read on the main thread.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        DashboardBinding.inflate(layoutInflater)
    }
    private val binding: DashboardBinding by bindingLazy

    /**
     * Set by the activity's injector; the screens it hosts are injected through it.
     */
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * The dashboard's own view model: bottom bar, placements, rewards portal, surveys, tutorial.
     */
    val viewModel: DashboardViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DashboardViewModel::class.java]
    }

    /**
     * The home screen's view model, here for what the host does for every screen: log the user out.
     */
    private val homeViewModel: DashboardFragmentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DashboardFragmentViewModel::class.java]
    }

    /**
     * The surveys portal opens for a result; the dashboard needs nothing back from it.
     */
    private val surveysLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Self-funding (deposits into the investment account) opens for a result; nothing is read back.
     */
    private val obreRelLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    fun startObreRel() = ObreRelActivity.start(this, obreRelLauncher)

    /**
     * The notifications list: the user's Braze content cards. Null until the first update.
     */
    val notificationsState = mutableStateOf<List<NotificationContentModel>?>(null)

    /**
     * How many notifications are still unread.
     */
    val unreadCountState = mutableStateOf(0)

    private var contentCards: List<Card> = emptyList()

    private val contentCardsSubscriber = IEventSubscriber<ContentCardsUpdatedEvent> { event ->
        contentCards = event.allCards.filterNot { it.isControl || it.isExpired }
        showNotifications()
    }

    /**
     * Relays the offers portal's analytics and errors (its send_analytic_event and send_error
     * broadcasts) to Braze and Crashlytics while the dashboard lives.
     */
    private val analyticsEventReceiver = AnalyticsEventReceiver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ContextCompat.registerReceiver(this, analyticsEventReceiver,
            IntentFilter("send_analytic_event").apply { addAction("send_error") }, ContextCompat.RECEIVER_NOT_EXPORTED)
        binding.swipeRefresh.isEnabled = false
        Braze.getInstance(this).subscribeToContentCardsUpdates(contentCardsSubscriber)
        BrazeInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(
            InAppMessageRouter(
                onDeeplink = { link -> link?.let { openDeepLink(it) } },
                onNavigateNotificationDrawer = { model -> model?.let { viewModel.handleNotificationDrawer(it) } },
                onInAppMessageAnalytic = { message -> viewModel.publishEvent("screen_view.in_app_message", message.extras) },
            )
        )
        observeViewModel()
        viewModel.initBottomNavBar()
        viewModel.initTutorialController()

        // After recreation the fragment manager restores the screens, so the home screen and the
        // launch's destination are only opened on a fresh start.
        if (savedInstanceState == null) {
            openTab(NavTab.HOME)
            handleIntent(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        Braze.getInstance(this).requestContentCardsRefresh()
    }

    override fun onDestroy() {
        unregisterReceiver(analyticsEventReceiver)
        Braze.getInstance(this).removeSingleSubscription(contentCardsSubscriber, ContentCardsUpdatedEvent::class.java)
        BrazeInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(null)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * Opens the destination that the intent carries, from a launch or a push notification, or the
     * screen that its app navigator link names, once the user is known to be signed in.
     */
    fun handleIntent(intent: Intent?) {
        intent.getNavExtra()?.let { openDestination(it) }
            ?: parseUri(intent?.data)?.let { viewModel.checkUserSignedIn(it) }
    }

    /**
     * An app navigator link opens its screen in the app; any other link opens in a custom tab.
     */
    fun openDeepLink(link: String) {
        val destination = parseUri(Uri.parse(link.trim()))
        if (destination != null) {
            openDestination(destination)
        } else {
            openLink(this, link, this)
        }
    }

    private fun observeViewModel() {
        viewModel.bottomNavLiveData.observe(this) { items ->
            binding.bottomBar.setItems(items) { tab -> openTab(tab) }
        }
        viewModel.navigationLiveData.observe(this) { event -> handleViewModelEvent(event) }
        viewModel.offerPortalLiveData.observe(this) { portal ->
            OfferPortal.factory.getInstance().launchForResult(this, portal.first, portal.second, surveysLauncher)
        }
        viewModel.loadingLiveData.observe(this) { loading -> binding.swipeRefresh.isRefreshing = loading }
        viewModel.errorLiveData.observe(this) { error -> handleError(error) }
        // The ad of an ad link (nav=aducation), once the offers API has served it
        viewModel.htmlAdLiveData.observe(this) { ad -> navigate(HtmlAdWebViewFragment.create(ad, null)) }
        // The user's referral link, once made: shared through the system's share sheet
        viewModel.inMarketUserIdLiveData.observe(this) { link -> shareApp(link, ShareButtonVariant.Default) }
        homeViewModel.logoutSucceeded.observe(this) { loggedOut ->
            if (loggedOut == true) {
                LogoutActivity.startWithNetworkError(this)
                finish()
            }
        }
        homeViewModel.errorEvent.observe(this) { error -> handleError(error) }
    }

    /**
     * Back from Plaid's link (PlaidLinkActivity.start's request 1001) with a bank linked: the
     * withdraw screen below shows it. Back from the share sheet (request 1030, see shareText): when
     * an app was picked, the share modal tells what the friend must do for the reward.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            supportFragmentManager.fragments.filterIsInstance<WalletWithdrawFundsFragment>().forEach { it.reloadFunds() }
        }
        if (requestCode == REQUEST_CODE_SHARE &&
            getBooleanPreference(ShareBroadcastReceiver.PREF_HAS_SELECTED_APP_FROM_NATIVE_SHARE_CHOOSER, false)
        ) {
            saveBooleanPreference(ShareBroadcastReceiver.PREF_HAS_SELECTED_APP_FROM_NATIVE_SHARE_CHOOSER, false)
            viewModel.getReturnOnNativeShareDescription()
        }
    }

    private fun handleViewModelEvent(event: DashboardViewModelEvent) {
        when (event) {
            is DashboardViewModelEvent.Navigate -> dispatchEvent(event.dashboardScreen)
            is DashboardViewModelEvent.OpenUrl -> openLink(this, event.url, this)
            is DashboardViewModelEvent.OpenSurvey -> viewModel.initATMSurveys()
            is DashboardViewModelEvent.Offer -> event.offer?.let { openDestination(it) }
            is DashboardViewModelEvent.Promotion -> {
                LandingActivity.startLanding(this, event.offer)
                finish()
            }
            is DashboardViewModelEvent.Info -> showInfoModal(
                ATMInfoModalContentModel(
                    modalType = ATMInfoModalType.ShareFinishedModal,
                    title = getString(R.string.way_to_go),
                    description = event.description,
                    primaryButtonCopy = getString(R.string.invite_more_friends),
                    dismissCopy = getString(R.string.dismiss),
                )
            )
            else -> Unit
        }
    }

    /**
     * A bottom bar tab: its screen replaces the current one and the screens opened on top of it
     * (kept off the back stack, so back leaves the dashboard); the rewards portal and the surveys
     * open over the dashboard. [nav] is the destination that the tab's screen opens in turn.
     */
    private fun openTab(tab: NavTab, nav: Destination? = null) {
        selectBottomBarOption(tab)
        when (tab) {
            NavTab.HOME -> showTab(DashboardFragment.newInstance(nav).fragment, "DashboardFragment")
            NavTab.REWARDS -> openRewardsPortalDefault()
            NavTab.SURVEYS -> viewModel.openSurveys(PlacementType.BOTTOM_NAV)
            NavTab.GAMING -> openDestination(Destination.GamingDestination())
            NavTab.WALLET -> showTab(WalletFragment.newInstance(), "WalletFragment")
            NavTab.INVEST -> showTab(PortfolioFragment.newInstance(nav).fragment, "PortfolioFragment")
            else -> Unit
        }
    }

    /**
     * The tab's screen takes the place of the current one and of the screens opened on it, so that
     * navigate finds none of them on the back stack. Not through navigate: the pop is still
     * pending, and navigate would only pop back to the tab's screen left there.
     */
    private fun showTab(screen: Fragment, tag: String) {
        clearSession()
        supportFragmentManager.beginTransaction().replace(R.id.content_frame, screen, tag).commitAllowingStateLoss()
    }

    fun selectBottomBarOption(tab: NavTab) {
        binding.bottomBar.selectOption(tab)
    }

    /**
     * Marks a bottom bar tab as having something new.
     */
    fun setBottomBarOptionBadge(tab: NavTab, show: Boolean) {
        binding.bottomBar.setActivatedOption(tab, show)
    }

    fun openWallet() = openDestination(Destination.WalletDestination)

    fun openReferral() = openDestination(Destination.ReferDestination)

    /** The phone-code step verified the new number: the edit screen below shows it saved. */
    fun refreshEditAccountFragment() {
        supportFragmentManager.fragments.filterIsInstance<EditAccountItemFragment>().forEach { it.onPhoneNumberSaved() }
    }

    /** A new home address was saved: the personal information screen below reads it again. */
    fun refreshPersonalInformation() {
        supportFragmentManager.fragments.filterIsInstance<PersonalInformationFragment>().forEach { it.refreshUser() }
    }

    fun openLocationSettings() = LocationSettingsHelper.openSettings(this)

    /** Back on the location rewards settings: the restore state follows the permission and location services now. */
    fun refreshLorneNia() = viewModel.refreshBackgroundLocationState()

    fun openSurveys(placement: PlacementType) = viewModel.openSurveys(placement)

    /** The gaming offerwall (the Adjoe SDK, only a stand-in here): the gaming offers of the placement. */
    fun openAdjoeOfferwall(placementId: String?) = openDestination(Destination.GamingDestination("adjoe", placementId))

    /**
     * Links a bank account through Plaid; with [paymentAccountId], links that account again.
     */
    fun openPlaidLink(paymentAccountId: String? = null) {
        PlaidLinkActivity.start(this, paymentAccountId = paymentAccountId)
    }

    /**
     * An offer view on a hosted list, published with the others when its holder stops being visible.
     */
    fun recordClientEvent(event: ClientEventInputModel, viewHolder: RecyclerView.ViewHolder) {
        viewModel.addOfferView(event)
        viewModel.setVisibleViewHolder(viewHolder)
    }

    fun openDestination(destination: Destination) {
        when (destination) {
            is Destination.RewardsDestination -> viewModel.initATMOffers(
                destination.offerId,
                destination.placementId,
                destination.categoryId,
                destination.offerTagId,
            )
            is Destination.GamingDestination ->
                viewModel.initATMOffers(null, destination.placementId ?: GAMING_PLACEMENT_ID, null, null)
            is Destination.NativeOfferDestination -> viewModel.initNativeAdATMOffers(destination.offerId, null, null)
            is Destination.EducationDestination -> viewModel.fetchNativeAdForDeeplink(destination.placementId, destination.adId)
            is Destination.WebDestination -> destination.url?.let { openLink(this, it, this) }
            Destination.SurveysDestination -> viewModel.initATMSurveys()
            Destination.TutorialDestination -> viewModel.resetTutorial()
            Destination.AppReviewDestination -> openPlayStoreApp(this, packageName)
            Destination.SystemSettingsDestination -> startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            )
            Destination.EarnMoneyDestination,
            Destination.AddDataDestination,
            Destination.DataDatingDestination -> navigate(EarnFragment.defaultInstance)
            Destination.NotificationsDestination -> navigate(NotificationsFragment.create())
            Destination.WalletDestination -> openTab(NavTab.WALLET)
            Destination.CalroTraDestination -> navigate(CalroTraFragment.fragmentConfig())
            Destination.CashAdvanceDestination -> navigate(CashAdvanceWaitListFragment.create())
            // The home screen checks the investment account: open, the portfolio (or explore)
            // opens; otherwise the application's status (InvestKycMessageFragment) shows.
            Destination.InvestDestination,
            Destination.InvestExploreDestination -> openTab(NavTab.HOME, destination)
            Destination.AccountDestination,
            Destination.LinkBankDestination,
            Destination.TaxDocumentsDestination,
            Destination.MonthlyStatementsDestination,
            Destination.AccountEmailDestination -> navigate(AccountSettingsFragment.newInstance(destination), "AccountSettingsFragment")
            Destination.LorneNiaDestination -> navigate(LorneNiaSettingsFragment.createNav())
            Destination.TaldaviaDestination -> navigate(TaldaviaFragment.createConfig())
            Destination.ReferDestination -> viewModel.initInMarketOffers()
            // A link this version doesn't know (nav=unknown), as the portfolio's links handle it
            Destination.UnknownDestination -> showAppUpdateNeededModal()
            else -> Unit
        }
    }

    /**
     * Routes an event that a hosted screen sends.
     */
    fun dispatchEvent(event: DashboardEvent) {
        when (event) {
            is DashboardEvent.AtmInfoModalEvent -> showInfoModal(event.contentModel)
            is DashboardEvent.PayloadEvent -> event.payload?.let { openDestination(it) }
            is DashboardEvent.PayloadOptionalEvent -> event.payload?.let { openDestination(it) }
            is DashboardEvent.OptionalPayloadEvent -> event.payload?.let { openDestination(it) }
            is DashboardEvent.SurveyPayloadEvent -> event.payload?.let { openDestination(it) }
            is DashboardEvent.NotificationEvent -> navigate(NotificationDetailFragment.create(event.contentModel))
            is DashboardEvent.BrazeRewardEvent -> navigate(BrazeRewardFragment.createScreen(event.contentModel))
            is DashboardEvent.NotificationDrawerEvent -> navigate(NotificationDrawerFragment.newInstance(event.contentModel))
            DashboardEvent.SkipEvent -> navigate(NotificationsFragment.create())
            DashboardEvent.CancelledEvent -> openWallet()
            DashboardEvent.DismissedEvent -> openDestination(Destination.CalroTraDestination)
            is DashboardEvent.FlagEvent -> setFeatureEnabled(event.isEnabled)
            is DashboardEvent.OtherFlagEvent -> navigate(LorneNiaPermissionsTutorialFragment.create(event.isEnabled))
            is DashboardEvent.ReviewEvent -> clearSession()
            is DashboardEvent.OptionalEvent -> openDestination(event.payload ?: Destination.AccountDestination) // navigate pops back to settings already on the stack
            DashboardEvent.CloseInfoEvent -> homeViewModel.logout()
            DashboardEvent.ResumedEvent -> openPlaidLink()
            DashboardEvent.RefreshEvent -> openDestination(Destination.EarnMoneyDestination)
            else -> Unit
        }
    }

    private fun showNotifications() {
        notificationsState.value = contentCards.map { it.toNotificationContentModel() }
        unreadCountState.value = contentCards.count { !it.isIndicatorHighlighted }
    }

    /**
     * Marks a notification read (its card stops counting as unread) and logs that it was seen.
     */
    fun markNotificationViewed(actionId: String?) {
        contentCards.firstOrNull { it.id == actionId }?.let { card ->
            card.isIndicatorHighlighted = true
            card.logImpression()
            showNotifications()
        }
    }

    fun setBottomBarVisible(visible: Boolean) {
        binding.bottomBar.setVisible(visible)
    }

    /** The cash-advance screens hide the bottom bar while they show. */
    var showBottomBar: Boolean = true
        set(value) { field = value; setBottomBarVisible(value) }

    /** Cash advance: the user chose the linked bank and is pre-qualified; a drawer tells so. */
    fun showPrequalCelebration() = dispatchEvent(DashboardEvent.NotificationDrawerEvent(NotificationDrawerContentModel(
        getString(R.string.cash_advance_prequalified), getString(R.string.cash_advance_prequalified_blurb), cta = null,
        dismissCta = getString(R.string.close), imageUrl = null, imageResId = null, mcid = null, ctaUrl = null,
    )))

    /**
     * Opens the location rewards tour; opened from the account settings, it returns there at its end.
     */
    fun setFeatureEnabled(isForAccountSettings: Boolean) {
        navigate(LorneNiaIntroTourFragment.create(isForAccountSettings))
    }

    fun requestNotificationPermission() = PushNotificationHelper.requestPushPermission(this)

    fun openNotificationSettings() = PushNotificationHelper.openSettings(this)

    fun requestLocationPermissions() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            REQUEST_CODE_LOCATION,
        )
    }

    fun startBeaconMonitoring() {
        M2MBeaconMonitor.x(true)
        M2MBeaconMonitor.z()
    }

    fun stopBeaconMonitoring() {
        M2MBeaconMonitor.x(false)
    }

    fun showAppUpdateNeededModal() {
        showInfoModal(
            ATMInfoModalContentModel(
                infoModalType = ATMInfoModalType.AppUpdateNeeded,
                headerText = getString(R.string.app_update_available),
                bodyText = getString(R.string.app_update_available_blurb),
                ctaText = getString(R.string.update),
                closeModalText = getString(R.string.dismiss),
            )
        )
    }

    private fun showInfoModal(contentModel: ATMInfoModalContentModel) {
        navigate(
            Nav(
                InfoModalFragment.newInstance(contentModel),
                "ATMInfoModalFragment",
                true,
                FragmentTransition.SlideInBottom,
                ViewMode.Compact,
            )
        )
    }

    /**
     * Asks before leaving a flow; leaving goes back to the tab the flow was started from.
     */
    fun showQuitDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.are_you_sure))
            .setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                dialog.dismiss()
                clearSession()
            }
            .setNegativeButton(getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Drops every screen opened on top of the current tab.
     */
    fun clearSession() {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * The rewards portal; [message] is the key of the offer tag to show, when one was picked.
     */
    fun openRewardsPortalDefault(offerId: String? = null, message: String? = null) {
        openDestination(Destination.RewardsDestination(offerId = offerId, placementId = null, offerTagId = message))
    }

    fun openRewardsPortalWithParams(offerId: String?, placementId: String?) {
        openDestination(Destination.RewardsDestination(offerId = offerId, placementId = placementId))
    }

    /**
     * Reloads the home placements.
     */
    fun refreshDashboard() {
        viewModel.fetchHomeOffers()
    }

    /**
     * An offer's link: in the app when it is an app navigator link, else where the offer's click
     * behavior says (the app's web view, the browser, or a custom tab).
     */
    fun handleBrazeClick(link: String, clickBehavior: PartnerOfferCtaClickBehavior?) {
        when {
            parseUri(Uri.parse(link.trim())) != null -> openDeepLink(link)
            clickBehavior == PartnerOfferCtaClickBehavior.WEBVIEW -> WebViewActivity.start(this, link, false)
            clickBehavior == PartnerOfferCtaClickBehavior.EXTERNAL_BROWSER -> openWebLink(this, link)
            else -> openLink(this, link, this)
        }
    }

    /**
     * Publishes a screen's event through the dashboard's view model.
     */
    fun logEventDefault(eventName: String, data: Map<String, String>? = null, servedImpressionId: String? = null) {
        viewModel.publishEvent(eventName, data, servedImpressionId = servedImpressionId)
    }

    /**
     * Sends the offer impressions that a screen hands over when it leaves.
     */
    fun updateSurveyList(impressions: List<ImpressionAnalyticsModel>?) {
        if (!impressions.isNullOrEmpty()) {
            eventPublisherViewModel.trackBatchEvents(impressions.map { it.toClientEventInputModel() })
        }
    }

    companion object {
        private const val REQUEST_CODE_LOCATION = 1002
        private const val REQUEST_CODE_SHARE = 1030

        /** The gaming offers' placement, as the taldavia's gaming link names it. */
        private const val GAMING_PLACEMENT_ID = "YOUR_GAMING_PLACEMENT_ID"

        /**
         * Opens the dashboard, then [navigationDestination] on it. [clearBackStack] closes the
         * activities below it, such as the sign-in.
         */
        fun launch(
            context: Context,
            navigationDestination: Destination?,
            clearBackStack: Boolean = false,
        ) {
            context.startActivity(
                Intent(context, DashboardActivity::class.java).apply {
                    putNavExtra(navigationDestination)
                    if (clearBackStack) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                }
            )
        }
    }
}

/**
 * A content card as the notifications list shows it; the card's extras carry the CTA label and
 * the campaign id, and its created time is in seconds.
 */
private fun Card.toNotificationContentModel() = NotificationContentModel(
    id = id,
    title = when (this) {
        is CaptionedImageCard -> title
        is ShortNewsCard -> title
        is TextAnnouncementCard -> title
        else -> null
    },
    copy = when (this) {
        is CaptionedImageCard -> description
        is ShortNewsCard -> description
        is TextAnnouncementCard -> description
        else -> null
    },
    cta = extras["cta"],
    imageUrl = (this as? ShortNewsCard)?.imageUrl,
    mainImageUrl = (this as? CaptionedImageCard)?.imageUrl ?: (this as? ImageOnlyCard)?.imageUrl,
    mcid = extras["mcid"],
    deeplink = url,
    read = isIndicatorHighlighted,
    actionId = id,
    timestamp = created,
)
