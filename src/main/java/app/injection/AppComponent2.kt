/*
 * Builds and holds the application's object graph by hand. It has providers for the Android
 * pieces, the network stack and the repositories, a map from view-model class to provider, and a
 * map from activity or fragment class to members injector. A component is made through Builder;
 * inject(ATMApplication) then hands the application the dispatching injector and a few singletons,
 * and activities and fragments later reach their own injector through that dispatcher. Properties
 * initialize top to bottom, so anything read eagerly while the component is built must be declared
 * above the line that reads it.
 */
package app.injection

import app.di2.WalletFragmentSubcomponent
import app.di2.WalletTransferConfirmationFragmentSubcomponent
import app.di2.WalletWithdrawFundsFragmentSubcomponent
import app.di2.ObreRelActivityInjector
import app.di2.CashAdvanceBankSelectionFragmentInjector
import app.di2.CashAdvanceLinkBankFragmentInjector
import app.di2.CashAdvanceWaitListFragmentInjector
import app.cashadvance.fragments.CashAdvanceBankSelectionFragment
import app.cashadvance.fragments.CashAdvanceLinkBankFragment
import app.cashadvance.fragments.CashAdvanceWaitListFragment
import app.di2.AutoDepositFragmentInjector
import features.self_funding.fragments.AutoDepositFragment
import features.self_funding.fragments.ViewModelFactoryFieldInjectorOne
import app.di2.ObreRelIntroFragmentInjector
import app.di2.LinkBankFragmentInjector
import com.atm.atm.features.self_funding.activities.ObreRelActivity
import features.self_funding.fragments.DepositCardLoadingFragment
import features.self_funding.fragments.DepositConfirmFragment
import features.self_funding.fragments.DepositInputFragment
import features.self_funding.fragments.DepositSuccessFragment
import features.self_funding.fragments.ObreRelIntroFragment
import features.self_funding.fragments.ViewModelFactoryFieldInjectorFive
import features.self_funding.fragments.ViewModelFactoryFieldInjectorFour
import features.self_funding.fragments.ViewModelFactoryFieldInjectorSeven
import features.self_funding.fragments.ViewModelFactoryFieldInjectorSix
import features.self_funding.fragments.ViewModelFactoryFieldInjectorThree
import features.self_funding.fragments.ViewModelFactoryFieldInjectorTwo
import app.observers.ItemObserverBinder
import app.observers.TabObserverBinder
import app.observers.WalletFragment
import app.observers.WalletTransferConfirmationFragment
import app.observers.WalletWithdrawFundsFragment
import app.wallet.repository.PaymentRepository
import app.wallet.repository.TransactionRepository
import com.atm.atm.features.wallet.viewmodels.WalletViewModel
import com.atm.atm.features.wallet.viewmodels.WalletWithdrawFundsViewModel
import analytics.AnalyticsTracker
import analytics.EventPublisherRepository
import android.app.Application
import androidx.lifecycle.ViewModel
import app.common.viewmodel.BaseViewModelFactoryInjector
import app.data.ApplicationServiceFactory
import app.data.DatabaseBackedFactory
import app.data.DatabaseStoreFactory
import app.data.RepositoryImplFactory
import app.data.RepositoryProviderFactory
import app.data.SingleStoreFactory
import app.dashboard.factories.ATMInfoModalViewModelFactory
import app.di2.DashboardActivityInjector
import app.di2.EarnFragmentInjector
import app.di2.InfoModalFragmentInjector
import app.di2.ResourcesProviderFactory
import app.earn.bids.PartnerBidRepository
import ads.gameprovider.DashboardInjector
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.dashboard.fragments.InfoModalFragment
import com.atm.atm.features.dashboard.viewmodels.ATMInfoModalViewModel
import com.atm.atm.features.earn.viewmodels.EarnViewModel
import com.atm.atm.features.invest.viewmodels.PortfolioFragmentViewModel
import app.di2.CannotBuyStockFragmentInjector
import app.di2.ExplainerDialogFragmentInjector
import app.di2.OrderReceivedFragmentInjector
import app.invest.binding.InvestRiskFragmentBinder
import com.atm.atm.features.invest.fragments.CannotBuyStockFragment
import com.atm.atm.features.invest.fragments.ExplainerDialogFragment
import com.atm.atm.features.invest.fragments.OrderReceivedFragment
import com.atm.atm.features.invest.viewmodels.ExploreStocksViewModel
import com.atm.atm.features.invest.viewmodels.PortfolioTourViewModel
import com.atm.atm.features.invest.viewmodels.StockExchangeViewModel
import com.atm.atm.features.invest.viewmodels.StockDetailFragmentViewModel
import com.atm.atm.features.invest.fragments.ExploreStocksFragment
import com.atm.atm.features.invest.fragments.PortfolioHoldingsFragment
import com.atm.atm.features.invest.fragments.StockDetailFragment
import com.atm.atm.features.invest.fragments.StockExchangeFragment
import app.di2.ExploreStocksFragmentInjector
import app.di2.PortfolioHoldingsFragmentInjector
import app.di2.StockDetailFragmentSubcomponent
import app.di2.StockExchangeFragmentSubcomponent
import app.invest.binding.InvestAccountFragmentBinder
import app.invest.binding.InvestChartFragmentBinder
import app.invest.binding.InvestPortfolioFragmentBinder
import app.invest.binding.InvestSettingsFragmentBinder
import app.invest.binding.InvestTradeFragmentBinder
import app.di2.PortfolioFragmentInjector
import com.atm.atm.features.invest.fragments.PortfolioFragment
import earn.ui.EarnFragment
import app.data.StoreDatabaseFactory
import app.di2.ATMApplicationProviderFactory
import app.di2.ApiServiceProviderFactory
import app.di2.AppModule2
import app.di2.ApplicationServiceProvider
import app.di2.CacheProvider
import app.di2.ContextProvider
import app.di2.DatabaseProvider
import app.di2.ForgotPasswordEmailSentFragmentInjector
import app.di2.ForgotPasswordFragmentInjector
import app.di2.HttpClientProvider
import app.di2.InterceptorProviderFactory
import app.di2.LandingActivityInjector
import app.di2.LandingFragmentInjector
import app.di2.LandingTourFragmentInjector
import app.di2.LoggingInterceptorProvider
import app.di2.LoginFragmentInjector
import app.di2.LoginStepFragmentInjector
import app.di2.LoginVerifyPhoneFragmentInjector
import app.di2.LogoutActivityInjector
import app.di2.NetworkModule
import app.di2.OkHttpClientProviderFactory
import app.di2.RepositoryProvider
import app.di2.SplashScreenActivityInjector
import app.di2.SubscriptionHandlerProviderFactory
import app.di2.UnifiedLoginFragmentInjector
import app.di2.UnifiedPasswordLoginFragmentInjector
import app.earn.bids.QuestionRepository
import app.factories.LoginVerifyPhoneFragmentFactoryAssigner
import app.factories.LoginFragmentFactoryAssigner
import app.factories.ForgotPasswordEmailSentFragmentFactoryAssigner
import app.factories.ForgotPasswordFragmentFactoryAssigner
import app.factories.LoginFragment2FactoryAssigner
import app.factories.LandingFragmentFactoryAssigner
import app.factories.UnifiedLoginFragmentFactoryAssigner
import app.factories.LandingTourFragmentFactoryAssigner
import app.factories.UnifiedPasswordLoginFragmentFactoryAssigner
import app.injection.application.ATMApplicationMembersInjector
import app.invest.repository.StockRepository
import app.landing.ForgotPasswordViewModelFactory
import app.landing.LandingViewModelFactory
import app.landing.LoginViewModelFactory
import app.version.AppVersionRepository
import com.atm.atm.application.ATMApplication
import com.atm.atm.features.landing.activities.LandingActivity
import com.atm.atm.features.landing.viewmodels.ForgotPasswordViewModel
import com.atm.atm.features.landing.viewmodels.LandingViewModel
import com.atm.atm.features.landing.viewmodels.LoginViewModel
import com.atm.atm.features.splash.activities.LogoutActivity
import com.atm.atm.features.splash.activities.SplashScreenActivity
import com.atm.atm.features.splash.viewmodels.SplashScreenViewModel
import com.atm.atm.features.splash.viewmodels.SplashScreenViewModelFactory
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import app.auth.signin.SignInFragment
import app.dashboard.factories.DashboardViewModelFactory
import app.dashboard.factories.DashboardFragmentViewModelFactory
import app.di2.MainDashboardFragmentInjector
import app.di2.BaseActivitySubcomponent
import app.common.viewmodel.StateViewModelFactoryInjector
import app.common.viewmodel.WebViewViewModelProvider
import com.atm.atm.shared.ui.base.HtmlAdWebViewFragment
import com.atm.atm.shared.ui.base.WebViewViewModel
import com.atm.atm.features.dashboard.fragments.DashboardFragment
import com.atm.atm.features.dashboard.viewmodels.DashboardFragmentViewModel
import app.data.ApplicationOnlyFactory
import app.data.DatabaseOnlyFactory
import app.data.DatabaseStoreProviderFactory
import app.data.StoreWithRepositoryFactory
import app.di2.ChangePhoneNumberFragmentInjector
import app.di2.HomeTabInjector
import app.di2.InvestKYCSignificantRoleFragmentInjector
import app.di2.InvestKycCongratsFragmentSubcomponent
import app.di2.InvestKycReviewApplicationFragmentInjector
import app.di2.KycEmploymentStatusFragmentSubcomponent
import app.di2.KycVerifySsnFragmentSubcomponent
import app.di2.LinkBankRegistrationFragmentInjector
import app.di2.NotificationDetailFragmentInjector
import app.di2.NotificationsFragmentInjector
import app.di2.PhoneNumberEntryFragmentSubcomponent
import app.di2.PlaidLinkActivityInjector
import app.di2.PostRegistrationCompleteLoaderFragmentSubcomponent
import app.di2.PushNoteRegistrationPermissionFragmentSubcomponent
import app.di2.RegistrationActivityInjector
import app.di2.RegistrationCompleteFragmentInjector
import app.di2.SignInFragmentInjector
import app.di2.SignUpFragmentSubcomponent
import app.di2.TutorialActivityInjector
import app.di2.TutorialCarouselFragmentSubcomponent
import app.di2.VerifyIdentityFragmentSubcomponent
import app.di2.VerifyPhoneNumberFragmentInjector
import app.di2.BaseWebViewActivityInjector
import app.injection.activities.RegistrationActivityInjector as RegistrationMembersInjector
import app.injection.activities.TutorialActivityInjector as TutorialMembersInjector
import app.registration.fragments.BankBinder
import app.registration.fragments.BudgetBinder
import app.registration.fragments.ChangePhoneNumberFragment
import app.registration.fragments.KycBinder
import app.registration.fragments.LimitsBinder
import app.registration.fragments.LinkBankRegistrationFragment
import app.registration.fragments.NotificationsBinder
import app.registration.fragments.PaymentsBinder
import app.registration.fragments.PhoneNumberEntryFragment
import app.registration.fragments.PostRegistrationCompleteLoaderFragment
import app.registration.fragments.ProfileBinder
import app.registration.fragments.PushNoteRegistrationPermissionFragment
import app.registration.fragments.ReferralBinder
import app.registration.fragments.RegistrationCompleteFragment
import app.registration.fragments.SecurityBinder
import app.registration.fragments.SignUpFragment
import app.registration.fragments.StatementsBinder
import app.registration.fragments.TaxBinder
import app.registration.fragments.TutorialCarouselFragment
import app.registration.fragments.TutorialPageFragment
import app.registration.fragments.VerifyIdentityFragment
import app.registration.fragments.VerifyPhoneNumberFragment
import com.atm.atm.features.banklink.activities.PlaidLinkActivity
import com.atm.atm.features.banklink.viewmodels.PlaidLinkBankViewModel
import com.atm.atm.features.dashboard.viewmodels.DashboardViewModel
import com.atm.atm.features.invest.fragments.InvestKYCSignificantRoleFragment
import com.atm.atm.features.invest.fragments.InvestKycCongratsFragment
import com.atm.atm.features.invest.fragments.InvestKycReviewApplicationFragment
import com.atm.atm.features.invest.fragments.KycEmploymentStatusFragment
import com.atm.atm.features.invest.fragments.KycVerifySsnFragment
import com.atm.atm.features.invest.viewmodels.InvestKYCCongratsViewModel
import com.atm.atm.features.invest.viewmodels.InvestKYCViewModel
import com.atm.atm.features.notifications.viewmodels.NotificationsViewModel
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.features.registration.activities.TutorialActivity
import com.atm.atm.features.registration.viewmodels.PostRegistrationCompleteLoaderFragmentViewModel
import com.atm.atm.features.registration.viewmodels.RegistrationViewModel
import com.atm.atm.features.registration.viewmodels.TutorialViewModel
import com.atm.atm.shared.ui.base.WebViewActivity
import notifications.NotificationDetailFragment
import notifications.NotificationsFragment
import strengthdata.CalroTraRepository
import com.atm.atm.features.account_strength.viewmodels.CalroTraViewModel
import lanvaren.CalroTraFragment
import app.di2.CalroTraFragmentInjector
import app.solvalin.BrazeRewardFragment
import app.di2.BrazeRewardFragmentInjector
import app.di2.BrazeFragmentInjector
import com.atm.atm.shared.ui.braze.fragments.NotificationDrawerFragment
import com.atm.atm.shared.ui.braze.viewmodels.NotificationDrawerFragmentViewModel
import altefen.factories.AlteFenViewModelFactory
import app.cashadvance.di.CashAdvanceIntroViewModelFactory
import app.di2.InvestIntroTourFragmentSubcomponent
import app.di2.InvestPrimerFragmentSubcomponent
import app.di2.LorneNiaIntroTourFragmentInjector
import app.di2.LorneNiaPermissionsTutorialFragmentInjector
import app.invest.binding.InvestDetailFragmentBinder
import app.invest.binding.InvestHistoryFragmentBinder
import app.lornenia.factory.LorneNiaIntroTourViewModelFactory
import app.lornenia.factory.LorneNiaPermissionTourViewModelFactory
import com.atm.atm.features.galredor.viewmodels.LorneNiaIntroTourViewModel
import com.atm.atm.features.galredor.viewmodels.LorneNiaPermissionTourViewModel
import com.atm.atm.features.invest.fragments.InvestIntroTourFragment
import com.atm.atm.features.invest.fragments.InvestPrimerFragment
import com.atm.atm.features.invest.viewmodels.InvestIntroTourViewModel
import lornenia.permissiontour.LorneNiaIntroTourFragment
import lornenia.permissiontour.LorneNiaPermissionsTutorialFragment
import app.cashadvance.di.CashAdvanceWaitListViewModelFactory
import app.obrerel.AutoDepositViewModelFactory
import app.obrerel.ObreRelViewModelFactory
import com.atm.atm.features.cash_advance.viewmodels.CashAdvanceIntroViewModel
import com.atm.atm.features.cash_advance.viewmodels.CashAdvanceWaitListViewModel
import com.atm.atm.features.self_funding.viewmodels.AutoDepositViewModel
import com.atm.atm.features.self_funding.viewmodels.ObreRelViewModel
import app.altefen.AlteFenFragment
import app.altefen.UpdateDataFragment
import app.altefen.ViewModelFactoryHolderInjector
import app.altefen.ViewModelFactoryInjector
import app.data.AlteFenRepositoryFactory
import app.di2.AlteFenFragmentInjector
import app.di2.UpdateDataFragmentSubcomponent
import com.atm.atm.features.data_vault.viewmodels.AlteFenViewModel
import tutorial.repository.TutorialRepository
import app.banklink.webview.PlaidLinkWebActivity
import app.di2.InvestKycEditAddressFragmentSubcomponent
import app.di2.PlaidLinkWebActivityInjector
import app.di2.RegistrationLinkBankFragmentInjector
import app.invest.binding.InvestStatsFragmentBinder
import app.registration.fragments.CardsBinder
import app.registration.fragments.LinkBankFragment
import com.atm.atm.features.invest.fragments.InvestKycEditAddressFragment
import com.atm.atm.features.invest.viewmodels.InvestKYCEditAddressViewModel
import com.atm.atm.features.invest.fragments.InvestKycMessageFragment
import app.di.factories.PlaidLinkBankViewModelFactory
import app.di2.AccountStatementsFragmentInjector
import app.di2.InvestmentStatementsFragmentInjector
import app.di2.JiraServiceDeskActivityInjector
import app.di2.LicensesFragmentInjector
import app.di2.LinkedBankAccountFragmentInjector
import com.atm.atm.features.settings.activities.JiraServiceDeskActivity
import com.atm.atm.features.settings.fragments.AccountStatementsFragment
import com.atm.atm.features.settings.fragments.InvestmentStatementsFragment
import com.atm.atm.features.settings.fragments.LicensesFragment
import com.atm.atm.features.settings.fragments.LinkedBankAccountFragment
import com.atm.atm.features.settings.viewmodels.AccountSettingsViewModel
import app.di2.EditAccountItemFragmentInjector
import app.di2.PersonalInformationFragmentInjector
import app.di2.UpdateHomeAddressFragmentInjector
import com.atm.atm.features.settings.fragments.PersonalInformationFragment
import com.atm.atm.features.settings.fragments.UpdateHomeAddressFragment
import app.di2.PhoneVerificationFragmentInjector
import com.atm.atm.features.settings.fragments.EditAccountItemFragment
import com.atm.atm.features.settings.fragments.PhoneVerificationFragment
import com.atm.atm.features.settings.viewmodels.EditAccountViewModel
import app.di2.LorneNiaSettingsFragmentInjector
import app.di2.AccountSettingsFragmentInjector
import com.atm.atm.features.settings.fragments.AccountSettingsFragment
import app.di2.TaldaviaFragmentSubcomponent
import app.solvalin.TaldaviaFragment
import app.taldavia.di.TaldaviaViewModelFactory
import com.atm.atm.features.settings.fragments.LorneNiaSettingsFragment
import com.atm.atm.features.settings.viewmodels.LorneNiaSettingsFragmentViewModel
import com.atm.atm.features.taldavia.viewmodels.TaldaviaViewModel
import app.di2.InvestFragmentInjector
import app.invest.binding.InvestGoalsFragmentBinder
import app.invest.binding.InvestNewsFragmentBinder
import app.invest.binding.InvestOrdersFragmentBinder
import app.invest.binding.InvestTransferFragmentBinder
import app.invest.binding.InvestWatchlistFragmentBinder
import app.invest.binding.InvestWithdrawFragmentBinder
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import javax.inject.Provider
import app.data.ApplicationStoreFactory
import obreRel.ObreRelRepository

/**
 * The application's object graph, written out in the shape that Dagger generates: every class is
 * created through the provider factories of app/di2 and app/data and the view-model factories, and
 * the application, each activity and each fragment get their fields through their members
 * injectors. Singletons are wrapped in [DoubleCheck].
 *
 * A new screen comes in with an entry in [viewModels] for its view model and one in [injectors]
 * for its activity or fragment.
 */
class AppComponent2 private constructor(application: Application) : AppComponentBase {

    /**
     * Collects the one required input. build() is the only way to reach the private constructor,
     * so every component starts from an Application it was given.
     */
    class Builder {
        /**
         * Stays null until application() is called. build() checks it, so a missing call fails at
         * once with IllegalStateException and the message below, rather than deep inside the
         * graph.
         */
        private var application: Application? = null

        /**
         * Returns the same Builder for chaining. Calling it twice replaces the earlier
         * Application, so the last one given is the one used.
         */
        fun application(application: Application): Builder = apply { this.application = application }

        /**
         * Each call makes a new component with its own DoubleCheck singletons, so two components
         * built from one Builder share no database, client or repository.
         */
        fun build(): AppComponent2 = AppComponent2(checkNotNull(application) { "application must be set" })
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    /**
     * One module instance per component. It is passed to every application-level factory below, so
     * all of their provider methods run against the same object.
     */
    private val appModule = AppModule2()
    /**
     * Passed only to the network factories. Two of them, LoggingInterceptorProvider and
     * OkHttpClientProviderFactory, take nothing else.
     */
    private val networkModule = NetworkModule()

    // Application and Android pieces
    private val applicationProvider: Provider<Application> = InstanceFactory.create(application)
    /**
     * Like contextProvider and resourcesProvider, this is not wrapped in DoubleCheck, so each
     * get() goes back to its factory. All three read applicationProvider, and InstanceFactory
     * returns the same Application on every call.
     */
    private val atmApplicationProvider = ATMApplicationProviderFactory.create(appModule, applicationProvider)
    private val contextProvider = ContextProvider.create(appModule, applicationProvider)
    private val resourcesProvider = ResourcesProviderFactory.create(appModule, applicationProvider)
    /**
     * The database is a DoubleCheck singleton. The first get() creates it through
     * DatabaseProvider, and every later get() returns that instance, including the calls from
     * repositories, view models and inject(application).
     */
    private val databaseProvider = DoubleCheck.provider(DatabaseProvider.create(appModule, applicationProvider))
    /**
     * Typed as AnalyticsTracker. Most hand-built view models below get this one instance through
     * their analytics property after construction.
     */
    private val analyticsTrackerProvider: Provider<AnalyticsTracker> =
        DoubleCheck.provider(ApplicationServiceProvider.create(appModule, applicationProvider))

    // Repositories that the network layer needs
    private val advertisingIdRepositoryProvider = DoubleCheck.provider(ApplicationServiceFactory.create(atmApplicationProvider))

    // Network
    private val okHttpClientProvider = DoubleCheck.provider(
        HttpClientProvider.create(
            networkModule,
            LoggingInterceptorProvider.create(networkModule),
            SubscriptionHandlerProviderFactory.create(networkModule, atmApplicationProvider),
            RepositoryProvider.create(networkModule, atmApplicationProvider),
            CacheProvider.create(networkModule, atmApplicationProvider),
            InterceptorProviderFactory.create(networkModule, contextProvider, advertisingIdRepositoryProvider),
            OkHttpClientProviderFactory.create(networkModule),
        ),
    )
    /**
     * Must stay below okHttpClientProvider, because that provider object is read when this line
     * runs. DoubleCheck builds the client on the first get(), and every repository below shares
     * it.
     */
    private val apolloClientProvider =
        DoubleCheck.provider(ApiServiceProviderFactory.create(networkModule, atmApplicationProvider, okHttpClientProvider))

    // Repositories
    private val eventPublisherRepositoryProvider: Provider<EventPublisherRepository> =
        DoubleCheck.provider(Provider { EventPublisherRepository(apolloClientProvider.get()) })
    /**
     * Lambdas like this one read apolloClientProvider only when the repository is first requested,
     * not while the component is being built. That is why the order of these hand-written
     * providers among themselves does not matter.
     */
    private val appVersionRepositoryProvider: Provider<AppVersionRepository> =
        DoubleCheck.provider(Provider { AppVersionRepository(apolloClientProvider.get()) })
    /**
     * Receives the provider objects themselves. The single repository it yields is shared by
     * inject(application) and by every view model below that asks for app settings.
     */
    private val appSettingsRepositoryProvider =
        DoubleCheck.provider(StoreDatabaseFactory.create(apolloClientProvider, databaseProvider))
    /**
     * Must be declared before userRepositoryProvider, whose factory takes this provider as an
     * argument during construction.
     */
    private val addressRepositoryProvider = DoubleCheck.provider(DatabaseBackedFactory.create(databaseProvider, apolloClientProvider))
    /**
     * Takes the address repository provider along with the application, database and client.
     * AlteFenRepositoryFactory also receives this provider, so both views of user data see the
     * same instance.
     */
    private val userRepositoryProvider = DoubleCheck.provider(
        RepositoryImplFactory.create(atmApplicationProvider, databaseProvider, addressRepositoryProvider, apolloClientProvider),
    )
    /**
     * One instance, shared by the landing, login, earn, dashboard-fragment and registration view
     * models.
     */
    private val questionRepositoryProvider: Provider<QuestionRepository> =
        DoubleCheck.provider(Provider { QuestionRepository(apolloClientProvider.get()) })
    /**
     * Must precede bankLinkRepositoryProvider, which receives it while the component is being
     * built.
     */
    private val bankAccountRepositoryProvider =
        DoubleCheck.provider(RepositoryProviderFactory.create(apolloClientProvider, databaseProvider))
    /**
     * Calls get() on both the client and the database when first used, so the first view model
     * that asks for stocks also opens the database if nothing has yet.
     */
    private val stockRepositoryProvider: Provider<StockRepository> =
        DoubleCheck.provider(Provider { StockRepository(apolloClientProvider.get(), databaseProvider.get()) })
    private val activeExperimentRepositoryProvider =
        DoubleCheck.provider(DatabaseStoreFactory.create(databaseProvider, apolloClientProvider))
    /**
     * Needs only the client provider. The same referral repository reaches the info modal,
     * dashboard and registration view models.
     */
    private val referralRepositoryProvider = DoubleCheck.provider(SingleStoreFactory.create(apolloClientProvider))
    /**
     * Shared by EarnViewModel and the dashboard fragment view model factory; whichever of them
     * asks first builds it.
     */
    private val partnerBidRepositoryProvider: Provider<PartnerBidRepository> =
        DoubleCheck.provider(Provider { PartnerBidRepository(apolloClientProvider.get()) })
    /**
     * Depends only on the database, so creating it does not touch the network stack.
     */
    private val userStateRepositoryProvider = DoubleCheck.provider(DatabaseOnlyFactory.create(databaseProvider))
    private val featureOptInsRepositoryProvider = DoubleCheck.provider(DatabaseStoreProviderFactory.create(databaseProvider, apolloClientProvider))
    /**
     * Needs only the application. Registration, KYC address editing and account settings view
     * models all receive this one helper.
     */
    private val placesAutocompleteHelperProvider = DoubleCheck.provider(ApplicationOnlyFactory.create(atmApplicationProvider))
    /**
     * Built on bankAccountRepositoryProvider, so the bank link flow and the bank account screens
     * work against the same bank account repository instance.
     */
    private val bankLinkRepositoryProvider =
        DoubleCheck.provider(StoreWithRepositoryFactory.create(apolloClientProvider, bankAccountRepositoryProvider))
    /**
     * The only repository here that takes contextProvider, which is not a singleton; its value is
     * read once, when this singleton is first built.
     */
    private val calroTraRepositoryProvider: Provider<CalroTraRepository> =
        DoubleCheck.provider(Provider { CalroTraRepository(contextProvider.get(), apolloClientProvider.get()) })
    /**
     * Reads the application and the database on first use only; later get() calls return the
     * cached repository.
     */
    private val tutorialRepositoryProvider: Provider<TutorialRepository> =
        DoubleCheck.provider(Provider { TutorialRepository(atmApplicationProvider.get(), databaseProvider.get()) })
    /**
     * Shared by the invest intro tour, portfolio, portfolio tour, wallet and dashboard fragment
     * view models.
     */
    private val balanceRepositoryProvider = DoubleCheck.provider(ApplicationStoreFactory.create(apolloClientProvider, atmApplicationProvider))
    /**
     * Reads the application, database and client on first use. The ObreRel, auto deposit,
     * portfolio and account settings view models share the result.
     */
    private val obreRelRepositoryProvider: Provider<ObreRelRepository> =
        DoubleCheck.provider(Provider { ObreRelRepository(atmApplicationProvider.get(), databaseProvider.get(), apolloClientProvider.get()) })
    /**
     * Must follow userRepositoryProvider, because that provider object is passed in while the
     * component is being built.
     */
    private val alteFenRepositoryProvider = DoubleCheck.provider(
        AlteFenRepositoryFactory.create(apolloClientProvider, databaseProvider, atmApplicationProvider, userRepositoryProvider),
    )
    /**
     * WalletViewModel is the only reader of this repository.
     */
    private val transactionRepositoryProvider: Provider<TransactionRepository> =
        DoubleCheck.provider(Provider { TransactionRepository(apolloClientProvider.get(), atmApplicationProvider.get()) })
    /**
     * WalletWithdrawFundsViewModel is the only reader of this repository.
     */
    private val paymentRepositoryProvider: Provider<PaymentRepository> =
        DoubleCheck.provider(Provider { PaymentRepository(apolloClientProvider.get(), atmApplicationProvider.get()) })

    // View models
    private val viewModels: Map<Class<out ViewModel>, Provider<out ViewModel>> = mapOf(
        EventPublisherViewModel::class.java to Provider {
            // View models built in a Provider lambda are not wrapped in DoubleCheck, so each get()
            // runs the constructor again. Because analytics is set in also after the constructor
            // returns, it is still unset while the constructor and the init blocks run.
            EventPublisherViewModel(eventPublisherRepositoryProvider.get()).also { it.analytics = analyticsTrackerProvider.get() }
        },
        SplashScreenViewModel::class.java to SplashScreenViewModelFactory.create(
            userRepositoryProvider, appVersionRepositoryProvider, eventPublisherRepositoryProvider, analyticsTrackerProvider,
        ),
        LandingViewModel::class.java to LandingViewModelFactory.create(
            atmApplicationProvider, userRepositoryProvider, questionRepositoryProvider, bankAccountRepositoryProvider,
            databaseProvider, eventPublisherRepositoryProvider, analyticsTrackerProvider,
        ),
        LoginViewModel::class.java to LoginViewModelFactory.create(
            atmApplicationProvider, userRepositoryProvider, questionRepositoryProvider, bankAccountRepositoryProvider,
            stockRepositoryProvider, activeExperimentRepositoryProvider, databaseProvider, eventPublisherRepositoryProvider,
            analyticsTrackerProvider,
        ),
        ForgotPasswordViewModel::class.java to ForgotPasswordViewModelFactory.create(
            userRepositoryProvider, eventPublisherRepositoryProvider, analyticsTrackerProvider,
        ),
        AlteFenViewModel::class.java to AlteFenViewModelFactory.create(
            resourcesProvider, atmApplicationProvider, alteFenRepositoryProvider, userRepositoryProvider,
            eventPublisherRepositoryProvider, analyticsTrackerProvider,
        ),
        ObreRelViewModel::class.java to ObreRelViewModelFactory.create(
            obreRelRepositoryProvider, eventPublisherRepositoryProvider, bankAccountRepositoryProvider, appSettingsRepositoryProvider,
            resourcesProvider, analyticsTrackerProvider,
        ),
        AutoDepositViewModel::class.java to AutoDepositViewModelFactory.create(
            obreRelRepositoryProvider, bankAccountRepositoryProvider, eventPublisherRepositoryProvider, analyticsTrackerProvider,
        ),
        CashAdvanceIntroViewModel::class.java to CashAdvanceIntroViewModelFactory.create(
            bankAccountRepositoryProvider, resourcesProvider, eventPublisherRepositoryProvider, analyticsTrackerProvider,
        ),
        CashAdvanceWaitListViewModel::class.java to CashAdvanceWaitListViewModelFactory.create(
            resourcesProvider, featureOptInsRepositoryProvider, eventPublisherRepositoryProvider, analyticsTrackerProvider,
        ),
        LorneNiaIntroTourViewModel::class.java to LorneNiaIntroTourViewModelFactory.create(
            resourcesProvider, appSettingsRepositoryProvider, eventPublisherRepositoryProvider, analyticsTrackerProvider,
        ),
        LorneNiaPermissionTourViewModel::class.java to LorneNiaPermissionTourViewModelFactory.create(
            resourcesProvider, userStateRepositoryProvider, appSettingsRepositoryProvider, eventPublisherRepositoryProvider,
            analyticsTrackerProvider,
        ),
        InvestIntroTourViewModel::class.java to Provider {
            // Constructor arguments are positional, so these get() calls must follow the
            // constructor's parameter order. Repository calls return shared singletons, while
            // atmApplicationProvider and resourcesProvider go back to their factories.
            InvestIntroTourViewModel(
                atmApplicationProvider.get(), resourcesProvider.get(), stockRepositoryProvider.get(), balanceRepositoryProvider.get(),
                eventPublisherRepositoryProvider.get(),
            ).also { it.analytics = analyticsTrackerProvider.get() }
        },
        ATMInfoModalViewModel::class.java to ATMInfoModalViewModelFactory.create(
            atmApplicationProvider, resourcesProvider, referralRepositoryProvider, eventPublisherRepositoryProvider,
            analyticsTrackerProvider,
        ),
        EarnViewModel::class.java to Provider {
            // If the dashboard fragment view model has not been built yet, this is the first get()
            // on partnerBidRepositoryProvider and creates the shared instance.
            EarnViewModel(
                atmApplicationProvider.get(), resourcesProvider.get(), appSettingsRepositoryProvider.get(),
                userRepositoryProvider.get(), questionRepositoryProvider.get(), eventPublisherRepositoryProvider.get(),
                partnerBidRepositoryProvider.get(),
            ).also { it.analytics = analyticsTrackerProvider.get() }
        },
        DashboardViewModel::class.java to DashboardViewModelFactory.create(
            atmApplicationProvider, resourcesProvider, stockRepositoryProvider, userRepositoryProvider,
            activeExperimentRepositoryProvider, userStateRepositoryProvider, referralRepositoryProvider, calroTraRepositoryProvider,
            tutorialRepositoryProvider, featureOptInsRepositoryProvider, appSettingsRepositoryProvider,
            advertisingIdRepositoryProvider, eventPublisherRepositoryProvider, analyticsTrackerProvider,
        ),
        DashboardFragmentViewModel::class.java to DashboardFragmentViewModelFactory.create(
            atmApplicationProvider, resourcesProvider, partnerBidRepositoryProvider, questionRepositoryProvider,
            balanceRepositoryProvider, userRepositoryProvider,
            addressRepositoryProvider, appVersionRepositoryProvider, stockRepositoryProvider, referralRepositoryProvider,
            activeExperimentRepositoryProvider, userStateRepositoryProvider, calroTraRepositoryProvider, stockRepositoryProvider,
            eventPublisherRepositoryProvider, analyticsTrackerProvider,
        ),
        WebViewViewModel::class.java to WebViewViewModelProvider.create(eventPublisherRepositoryProvider, analyticsTrackerProvider),
        NotificationsViewModel::class.java to Provider {
            // Needs no repository besides the event publisher; the application and resources come
            // from the non-singleton providers.
            NotificationsViewModel(atmApplicationProvider.get(), resourcesProvider.get(), eventPublisherRepositoryProvider.get())
                .also { it.analytics = analyticsTrackerProvider.get() }
        },
        RegistrationViewModel::class.java to Provider {
            // The largest hand-built constructor in the map. The first call creates every
            // repository singleton it names that does not exist yet, including the database and
            // the places helper.
            RegistrationViewModel(
                userRepositoryProvider.get(), questionRepositoryProvider.get(), addressRepositoryProvider.get(),
                resourcesProvider.get(), atmApplicationProvider.get(), databaseProvider.get(), placesAutocompleteHelperProvider.get(),
                referralRepositoryProvider.get(), stockRepositoryProvider.get(), activeExperimentRepositoryProvider.get(),
                eventPublisherRepositoryProvider.get(),
            ).also { it.analytics = analyticsTrackerProvider.get() }
        },
        NotificationDrawerFragmentViewModel::class.java to Provider {
            // Takes only the event publisher; analytics follows through also, as in the other
            // lambdas.
            NotificationDrawerFragmentViewModel(eventPublisherRepositoryProvider.get()).also { it.analytics = analyticsTrackerProvider.get() }
        },
        CalroTraViewModel::class.java to Provider {
            // The only view model that reads calroTraRepositoryProvider directly; the dashboard
            // factories also receive that provider.
            CalroTraViewModel(calroTraRepositoryProvider.get(), appSettingsRepositoryProvider.get(), resourcesProvider.get(), eventPublisherRepositoryProvider.get())
                .also { it.analytics = analyticsTrackerProvider.get() }
        },
        TutorialViewModel::class.java to Provider {
            // Takes only the event publisher, so building it touches just the Apollo client chain.
            TutorialViewModel(eventPublisherRepositoryProvider.get()).also { it.analytics = analyticsTrackerProvider.get() }
        },
        PostRegistrationCompleteLoaderFragmentViewModel::class.java to Provider { PostRegistrationCompleteLoaderFragmentViewModel() },
        InvestKYCViewModel::class.java to Provider {
            // Reads user, stock and address repositories. A new instance is built on each get();
            // whether fragments share one depends on the ViewModelStore they ask.
            InvestKYCViewModel(
                userRepositoryProvider.get(), stockRepositoryProvider.get(), addressRepositoryProvider.get(),
                eventPublisherRepositoryProvider.get(),
            ).also { it.analytics = analyticsTrackerProvider.get() }
        },
        InvestKYCEditAddressViewModel::class.java to Provider {
            // Adds the places helper to the KYC dependencies, for editing an address.
            InvestKYCEditAddressViewModel(
                atmApplicationProvider.get(), userRepositoryProvider.get(), addressRepositoryProvider.get(),
                stockRepositoryProvider.get(), placesAutocompleteHelperProvider.get(), eventPublisherRepositoryProvider.get(),
            ).also { it.analytics = analyticsTrackerProvider.get() }
        },
        InvestKYCCongratsViewModel::class.java to Provider {
            // Takes only the event publisher.
            InvestKYCCongratsViewModel(eventPublisherRepositoryProvider.get()).also { it.analytics = analyticsTrackerProvider.get() }
        },
        PlaidLinkBankViewModel::class.java to PlaidLinkBankViewModelFactory.create(
            bankLinkRepositoryProvider, userRepositoryProvider, bankAccountRepositoryProvider, eventPublisherRepositoryProvider,
            analyticsTrackerProvider,
        ),
        PortfolioFragmentViewModel::class.java to Provider {
            // The only view model that combines the obreRel and balance repositories with stocks.
            PortfolioFragmentViewModel(
                atmApplicationProvider.get(), resourcesProvider.get(), stockRepositoryProvider.get(), balanceRepositoryProvider.get(),
                obreRelRepositoryProvider.get(), activeExperimentRepositoryProvider.get(), eventPublisherRepositoryProvider.get(),
            ).also { it.analytics = analyticsTrackerProvider.get() }
        },
        AccountSettingsViewModel::class.java to Provider {
            // Takes the widest set of repositories in the map; each get() builds a new view model
            // but reuses the same repository singletons.
            AccountSettingsViewModel(
                atmApplicationProvider.get(), resourcesProvider.get(), userRepositoryProvider.get(), addressRepositoryProvider.get(),
                stockRepositoryProvider.get(), bankAccountRepositoryProvider.get(), placesAutocompleteHelperProvider.get(),
                obreRelRepositoryProvider.get(), activeExperimentRepositoryProvider.get(), userStateRepositoryProvider.get(),
                calroTraRepositoryProvider.get(), appSettingsRepositoryProvider.get(), tutorialRepositoryProvider.get(),
                eventPublisherRepositoryProvider.get(),
            ).also { it.analytics = analyticsTrackerProvider.get() }
        },
        ExploreStocksViewModel::class.java to Provider {
            // Needs resources, stocks and the event publisher only.
            ExploreStocksViewModel(resourcesProvider.get(), stockRepositoryProvider.get(), eventPublisherRepositoryProvider.get())
                .also { it.analytics = analyticsTrackerProvider.get() }
        },
        PortfolioTourViewModel::class.java to Provider {
            // Takes the same dependencies, in the same order, as InvestIntroTourViewModel above.
            PortfolioTourViewModel(
                atmApplicationProvider.get(), resourcesProvider.get(), stockRepositoryProvider.get(), balanceRepositoryProvider.get(),
                eventPublisherRepositoryProvider.get(),
            ).also { it.analytics = analyticsTrackerProvider.get() }
        },
        StockExchangeViewModel::class.java to Provider {
            // Here the stock repository comes first and the application second, which differs from
            // most constructors in this map.
            StockExchangeViewModel(stockRepositoryProvider.get(), atmApplicationProvider.get(), eventPublisherRepositoryProvider.get())
                .also { it.analytics = analyticsTrackerProvider.get() }
        },
        StockDetailFragmentViewModel::class.java to Provider {
            // Each get() returns a new instance, built around the shared stock repository.
            StockDetailFragmentViewModel(
                atmApplicationProvider.get(), resourcesProvider.get(), stockRepositoryProvider.get(), eventPublisherRepositoryProvider.get(),
            ).also { it.analytics = analyticsTrackerProvider.get() }
        },
        WalletViewModel::class.java to Provider {
            // The only reader of transactionRepositoryProvider.
            WalletViewModel(
                atmApplicationProvider.get(), resourcesProvider.get(), balanceRepositoryProvider.get(), transactionRepositoryProvider.get(),
                appSettingsRepositoryProvider.get(), stockRepositoryProvider.get(), userRepositoryProvider.get(),
                activeExperimentRepositoryProvider.get(), eventPublisherRepositoryProvider.get(),
            ).also { it.analytics = analyticsTrackerProvider.get() }
        },
        WalletWithdrawFundsViewModel::class.java to Provider {
            // The only reader of paymentRepositoryProvider.
            WalletWithdrawFundsViewModel(
                resourcesProvider.get(), paymentRepositoryProvider.get(), bankAccountRepositoryProvider.get(),
                appSettingsRepositoryProvider.get(), stockRepositoryProvider.get(), eventPublisherRepositoryProvider.get(),
            ).also { it.analytics = analyticsTrackerProvider.get() }
        },
        EditAccountViewModel::class.java to Provider {
            // Resources, user repository, application and event publisher, in that positional
            // order.
            EditAccountViewModel(
                resourcesProvider.get(), userRepositoryProvider.get(), atmApplicationProvider.get(), eventPublisherRepositoryProvider.get(),
            ).also { it.analytics = analyticsTrackerProvider.get() }
        },
        LorneNiaSettingsFragmentViewModel::class.java to Provider {
            // Reads userStateRepositoryProvider, which depends only on the database.
            LorneNiaSettingsFragmentViewModel(
                resourcesProvider.get(), userStateRepositoryProvider.get(), atmApplicationProvider.get(), eventPublisherRepositoryProvider.get(),
            ).also { it.analytics = analyticsTrackerProvider.get() }
        },
        TaldaviaViewModel::class.java to TaldaviaViewModelFactory.create(eventPublisherRepositoryProvider, analyticsTrackerProvider),
    )
    /**
     * Built eagerly from viewModels, so it must stay below the map. Every injector below hands out
     * this one factory, so all screens draw from the same set of providers. mapOf keeps the last
     * value for a repeated key, so a duplicate class in viewModels silently replaces the earlier
     * provider.
     */
    private val viewModelFactory = ViewModelFactory(viewModels)

    // Members injectors of the activities and fragments, by class
    private val injectors: Map<Class<*>, Provider<AndroidInjector.Factory<*>>> = mapOf(
        bind(SplashScreenActivity::class.java, SplashScreenActivityInjector.Builder {
            // Activities that host fragments also receive the dispatcher, so their fragments are
            // injected through this same class map. androidInjector is declared further down, but
            // it is only read when this injector runs, after construction is complete.
            SplashScreenActivityInjector { activity ->
                BaseViewModelFactoryInjector.injectFactory(activity, viewModelFactory)
                activity.dispatchingAndroidInjector = androidInjector
            }
        }),
        bind(LogoutActivity::class.java, LogoutActivityInjector.Builder {
            LogoutActivityInjector { activity ->
                BaseViewModelFactoryInjector.injectFactory(activity, viewModelFactory)
                activity.dispatchingAndroidInjector = androidInjector
                // The only entry that also takes the Apollo client and the database directly; both
                // are the component's singletons.
                activity.apolloClient = apolloClientProvider.get()
                activity.atmDatabase = databaseProvider.get()
            }
        }),
        bind(DashboardActivity::class.java, DashboardActivityInjector.Builder {
            DashboardActivityInjector { activity ->
                BaseViewModelFactoryInjector.injectFactory(activity, viewModelFactory)
                // The dispatcher reaches this activity through DashboardInjector.setInjector
                // rather than through a field write.
                DashboardInjector.setInjector(activity, androidInjector)
            }
        }),
        bind(InfoModalFragment::class.java, InfoModalFragmentInjector.Builder {
            // Fragments that need only a view-model factory get it written straight into their
            // field.
            InfoModalFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(EarnFragment::class.java, EarnFragmentInjector.Builder {
            EarnFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(LandingActivity::class.java, LandingActivityInjector.Builder {
            // This activity gets the factory but no dispatcher.
            LandingActivityInjector { activity -> BaseViewModelFactoryInjector.injectFactory(activity, viewModelFactory) }
        }),
        bind(app.factories.LandingFragment::class.java, LandingFragmentInjector.Builder {
            // The app.factories fragments are filled through their assigners, which overwrite any
            // factory the fragment already holds without checking it.
            LandingFragmentInjector { fragment -> LandingFragmentFactoryAssigner.setFactory(fragment, viewModelFactory) }
        }),
        bind(app.factories.LandingTourFragment::class.java, LandingTourFragmentInjector.Builder {
            LandingTourFragmentInjector { fragment -> LandingTourFragmentFactoryAssigner.setFactory(fragment, viewModelFactory) }
        }),
        bind(app.factories.UnifiedLoginFragment::class.java, UnifiedLoginFragmentInjector.Builder {
            // A plain field write through the assigner. Nothing rejects null, but viewModelFactory
            // here is never null.
            UnifiedLoginFragmentInjector { fragment -> UnifiedLoginFragmentFactoryAssigner.setFactory(fragment, viewModelFactory) }
        }),
        bind(app.factories.LoginVerifyPhoneFragment::class.java, LoginVerifyPhoneFragmentInjector.Builder {
            LoginVerifyPhoneFragmentInjector { fragment -> LoginVerifyPhoneFragmentFactoryAssigner.setFactory(fragment, viewModelFactory) }
        }),
        bind(app.factories.UnifiedPasswordLoginFragment::class.java, UnifiedPasswordLoginFragmentInjector.Builder {
            UnifiedPasswordLoginFragmentInjector { fragment -> UnifiedPasswordLoginFragmentFactoryAssigner.setFactory(fragment, viewModelFactory) }
        }),
        bind(app.factories.LoginFragment2::class.java, LoginStepFragmentInjector.Builder {
            // The map is keyed by fragment class, so the injector's own name plays no part in the
            // lookup.
            LoginStepFragmentInjector { fragment -> LoginFragment2FactoryAssigner.setFactory(fragment, viewModelFactory) }
        }),
        bind(app.factories.LoginFragment::class.java, LoginFragmentInjector.Builder {
            LoginFragmentInjector { fragment -> LoginFragmentFactoryAssigner.setFactory(fragment, viewModelFactory) }
        }),
        bind(app.factories.ForgotPasswordFragment::class.java, ForgotPasswordFragmentInjector.Builder {
            ForgotPasswordFragmentInjector { fragment -> ForgotPasswordFragmentFactoryAssigner.setFactory(fragment, viewModelFactory) }
        }),
        bind(app.factories.ForgotPasswordEmailSentFragment::class.java, ForgotPasswordEmailSentFragmentInjector.Builder {
            ForgotPasswordEmailSentFragmentInjector { fragment -> ForgotPasswordEmailSentFragmentFactoryAssigner.setFactory(fragment, viewModelFactory) }
        }),
        bind(NotificationDrawerFragment::class.java, BrazeFragmentInjector.Builder {
            BrazeFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(BrazeRewardFragment::class.java, BrazeRewardFragmentInjector.Builder {
            BrazeRewardFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(CalroTraFragment::class.java, CalroTraFragmentInjector.Builder {
            CalroTraFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(AlteFenFragment::class.java, AlteFenFragmentInjector.Builder {
            // AlteFenFragment and UpdateDataFragment go through two separate helper objects,
            // ViewModelFactoryInjector and ViewModelFactoryHolderInjector.
            AlteFenFragmentInjector { fragment -> ViewModelFactoryInjector.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(UpdateDataFragment::class.java, UpdateDataFragmentSubcomponent.UpdateDataFragmentSubcomponentBuilder {
            UpdateDataFragmentSubcomponent { fragment -> ViewModelFactoryHolderInjector.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(SignInFragment::class.java, SignInFragmentInjector.Builder {
            SignInFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(RegistrationActivity::class.java, RegistrationActivityInjector.Builder {
            RegistrationActivityInjector { activity ->
                BaseViewModelFactoryInjector.injectFactory(activity, viewModelFactory)
                // RegistrationMembersInjector is the import alias for
                // app.injection.activities.RegistrationActivityInjector. It is separate from
                // app.di2.RegistrationActivityInjector, the injector type used for this entry.
                RegistrationMembersInjector.injectDispatchingAndroidInjector(activity, androidInjector)
            }
        }),
        bind(TutorialActivity::class.java, TutorialActivityInjector.Builder {
            TutorialActivityInjector { activity ->
                BaseViewModelFactoryInjector.injectFactory(activity, viewModelFactory)
                // TutorialMembersInjector is likewise the alias from app.injection.activities; it
                // writes the dispatcher into the activity.
                TutorialMembersInjector.injectDispatchingAndroidInjector(activity, androidInjector)
            }
        }),
        bind(PlaidLinkActivity::class.java, PlaidLinkActivityInjector.Builder {
            PlaidLinkActivityInjector { activity ->
                BaseViewModelFactoryInjector.injectFactory(activity, viewModelFactory)
                activity.dispatchingAndroidInjector = androidInjector
            }
        }),
        bind(PlaidLinkWebActivity::class.java, PlaidLinkWebActivityInjector.Builder {
            PlaidLinkWebActivityInjector { activity ->
                BaseViewModelFactoryInjector.injectFactory(activity, viewModelFactory)
                // In this activity the dispatcher goes into a field named androidInjector; the
                // activities above use dispatchingAndroidInjector or helper calls.
                activity.androidInjector = androidInjector
            }
        }),
        bind(LinkBankFragment::class.java, RegistrationLinkBankFragmentInjector.Builder {
            // The key is app.registration.fragments.LinkBankFragment.
            // features.self_funding.fragments.LinkBankFragment has its own entry further down, and
            // the two do not collide because the keys are different classes.
            RegistrationLinkBankFragmentInjector { fragment -> CardsBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(InvestKycEditAddressFragment::class.java,
            InvestKycEditAddressFragmentSubcomponent.InvestKycEditAddressFragmentSubcomponentBuilder {
                // The factory reaches this fragment through InvestStatsFragmentBinder; what each
                // binder sets is decided by the binder.
                InvestKycEditAddressFragmentSubcomponent { fragment -> InvestStatsFragmentBinder.setViewModelFactory(fragment, viewModelFactory) }
            }),
        bind(WalletFragment::class.java, WalletFragmentSubcomponent.WalletFragmentSubcomponentBuilder {
            // Wallet screens hand the factory to observer binders instead of assigning a field
            // here.
            WalletFragmentSubcomponent { fragment -> TabObserverBinder.bindObserver(fragment, viewModelFactory) }
        }),
        bind(WalletWithdrawFundsFragment::class.java, WalletWithdrawFundsFragmentSubcomponent.WalletWithdrawFundsFragmentSubcomponentBuilder {
            WalletWithdrawFundsFragmentSubcomponent { fragment -> ItemObserverBinder.bindObserver(fragment, viewModelFactory) }
        }),
        bind(WalletTransferConfirmationFragment::class.java,
            WalletTransferConfirmationFragmentSubcomponent.WalletTransferConfirmationFragmentSubcomponentBuilder {
                // The injector sets nothing. It still has to be bound, so that injecting this
                // fragment finds an entry and leaves the fragment as it is.
                WalletTransferConfirmationFragmentSubcomponent { }
            }),
        bind(WebViewActivity::class.java, BaseWebViewActivityInjector.Builder {
            // Only the base view-model factory is injected; no dispatcher.
            BaseWebViewActivityInjector { activity -> BaseViewModelFactoryInjector.injectFactory(activity, viewModelFactory) }
        }),
        bind(SignUpFragment::class.java, SignUpFragmentSubcomponent.SignUpFragmentSubcomponentBuilder {
            // From here down to TutorialPageFragment, registration screens receive the factory
            // through binders from app.registration.fragments, one per fragment.
            SignUpFragmentSubcomponent { fragment -> ProfileBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(PhoneNumberEntryFragment::class.java, PhoneNumberEntryFragmentSubcomponent.PhoneNumberEntryFragmentSubcomponentBuilder {
            PhoneNumberEntryFragmentSubcomponent { fragment -> BudgetBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(VerifyPhoneNumberFragment::class.java, VerifyPhoneNumberFragmentInjector.Builder {
            VerifyPhoneNumberFragmentInjector { fragment -> StatementsBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(ChangePhoneNumberFragment::class.java, ChangePhoneNumberFragmentInjector.Builder {
            ChangePhoneNumberFragmentInjector { fragment -> ReferralBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(VerifyIdentityFragment::class.java, VerifyIdentityFragmentSubcomponent.VerifyIdentityFragmentSubcomponentBuilder {
            VerifyIdentityFragmentSubcomponent { fragment -> LimitsBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(LinkBankRegistrationFragment::class.java, LinkBankRegistrationFragmentInjector.Builder {
            LinkBankRegistrationFragmentInjector { fragment -> BankBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(RegistrationCompleteFragment::class.java, RegistrationCompleteFragmentInjector.Builder {
            RegistrationCompleteFragmentInjector { fragment -> SecurityBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(PostRegistrationCompleteLoaderFragment::class.java,
            PostRegistrationCompleteLoaderFragmentSubcomponent.PostRegistrationCompleteLoaderFragmentSubcomponentBuilder {
                PostRegistrationCompleteLoaderFragmentSubcomponent { fragment -> TaxBinder.setViewModelFactory(fragment, viewModelFactory) }
            }),
        bind(PushNoteRegistrationPermissionFragment::class.java,
            PushNoteRegistrationPermissionFragmentSubcomponent.PushNoteRegistrationPermissionFragmentSubcomponentBuilder {
                PushNoteRegistrationPermissionFragmentSubcomponent { fragment -> PaymentsBinder.setViewModelFactory(fragment, viewModelFactory) }
            }),
        bind(TutorialCarouselFragment::class.java, TutorialCarouselFragmentSubcomponent.TutorialCarouselFragmentSubcomponentBuilder {
            TutorialCarouselFragmentSubcomponent { fragment -> NotificationsBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(TutorialPageFragment::class.java, HomeTabInjector.Builder {
            // TutorialPageFragment is bound through HomeTabInjector and KycBinder; what matters
            // for lookup is the class key.
            HomeTabInjector { fragment -> KycBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(DashboardFragment::class.java, MainDashboardFragmentInjector.Builder {
            // The dashboard fragment gets the same factory as DashboardActivity, so both pull view
            // models from one map.
            MainDashboardFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(HtmlAdWebViewFragment::class.java, BaseActivitySubcomponent.BaseActivitySubcomponentBuilder {
            // StateViewModelFactoryInjector writes the factory into this fragment.
            BaseActivitySubcomponent { fragment -> StateViewModelFactoryInjector.injectFactory(fragment, viewModelFactory) }
        }),
        bind(NotificationsFragment::class.java, NotificationsFragmentInjector.Builder {
            // Both notification fragments get the factory by a direct field write.
            NotificationsFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(NotificationDetailFragment::class.java, NotificationDetailFragmentInjector.Builder {
            NotificationDetailFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(InvestKYCSignificantRoleFragment::class.java, InvestKYCSignificantRoleFragmentInjector.Builder {
            // From here through InvestKycMessageFragment, the invest KYC fragments receive the
            // factory through invest binders, one binder per fragment.
            InvestKYCSignificantRoleFragmentInjector { fragment -> InvestWithdrawFragmentBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(InvestKycReviewApplicationFragment::class.java, InvestKycReviewApplicationFragmentInjector.Builder {
            InvestKycReviewApplicationFragmentInjector { fragment -> InvestTransferFragmentBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(KycEmploymentStatusFragment::class.java, KycEmploymentStatusFragmentSubcomponent.KycEmploymentStatusFragmentSubcomponentBuilder {
            KycEmploymentStatusFragmentSubcomponent { fragment -> InvestNewsFragmentBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(KycVerifySsnFragment::class.java, KycVerifySsnFragmentSubcomponent.KycVerifySsnFragmentSubcomponentBuilder {
            KycVerifySsnFragmentSubcomponent { fragment -> InvestWatchlistFragmentBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(InvestKycCongratsFragment::class.java, InvestKycCongratsFragmentSubcomponent.InvestKycCongratsFragmentSubcomponentBuilder {
            InvestKycCongratsFragmentSubcomponent { fragment -> InvestGoalsFragmentBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(InvestKycMessageFragment::class.java, InvestFragmentInjector.Builder {
            InvestFragmentInjector { fragment -> InvestOrdersFragmentBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(JiraServiceDeskActivity::class.java, JiraServiceDeskActivityInjector.Builder {
            JiraServiceDeskActivityInjector { activity ->
                BaseViewModelFactoryInjector.injectFactory(activity, viewModelFactory)
                // As with the activity near the top of the map, the dispatcher goes into a field
                // named androidInjector.
                activity.androidInjector = androidInjector
            }
        }),
        bind(LicensesFragment::class.java, LicensesFragmentInjector.Builder {
            // The settings fragments from here through AccountStatementsFragment get the factory
            // by a direct field write.
            LicensesFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(LinkedBankAccountFragment::class.java, LinkedBankAccountFragmentInjector.Builder {
            LinkedBankAccountFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(InvestmentStatementsFragment::class.java, InvestmentStatementsFragmentInjector.Builder {
            InvestmentStatementsFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(AccountStatementsFragment::class.java, AccountStatementsFragmentInjector.Builder {
            AccountStatementsFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(CannotBuyStockFragment::class.java, CannotBuyStockFragmentInjector.Builder { CannotBuyStockFragmentInjector { } }),
        bind(ExplainerDialogFragment::class.java, ExplainerDialogFragmentInjector.Builder { ExplainerDialogFragmentInjector { } }),
        bind(OrderReceivedFragment::class.java, OrderReceivedFragmentInjector.Builder {
            // The invest screens receive the factory through binders from app.invest.binding, one
            // binder per fragment.
            OrderReceivedFragmentInjector { fragment -> InvestRiskFragmentBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(PortfolioFragment::class.java, PortfolioFragmentInjector.Builder {
            PortfolioFragmentInjector { fragment -> InvestTradeFragmentBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(ExploreStocksFragment::class.java, ExploreStocksFragmentInjector.Builder {
            ExploreStocksFragmentInjector { fragment -> InvestChartFragmentBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(PortfolioHoldingsFragment::class.java, PortfolioHoldingsFragmentInjector.Builder {
            PortfolioHoldingsFragmentInjector { fragment -> InvestAccountFragmentBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(StockDetailFragment::class.java, StockDetailFragmentSubcomponent.StockDetailFragmentSubcomponentBuilder {
            StockDetailFragmentSubcomponent { fragment -> InvestPortfolioFragmentBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(StockExchangeFragment::class.java, StockExchangeFragmentSubcomponent.StockExchangeFragmentSubcomponentBuilder {
            // The last invest binder entry before the settings edit screens.
            StockExchangeFragmentSubcomponent { fragment -> InvestSettingsFragmentBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(EditAccountItemFragment::class.java, EditAccountItemFragmentInjector.Builder {
            // The settings edit screens get the factory by a direct field write.
            EditAccountItemFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(PhoneVerificationFragment::class.java, PhoneVerificationFragmentInjector.Builder {
            PhoneVerificationFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(PersonalInformationFragment::class.java, PersonalInformationFragmentInjector.Builder {
            PersonalInformationFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(UpdateHomeAddressFragment::class.java, UpdateHomeAddressFragmentInjector.Builder {
            UpdateHomeAddressFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(ObreRelActivity::class.java, ObreRelActivityInjector.Builder {
            // ObreRelActivity gets only the view-model factory.
            ObreRelActivityInjector { activity -> BaseViewModelFactoryInjector.injectFactory(activity, viewModelFactory) }
        }),
        bind(ObreRelIntroFragment::class.java, ObreRelIntroFragmentInjector.Builder {
            // The self_funding fragments each use their own numbered field injector, so they can
            // be changed one at a time.
            ObreRelIntroFragmentInjector { fragment -> ViewModelFactoryFieldInjectorSeven.injectViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(features.self_funding.fragments.LinkBankFragment::class.java, LinkBankFragmentInjector.Builder {
            LinkBankFragmentInjector { fragment -> ViewModelFactoryFieldInjectorSix.injectViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(CashAdvanceWaitListFragment::class.java, CashAdvanceWaitListFragmentInjector.Builder {
            // The cash advance fragments get the factory by a direct field write.
            CashAdvanceWaitListFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(CashAdvanceLinkBankFragment::class.java, CashAdvanceLinkBankFragmentInjector.Builder {
            CashAdvanceLinkBankFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(CashAdvanceBankSelectionFragment::class.java, CashAdvanceBankSelectionFragmentInjector.Builder {
            CashAdvanceBankSelectionFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(AutoDepositFragment::class.java, AutoDepositFragmentInjector.Builder {
            AutoDepositFragmentInjector { fragment -> ViewModelFactoryFieldInjectorOne.injectViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(DepositCardLoadingFragment::class.java, AndroidInjector.Factory {
            // A plain AndroidInjector.Factory: create() receives the fragment and ignores it, and
            // the returned injector acts on the instance passed to inject(). The dispatcher passes
            // the same instance to both calls.
            AndroidInjector { fragment -> ViewModelFactoryFieldInjectorTwo.injectViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(DepositConfirmFragment::class.java, AndroidInjector.Factory {
            AndroidInjector { fragment -> ViewModelFactoryFieldInjectorThree.injectViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(DepositInputFragment::class.java, AndroidInjector.Factory {
            AndroidInjector { fragment -> ViewModelFactoryFieldInjectorFour.injectViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(DepositSuccessFragment::class.java, AndroidInjector.Factory {
            AndroidInjector { fragment -> ViewModelFactoryFieldInjectorFive.injectViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(AccountSettingsFragment::class.java, AccountSettingsFragmentInjector.Builder {
            // The settings screens use the same direct field write as the other settings
            // fragments.
            AccountSettingsFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(LorneNiaSettingsFragment::class.java, LorneNiaSettingsFragmentInjector.Builder {
            LorneNiaSettingsFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(TaldaviaFragment::class.java, TaldaviaFragmentSubcomponent.TaldaviaFragmentSubcomponentBuilder {
            // Bound through a subcomponent builder, though it only sets a field.
            TaldaviaFragmentSubcomponent { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(LorneNiaIntroTourFragment::class.java, LorneNiaIntroTourFragmentInjector.Builder {
            LorneNiaIntroTourFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(LorneNiaPermissionsTutorialFragment::class.java, LorneNiaPermissionsTutorialFragmentInjector.Builder {
            LorneNiaPermissionsTutorialFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(InvestPrimerFragment::class.java, InvestPrimerFragmentSubcomponent.InvestPrimerFragmentSubcomponentBuilder {
            // The last two entries use invest binders for the invest tour screens.
            InvestPrimerFragmentSubcomponent { fragment -> InvestHistoryFragmentBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
        bind(InvestIntroTourFragment::class.java, InvestIntroTourFragmentSubcomponent.InvestIntroTourFragmentSubcomponentBuilder {
            InvestIntroTourFragmentSubcomponent { fragment -> InvestDetailFragmentBinder.setViewModelFactory(fragment, viewModelFactory) }
        }),
    )

    /**
     * Built eagerly from injectors, so it must follow the map. The string-keyed map is empty, so
     * class keys are the only lookup. Lookup uses an object's exact runtime class, so a subclass
     * of a bound fragment needs its own entry, and an unbound class makes inject() throw
     * IllegalArgumentException.
     */
    private val androidInjector: DispatchingAndroidInjector<Any> =
        DispatchingAndroidInjector_Factory.newInstance(injectors, emptyMap())

    /**
     * Must run before any activity asks to be injected, because activities reach their injector
     * through the application. Each get() here builds its singleton on the first call, and later
     * callers share that instance.
     */
    override fun inject(application: ATMApplication) {
        // Gives the application the same dispatcher that the activities above receive.
        ATMApplicationMembersInjector.injectActivityInjector(application, androidInjector)
        // The session manager slot receives the instance from advertisingIdRepositoryProvider, the
        // same singleton that the network interceptor factory was given.
        ATMApplicationMembersInjector.injectSessionManager(application, advertisingIdRepositoryProvider.get())
        // The same app settings repository instance that the view models receive.
        ATMApplicationMembersInjector.injectAppSettings(application, appSettingsRepositoryProvider.get())
        // The database instance handed over here is the one every repository uses.
        ATMApplicationMembersInjector.injectDatabase(application, databaseProvider.get())
    }

    /**
     * Pairs a class with its factory. The shared T makes the compiler reject a factory for a
     * different class. The Provider returns the same factory object on every get(), and the Pair's
     * types fit the injectors map.
     */
    private fun <T> bind(type: Class<T>, factory: AndroidInjector.Factory<T>): Pair<Class<*>, Provider<AndroidInjector.Factory<*>>> =
        type to Provider { factory }
}
