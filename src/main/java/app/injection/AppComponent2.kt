package app.injection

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
import app.factories.FactoryAssigner1
import app.factories.FactoryAssigner2
import app.factories.FactoryAssigner3
import app.factories.FactoryAssigner4
import app.factories.FactoryAssigner5
import app.factories.FactoryAssigner6
import app.factories.FactoryAssigner7
import app.factories.FactoryAssigner8
import app.factories.FactoryAssigner9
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
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import javax.inject.Provider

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

    class Builder {
        private var application: Application? = null

        fun application(application: Application): Builder = apply { this.application = application }

        fun build(): AppComponent2 = AppComponent2(checkNotNull(application) { "application must be set" })
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    private val appModule = AppModule2()
    private val networkModule = NetworkModule()

    // Application and Android pieces
    private val applicationProvider: Provider<Application> = InstanceFactory.create(application)
    private val atmApplicationProvider = ATMApplicationProviderFactory.create(appModule, applicationProvider)
    private val contextProvider = ContextProvider.create(appModule, applicationProvider)
    private val resourcesProvider = ResourcesProviderFactory.create(appModule, applicationProvider)
    private val databaseProvider = DoubleCheck.provider(DatabaseProvider.create(appModule, applicationProvider))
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
    private val apolloClientProvider =
        DoubleCheck.provider(ApiServiceProviderFactory.create(networkModule, atmApplicationProvider, okHttpClientProvider))

    // Repositories
    private val eventPublisherRepositoryProvider: Provider<EventPublisherRepository> =
        DoubleCheck.provider(Provider { EventPublisherRepository(apolloClientProvider.get()) })
    private val appVersionRepositoryProvider: Provider<AppVersionRepository> =
        DoubleCheck.provider(Provider { AppVersionRepository(apolloClientProvider.get()) })
    private val appSettingsRepositoryProvider =
        DoubleCheck.provider(StoreDatabaseFactory.create(apolloClientProvider, databaseProvider))
    private val addressRepositoryProvider = DoubleCheck.provider(DatabaseBackedFactory.create(databaseProvider, apolloClientProvider))
    private val userRepositoryProvider = DoubleCheck.provider(
        RepositoryImplFactory.create(atmApplicationProvider, databaseProvider, addressRepositoryProvider, apolloClientProvider),
    )
    private val questionRepositoryProvider: Provider<QuestionRepository> =
        DoubleCheck.provider(Provider { QuestionRepository(apolloClientProvider.get()) })
    private val bankAccountRepositoryProvider =
        DoubleCheck.provider(RepositoryProviderFactory.create(apolloClientProvider, databaseProvider))
    private val stockRepositoryProvider: Provider<StockRepository> =
        DoubleCheck.provider(Provider { StockRepository(apolloClientProvider.get(), databaseProvider.get()) })
    private val activeExperimentRepositoryProvider =
        DoubleCheck.provider(DatabaseStoreFactory.create(databaseProvider, apolloClientProvider))
    private val referralRepositoryProvider = DoubleCheck.provider(SingleStoreFactory.create(apolloClientProvider))
    private val partnerBidRepositoryProvider: Provider<PartnerBidRepository> =
        DoubleCheck.provider(Provider { PartnerBidRepository(apolloClientProvider.get()) })

    // View models
    private val viewModels: Map<Class<out ViewModel>, Provider<out ViewModel>> = mapOf(
        EventPublisherViewModel::class.java to Provider {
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
        ATMInfoModalViewModel::class.java to ATMInfoModalViewModelFactory.create(
            atmApplicationProvider, resourcesProvider, referralRepositoryProvider, eventPublisherRepositoryProvider,
            analyticsTrackerProvider,
        ),
        EarnViewModel::class.java to Provider {
            EarnViewModel(
                atmApplicationProvider.get(), resourcesProvider.get(), appSettingsRepositoryProvider.get(),
                userRepositoryProvider.get(), questionRepositoryProvider.get(), eventPublisherRepositoryProvider.get(),
                partnerBidRepositoryProvider.get(),
            ).also { it.analytics = analyticsTrackerProvider.get() }
        },
    )
    private val viewModelFactory = ViewModelFactory(viewModels)

    // Members injectors of the activities and fragments, by class
    private val injectors: Map<Class<*>, Provider<AndroidInjector.Factory<*>>> = mapOf(
        bind(SplashScreenActivity::class.java, SplashScreenActivityInjector.Builder {
            SplashScreenActivityInjector { activity ->
                BaseViewModelFactoryInjector.injectFactory(activity, viewModelFactory)
                activity.dispatchingAndroidInjector = androidInjector
            }
        }),
        bind(LogoutActivity::class.java, LogoutActivityInjector.Builder {
            LogoutActivityInjector { activity ->
                BaseViewModelFactoryInjector.injectFactory(activity, viewModelFactory)
                activity.dispatchingAndroidInjector = androidInjector
                activity.apolloClient = apolloClientProvider.get()
                activity.atmDatabase = databaseProvider.get()
            }
        }),
        bind(DashboardActivity::class.java, DashboardActivityInjector.Builder {
            DashboardActivityInjector { activity ->
                BaseViewModelFactoryInjector.injectFactory(activity, viewModelFactory)
                DashboardInjector.setInjector(activity, androidInjector)
            }
        }),
        bind(InfoModalFragment::class.java, InfoModalFragmentInjector.Builder {
            InfoModalFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(EarnFragment::class.java, EarnFragmentInjector.Builder {
            EarnFragmentInjector { fragment -> fragment.viewModelFactory = viewModelFactory }
        }),
        bind(LandingActivity::class.java, LandingActivityInjector.Builder {
            LandingActivityInjector { activity -> BaseViewModelFactoryInjector.injectFactory(activity, viewModelFactory) }
        }),
        bind(app.factories.LandingFragment::class.java, LandingFragmentInjector.Builder {
            LandingFragmentInjector { fragment -> FactoryAssigner6.setFactory(fragment, viewModelFactory) }
        }),
        bind(app.factories.LandingTourFragment::class.java, LandingTourFragmentInjector.Builder {
            LandingTourFragmentInjector { fragment -> FactoryAssigner8.setFactory(fragment, viewModelFactory) }
        }),
        bind(app.factories.UnifiedLoginFragment::class.java, UnifiedLoginFragmentInjector.Builder {
            UnifiedLoginFragmentInjector { fragment -> FactoryAssigner7.setFactory(fragment, viewModelFactory) }
        }),
        bind(app.factories.LoginVerifyPhoneFragment::class.java, LoginVerifyPhoneFragmentInjector.Builder {
            LoginVerifyPhoneFragmentInjector { fragment -> FactoryAssigner1.setFactory(fragment, viewModelFactory) }
        }),
        bind(app.factories.UnifiedPasswordLoginFragment::class.java, UnifiedPasswordLoginFragmentInjector.Builder {
            UnifiedPasswordLoginFragmentInjector { fragment -> FactoryAssigner9.setFactory(fragment, viewModelFactory) }
        }),
        bind(app.factories.LoginFragment2::class.java, LoginStepFragmentInjector.Builder {
            LoginStepFragmentInjector { fragment -> FactoryAssigner5.setFactory(fragment, viewModelFactory) }
        }),
        bind(app.factories.LoginFragment::class.java, LoginFragmentInjector.Builder {
            LoginFragmentInjector { fragment -> FactoryAssigner2.setFactory(fragment, viewModelFactory) }
        }),
        bind(app.factories.ForgotPasswordFragment::class.java, ForgotPasswordFragmentInjector.Builder {
            ForgotPasswordFragmentInjector { fragment -> FactoryAssigner4.setFactory(fragment, viewModelFactory) }
        }),
        bind(app.factories.ForgotPasswordEmailSentFragment::class.java, ForgotPasswordEmailSentFragmentInjector.Builder {
            ForgotPasswordEmailSentFragmentInjector { fragment -> FactoryAssigner3.setFactory(fragment, viewModelFactory) }
        }),
    )

    private val androidInjector: DispatchingAndroidInjector<Any> =
        DispatchingAndroidInjector_Factory.newInstance(injectors, emptyMap())

    override fun inject(application: ATMApplication) {
        ATMApplicationMembersInjector.injectActivityInjector(application, androidInjector)
        ATMApplicationMembersInjector.injectSessionManager(application, advertisingIdRepositoryProvider.get())
        ATMApplicationMembersInjector.injectAppSettings(application, appSettingsRepositoryProvider.get())
        ATMApplicationMembersInjector.injectDatabase(application, databaseProvider.get())
    }

    private fun <T> bind(type: Class<T>, factory: AndroidInjector.Factory<T>): Pair<Class<*>, Provider<AndroidInjector.Factory<*>>> =
        type to Provider { factory }
}
