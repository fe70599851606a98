package app.taldavia.di;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import app.common.viewmodel.EventPublisherInjector;

import com.atm.atm.features.taldavia.viewmodels.TaldaviaViewModel;

import yo.d_2;

/**
 * Builds a TaldaviaViewModel; both providers are asked for a value on every call.
 */
public final class TaldaviaViewModelFactory implements d_2<TaldaviaViewModel> {
    /**
     * Despite its name, this holds the EventPublisherRepository provider.
     */
    private final pq.a_2<EventPublisherRepository> viewModelProvider;
    private final pq.a_2<AnalyticsTracker> eventsProvider;

    public TaldaviaViewModelFactory(pq.a_2<EventPublisherRepository> eventPublisherRepositoryProvider, pq.a_2<AnalyticsTracker> eventsProvider) {
        this.viewModelProvider = eventPublisherRepositoryProvider;
        this.eventsProvider = eventsProvider;
    }

    /**
     * Returns a new view model on each call, with the event publisher injected after construction.
     */
    @Override
    public TaldaviaViewModel get() {
        TaldaviaViewModel instance = newInstance(this.viewModelProvider.get());
        EventPublisherInjector.injectEventPublisher(instance, this.eventsProvider.get());
        return instance;
    }

    public static TaldaviaViewModelFactory create(pq.a_2<EventPublisherRepository> eventPublisherRepositoryProvider, pq.a_2<AnalyticsTracker> eventObserverRepositoryProvider) {
        return new TaldaviaViewModelFactory(eventPublisherRepositoryProvider, eventObserverRepositoryProvider);
    }

    /**
     * Skips event publisher injection.
     */
    public static TaldaviaViewModel newInstance(EventPublisherRepository eventPublisherRepository) {
        return new TaldaviaViewModel(eventPublisherRepository);
    }
}
