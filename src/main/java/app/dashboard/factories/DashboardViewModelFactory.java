/*
 * Builds DashboardViewModel instances for Dagger from fourteen providers. get() takes one value
 * from each of the first thirteen and builds the view model through newInstance. It then hands the
 * analytics tracker from the last provider to EventPublisherInjector, so the event publisher is
 * set only after construction. The field names do not describe their types. The fields are
 * declared and assigned in the same order as the constructor parameters, though. Every provider
 * has a distinct type, so passing one in the wrong slot fails to compile instead of silently
 * miswiring.
 */
package app.dashboard.factories;

import android.content.res.Resources;

import com.atm.atm.application.ATMApplication;
import com.atm.atm.features.dashboard.viewmodels.DashboardViewModel;
import com.atm.atm.shared.data.repository.UserRepository;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import strengthdata.CalroTraRepository;

import javax.inject.Provider;

import app.data.ActiveExperimentRepository;
import app.data.ReferralRepository;
import app.data.AdvertisingIdRepository;
import app.data.FeatureOptInsRepository;
import app.data.UserStateRepository;
import app.data.AppSettingsRepository;

import app.common.viewmodel.EventPublisherInjector;

import app.invest.repository.StockRepository;

import tutorial.repository.TutorialRepository;

public final class DashboardViewModelFactory implements dagger.internal.Factory<DashboardViewModel> {
    private final Provider<ATMApplication> applicationProvider;
    private final Provider<Resources> resourcesProvider;
    /**
     * Holds the StockRepository provider, despite its name.
     */
    private final Provider<StockRepository> navigatorProvider;
    private final Provider<UserRepository> repositoryProvider;
    private final Provider<ActiveExperimentRepository> configProvider;
    private final Provider<UserStateRepository> balanceProvider;
    private final Provider<ReferralRepository> sessionManagerProvider;
    /**
     * Holds the CalroTraRepository provider, whose value get() passes as the diFactory argument of
     * newInstance.
     */
    private final Provider<CalroTraRepository> cashAdvanceProvider;
    private final Provider<TutorialRepository> settingsProvider;
    /**
     * Holds the FeatureOptInsRepository provider; the next two fields hold the
     * AppSettingsRepository and AdvertisingIdRepository providers, and the field after them holds
     * the EventPublisherRepository provider.
     */
    private final Provider<FeatureOptInsRepository> cardProvider;
    private final Provider<AppSettingsRepository> userProvider;
    private final Provider<AdvertisingIdRepository> accountProvider;
    private final Provider<EventPublisherRepository> sessionProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;

    /**
     * Each providerN is stored in the field declared at the same position, so the third parameter,
     * the StockRepository provider, ends up in navigatorProvider.
     */
    public DashboardViewModelFactory(Provider<ATMApplication> provider, Provider<Resources> provider2, Provider<StockRepository> provider3, Provider<UserRepository> provider4, Provider<ActiveExperimentRepository> provider5, Provider<UserStateRepository> provider6, Provider<ReferralRepository> provider7, Provider<CalroTraRepository> provider8, Provider<TutorialRepository> provider9, Provider<FeatureOptInsRepository> provider10, Provider<AppSettingsRepository> provider11, Provider<AdvertisingIdRepository> provider12, Provider<EventPublisherRepository> provider13, Provider<AnalyticsTracker> provider14) {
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
        // Each provider is asked again on every call, so whether two view models share a
        // repository depends on the provider's scope. The argument order matches the field order
        // and the newInstance parameters.
        DashboardViewModel viewModel = newInstance(this.applicationProvider.get(), this.resourcesProvider.get(), this.navigatorProvider.get(), this.repositoryProvider.get(), this.configProvider.get(), this.balanceProvider.get(), this.sessionManagerProvider.get(), this.cashAdvanceProvider.get(), this.settingsProvider.get(), this.cardProvider.get(), this.userProvider.get(), this.accountProvider.get(), this.sessionProvider.get());
        // Injecting after the constructor returns means nothing in DashboardViewModel's
        // constructor can see the event publisher.
        EventPublisherInjector.injectEventPublisher(viewModel, this.analyticsProvider.get());
        return viewModel;
    }

    /**
     * Same as calling the constructor; the fourteen providers must follow its parameter order.
     */
    public static DashboardViewModelFactory create(Provider<ATMApplication> provider, Provider<Resources> provider2, Provider<StockRepository> provider3, Provider<UserRepository> provider4, Provider<ActiveExperimentRepository> provider5, Provider<UserStateRepository> provider6, Provider<ReferralRepository> provider7, Provider<CalroTraRepository> provider8, Provider<TutorialRepository> provider9, Provider<FeatureOptInsRepository> provider10, Provider<AppSettingsRepository> provider11, Provider<AdvertisingIdRepository> provider12, Provider<EventPublisherRepository> provider13, Provider<AnalyticsTracker> provider14) {
        return new DashboardViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14);
    }

    /**
     * Builds the view model from already-resolved dependencies and skips the event publisher
     * injection that get() performs.
     */
    public static DashboardViewModel newInstance(ATMApplication application, Resources resources, StockRepository stockRepository, UserRepository userRepository, ActiveExperimentRepository activeExperimentRepository, UserStateRepository userStateRepository, ReferralRepository referralRepository, CalroTraRepository diFactory, TutorialRepository tutorialRepository, FeatureOptInsRepository featureOptInsRepository, AppSettingsRepository appSettingsRepository, AdvertisingIdRepository advertisingIdRepository, EventPublisherRepository eventPublisherRepository) {
        return new DashboardViewModel(application, resources, stockRepository, userRepository, activeExperimentRepository, userStateRepository, referralRepository, diFactory, tutorialRepository, featureOptInsRepository, appSettingsRepository, advertisingIdRepository, eventPublisherRepository);
    }
}
