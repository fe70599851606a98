/*
 * Dagger factory for CashAdvanceWaitListViewModel. get resolves Resources, a
 * FeatureOptInsRepository and an EventPublisherRepository and builds the view model through
 * newInstance. It then injects an AnalyticsTracker through EventPublisherInjector. Each call
 * resolves every provider again and returns a new instance.
 */
package app.cashadvance.di;

import android.content.res.Resources;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import app.common.viewmodel.EventPublisherInjector;
import app.data.FeatureOptInsRepository;

import com.atm.atm.features.cash_advance.viewmodels.CashAdvanceWaitListViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CashAdvanceWaitListViewModelFactory implements Factory<CashAdvanceWaitListViewModel> {
    private final Provider<EventPublisherRepository> repositoryProvider;
    /**
     * Supplies the FeatureOptInsRepository that becomes the second constructor argument.
     */
    private final Provider<FeatureOptInsRepository> dataProvider;
    private final Provider<AnalyticsTracker> eventsProvider;
    private final Provider<Resources> resourcesProvider;

    /**
     * Resources come first here, unlike the intro factory where the bank account provider leads;
     * create uses this same order.
     */
    public CashAdvanceWaitListViewModelFactory(Provider<Resources> resourcesProvider, Provider<FeatureOptInsRepository> featureOptInsRepositoryProvider, Provider<EventPublisherRepository> eventPublisherRepositoryProvider, Provider<AnalyticsTracker> eventsProvider) {
        this.resourcesProvider = resourcesProvider;
        this.dataProvider = featureOptInsRepositoryProvider;
        this.repositoryProvider = eventPublisherRepositoryProvider;
        this.eventsProvider = eventsProvider;
    }

    @Override
    public CashAdvanceWaitListViewModel get() {
        // Argument order matches the view model constructor: resources, opt-ins repository, event
        // publisher repository.
        CashAdvanceWaitListViewModel instance = newInstance(this.resourcesProvider.get(), this.dataProvider.get(), this.repositoryProvider.get());
        // Injection runs after construction, so the tracker is attached only once the instance
        // exists.
        EventPublisherInjector.injectEventPublisher(instance, this.eventsProvider.get());
        return instance;
    }

    public static CashAdvanceWaitListViewModelFactory create(Provider<Resources> resourcesProvider, Provider<FeatureOptInsRepository> featureOptInsRepositoryProvider, Provider<EventPublisherRepository> eventPublisherRepositoryProvider, Provider<AnalyticsTracker> eventsProvider) {
        return new CashAdvanceWaitListViewModelFactory(resourcesProvider, featureOptInsRepositoryProvider, eventPublisherRepositoryProvider, eventsProvider);
    }

    /**
     * Returns a view model with no tracker injected; only get adds it.
     */
    public static CashAdvanceWaitListViewModel newInstance(Resources resources, FeatureOptInsRepository featureOptInsRepository, EventPublisherRepository eventPublisherRepository) {
        return new CashAdvanceWaitListViewModel(resources, featureOptInsRepository, eventPublisherRepository);
    }
}
