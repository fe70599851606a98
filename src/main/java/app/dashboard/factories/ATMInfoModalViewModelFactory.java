/*
 * Builds ATMInfoModalViewModel instances for Dagger. get() takes one value from each of the first
 * four providers and builds the view model through newInstance. It then passes the tracker from
 * the fifth provider to EventPublisherInjector, so the event publisher is set after construction
 * and before the view model is returned.
 */
package app.dashboard.factories;

import android.content.res.Resources;

import com.atm.atm.application.ATMApplication;
import com.atm.atm.features.dashboard.viewmodels.ATMInfoModalViewModel;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import javax.inject.Provider;

import app.data.ReferralRepository;

import app.common.viewmodel.EventPublisherInjector;

public final class ATMInfoModalViewModelFactory implements dagger.internal.Factory<ATMInfoModalViewModel> {
    private final Provider<ATMApplication> applicationProvider;
    private final Provider<Resources> resourcesProvider;
    /**
     * The name does not match the type: this field holds the ReferralRepository provider, which is
     * the third constructor argument.
     */
    private final Provider<ReferralRepository> sessionManagerProvider;
    private final Provider<EventPublisherRepository> repositoryProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;

    public ATMInfoModalViewModelFactory(Provider<ATMApplication> provider, Provider<Resources> provider2, Provider<ReferralRepository> provider3, Provider<EventPublisherRepository> provider4, Provider<AnalyticsTracker> provider5) {
        this.applicationProvider = provider;
        this.resourcesProvider = provider2;
        this.sessionManagerProvider = provider3;
        this.repositoryProvider = provider4;
        this.analyticsProvider = provider5;
    }

    @Override
    public final ATMInfoModalViewModel get() {
        // Every call asks each provider again, so whether view models share repository instances
        // is decided by the providers, not by this factory.
        ATMInfoModalViewModel viewModel = newInstance(this.applicationProvider.get(), this.resourcesProvider.get(), this.sessionManagerProvider.get(), this.repositoryProvider.get());
        EventPublisherInjector.injectEventPublisher(viewModel, this.analyticsProvider.get());
        return viewModel;
    }

    /**
     * Same as calling the constructor; the five providers must come in the order of the
     * constructor parameters.
     */
    public static ATMInfoModalViewModelFactory create(Provider<ATMApplication> provider, Provider<Resources> provider2, Provider<ReferralRepository> provider3, Provider<EventPublisherRepository> provider4, Provider<AnalyticsTracker> provider5) {
        return new ATMInfoModalViewModelFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Builds the view model without the event publisher step that get() adds, so a view model made
     * here has no publisher set by this factory.
     */
    public static ATMInfoModalViewModel newInstance(ATMApplication application, Resources resources, ReferralRepository referralRepository, EventPublisherRepository eventPublisherRepository) {
        return new ATMInfoModalViewModel(application, resources, referralRepository, eventPublisherRepository);
    }
}
