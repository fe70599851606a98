package app.cashadvance.di;

import android.content.res.Resources;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import app.banklink.repository.CashAdvanceRepository;
import app.common.viewmodel.EventPublisherInjector;

import com.atm.atm.features.cash_advance.viewmodels.CashAdvanceIntroViewModel;

import yo.d_2;

/**
 * Builds a CashAdvanceIntroViewModel from four providers, each asked for a value on every call.
 */
public final class CashAdvanceIntroViewModelFactory implements d_2<CashAdvanceIntroViewModel> {
    private final pq.a_2<EventPublisherRepository> repositoryProvider;
    /**
     * Holds the CashAdvanceRepository provider, given as the first constructor argument.
     */
    private final pq.a_2<CashAdvanceRepository> stateProvider;
    private final pq.a_2<AnalyticsTracker> eventsProvider;
    private final pq.a_2<Resources> resourcesProvider;

    public CashAdvanceIntroViewModelFactory(pq.a_2<CashAdvanceRepository> cashAdvanceRepositoryProvider, pq.a_2<Resources> resourcesProvider, pq.a_2<EventPublisherRepository> eventPublisherRepositoryProvider, pq.a_2<AnalyticsTracker> eventsProvider) {
        this.stateProvider = cashAdvanceRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.repositoryProvider = eventPublisherRepositoryProvider;
        this.eventsProvider = eventsProvider;
    }

    /**
     * Returns a new view model on each call, with the event publisher injected after construction.
     */
    @Override
    public CashAdvanceIntroViewModel get() {
        CashAdvanceIntroViewModel instance = newInstance(this.stateProvider.get(), this.resourcesProvider.get(), this.repositoryProvider.get());
        EventPublisherInjector.injectEventPublisher(instance, this.eventsProvider.get());
        return instance;
    }

    /**
     * Arguments go in the same order as the constructor.
     */
    public static CashAdvanceIntroViewModelFactory create(pq.a_2<CashAdvanceRepository> cashAdvanceRepositoryProvider, pq.a_2<Resources> resourcesProvider, pq.a_2<EventPublisherRepository> eventPublisherRepositoryProvider, pq.a_2<AnalyticsTracker> eventsProvider) {
        return new CashAdvanceIntroViewModelFactory(cashAdvanceRepositoryProvider, resourcesProvider, eventPublisherRepositoryProvider, eventsProvider);
    }

    /**
     * Builds the view model without injecting the event publisher; callers of this method must do
     * that themselves.
     */
    public static CashAdvanceIntroViewModel newInstance(CashAdvanceRepository cashAdvanceRepository, Resources resources, EventPublisherRepository eventPublisherRepository) {
        return new CashAdvanceIntroViewModel(cashAdvanceRepository, resources, eventPublisherRepository);
    }
}
