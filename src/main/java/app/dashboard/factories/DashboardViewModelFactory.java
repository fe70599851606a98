package app.dashboard.factories;

import android.content.res.Resources;

import com.atm.atm.application.ATMApplication;
import com.atm.atm.features.dashboard.viewmodels.DashboardViewModel;
import com.atm.atm.shared.data.repository.UserRepository;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import app.di.DiFactory;

import pq.a_2;

import app.data.ActiveExperimentRepository;
import app.data.ReferralRepository;
import app.data.AdvertisingIdRepository;
import app.data.FeatureOptInsRepository;
import app.data.UserStateRepository;
import app.data.AppSettingsRepository;

import app.common.viewmodel.EventPublisherInjector;

import app.invest.repository.StockRepository;

import tutorial.repository.TutorialRepository;

/**
 * Field names do not describe their types: navigatorProvider holds StockRepository and
 * sessionProvider holds EventPublisherRepository. Go by the type when changing the wiring. Each
 * get() call builds a new view model.
 */
public final class DashboardViewModelFactory implements yo.d_2<DashboardViewModel> {
    private final a_2<ATMApplication> applicationProvider;
    private final a_2<Resources> resourcesProvider;
    private final a_2<StockRepository> navigatorProvider;
    private final a_2<UserRepository> repositoryProvider;
    private final a_2<ActiveExperimentRepository> configProvider;
    private final a_2<UserStateRepository> balanceProvider;
    private final a_2<ReferralRepository> sessionManagerProvider;
    private final a_2<DiFactory> cashAdvanceProvider;
    private final a_2<TutorialRepository> settingsProvider;
    private final a_2<FeatureOptInsRepository> cardProvider;
    private final a_2<AppSettingsRepository> userProvider;
    private final a_2<AdvertisingIdRepository> accountProvider;
    private final a_2<EventPublisherRepository> sessionProvider;
    private final a_2<AnalyticsTracker> analyticsProvider;

    /**
     * Parameters map to fields in declaration order, one to one. The analytics provider,
     * provider14, is kept apart from the constructor arguments and used only for post-construction
     * injection.
     */
    public DashboardViewModelFactory(a_2<ATMApplication> provider, a_2<Resources> provider2, a_2<StockRepository> provider3, a_2<UserRepository> provider4, a_2<ActiveExperimentRepository> provider5, a_2<UserStateRepository> provider6, a_2<ReferralRepository> provider7, a_2<DiFactory> provider8, a_2<TutorialRepository> provider9, a_2<FeatureOptInsRepository> provider10, a_2<AppSettingsRepository> provider11, a_2<AdvertisingIdRepository> provider12, a_2<EventPublisherRepository> provider13, a_2<AnalyticsTracker> provider14) {
        this.applicationProvider = provider;
        this.resourcesProvider = provider2;
        this.navigatorProvider = provider3;
        this.repositoryProvider = provider4;
        this.configProvider = provider5;
        this.balanceProvider = provider6;
        this.sessionManagerProvider = provider7;
        this.cashAdvanceProvider = provider8;
        this.settingsProvider = provider9;
        this.cardProvider = provider10;
        this.userProvider = provider11;
        this.accountProvider = provider12;
        this.sessionProvider = provider13;
        this.analyticsProvider = provider14;
    }

    @Override
    public final DashboardViewModel get() {
        // Arguments must follow newInstance's parameter order. Every type here is distinct, so a
        // misordered argument fails to compile rather than silently swapping dependencies.
        DashboardViewModel viewModel = newInstance(this.applicationProvider.get(), this.resourcesProvider.get(), this.navigatorProvider.get(), this.repositoryProvider.get(), this.configProvider.get(), this.balanceProvider.get(), this.sessionManagerProvider.get(), this.cashAdvanceProvider.get(), this.settingsProvider.get(), this.cardProvider.get(), this.userProvider.get(), this.accountProvider.get(), this.sessionProvider.get());
        // The tracker is set after construction, so the view model must not touch it inside its
        // constructor.
        EventPublisherInjector.injectEventPublisher(viewModel, this.analyticsProvider.get());
        return viewModel;
    }

    public static DashboardViewModelFactory create(a_2<ATMApplication> provider, a_2<Resources> provider2, a_2<StockRepository> provider3, a_2<UserRepository> provider4, a_2<ActiveExperimentRepository> provider5, a_2<UserStateRepository> provider6, a_2<ReferralRepository> provider7, a_2<DiFactory> provider8, a_2<TutorialRepository> provider9, a_2<FeatureOptInsRepository> provider10, a_2<AppSettingsRepository> provider11, a_2<AdvertisingIdRepository> provider12, a_2<EventPublisherRepository> provider13, a_2<AnalyticsTracker> provider14) {
        return new DashboardViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14);
    }

    /**
     * Creates the view model without the event publisher; a caller using this directly must inject
     * the tracker afterwards.
     */
    public static DashboardViewModel newInstance(ATMApplication application, Resources resources, StockRepository stockRepository, UserRepository userRepository, ActiveExperimentRepository activeExperimentRepository, UserStateRepository userStateRepository, ReferralRepository referralRepository, DiFactory diFactory, TutorialRepository tutorialRepository, FeatureOptInsRepository featureOptInsRepository, AppSettingsRepository appSettingsRepository, AdvertisingIdRepository advertisingIdRepository, EventPublisherRepository eventPublisherRepository) {
        return new DashboardViewModel(application, resources, stockRepository, userRepository, activeExperimentRepository, userStateRepository, referralRepository, diFactory, tutorialRepository, featureOptInsRepository, appSettingsRepository, advertisingIdRepository, eventPublisherRepository);
    }
}
