/*
 * Dagger factory for TaldaviaViewModel: get builds the view model through newInstance from an
 * EventPublisherRepository, then hands an AnalyticsTracker to EventPublisherInjector before
 * returning it. newInstance alone gives a view model with no tracker set.
 */
package app.taldavia.di;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import app.common.viewmodel.EventPublisherInjector;

import com.atm.atm.features.taldavia.viewmodels.TaldaviaViewModel;

import javax.inject.Provider;

/**
 * Builds a TaldaviaViewModel; both providers are asked for a value on every call.
 */
public final class TaldaviaViewModelFactory implements dagger.internal.Factory<TaldaviaViewModel> {
    /**
     * Holds the EventPublisherRepository provider, whose value is the view model's only
     * constructor argument.
     */
    private final Provider<EventPublisherRepository> viewModelProvider;
    private final Provider<AnalyticsTracker> eventsProvider;

    public TaldaviaViewModelFactory(Provider<EventPublisherRepository> eventPublisherRepositoryProvider, Provider<AnalyticsTracker> eventsProvider) {
        this.viewModelProvider = eventPublisherRepositoryProvider;
        this.eventsProvider = eventsProvider;
    }

    @Override
    public TaldaviaViewModel get() {
        TaldaviaViewModel instance = newInstance(this.viewModelProvider.get());
        // Runs after construction, so the tracker is attached only once the instance exists.
        EventPublisherInjector.injectEventPublisher(instance, this.eventsProvider.get());
        return instance;
    }

    /**
     * The second parameter is the AnalyticsTracker provider, passed through to the constructor as
     * eventsProvider.
     */
    public static TaldaviaViewModelFactory create(Provider<EventPublisherRepository> eventPublisherRepositoryProvider, Provider<AnalyticsTracker> eventObserverRepositoryProvider) {
        return new TaldaviaViewModelFactory(eventPublisherRepositoryProvider, eventObserverRepositoryProvider);
    }

    public static TaldaviaViewModel newInstance(EventPublisherRepository eventPublisherRepository) {
        return new TaldaviaViewModel(eventPublisherRepository);
    }
}
