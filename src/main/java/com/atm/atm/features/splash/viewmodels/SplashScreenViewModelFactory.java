/*
 * Dagger factory that supplies SplashScreenViewModel instances. It holds four providers and calls
 * none of them until get() runs. get() builds the model from the user, app version and event
 * publisher providers, then passes the analytics tracker to EventPublisherInjector before
 * returning the model. create() is a static route to the same constructor.
 */
package com.atm.atm.features.splash.viewmodels;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;
import app.common.viewmodel.EventPublisherInjector;
import app.version.AppVersionRepository;
import com.atm.atm.shared.data.repository.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() builds a new view model; the tracker is injected after construction because it is
 * not a constructor argument.
 */
public final class SplashScreenViewModelFactory implements Factory<SplashScreenViewModel> {
    /**
     * The providers are stored rather than their values, so each get() asks them again; whether
     * that returns a shared instance depends on each provider's own scope.
     */
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<AppVersionRepository> appVersionRepositoryProvider;
    private final Provider<EventPublisherRepository> eventPublisherRepositoryProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;

    /**
     * Only stores the providers; no dependency is resolved here.
     */
    public SplashScreenViewModelFactory(Provider<UserRepository> userRepositoryProvider, Provider<AppVersionRepository> appVersionRepositoryProvider, Provider<EventPublisherRepository> eventPublisherRepositoryProvider, Provider<AnalyticsTracker> analyticsProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.appVersionRepositoryProvider = appVersionRepositoryProvider;
        this.eventPublisherRepositoryProvider = eventPublisherRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public SplashScreenViewModel get() {
        SplashScreenViewModel model = new SplashScreenViewModel(userRepositoryProvider.get(), appVersionRepositoryProvider.get(), eventPublisherRepositoryProvider.get());
        // This runs after the constructor, so the tracker is not set by this call while the
        // model's constructor and init blocks execute.
        EventPublisherInjector.injectEventPublisher(model, analyticsProvider.get());
        return model;
    }

    /**
     * Takes the same four providers in the same order as the constructor.
     */
    public static SplashScreenViewModelFactory create(Provider<UserRepository> userRepositoryProvider, Provider<AppVersionRepository> appVersionRepositoryProvider, Provider<EventPublisherRepository> eventPublisherRepositoryProvider, Provider<AnalyticsTracker> analyticsProvider) {
        return new SplashScreenViewModelFactory(userRepositoryProvider, appVersionRepositoryProvider, eventPublisherRepositoryProvider, analyticsProvider);
    }
}
