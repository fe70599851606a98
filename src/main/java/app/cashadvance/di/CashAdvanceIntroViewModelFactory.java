/*
 * Dagger factory for CashAdvanceIntroViewModel. get pulls a BankAccountRepository, Resources and
 * EventPublisherRepository from their providers and builds the view model through newInstance. It
 * then hands an AnalyticsTracker to EventPublisherInjector before returning. Every provider is
 * asked again on each get call, so a fresh view model is built every time.
 */
package app.cashadvance.di;

import android.content.res.Resources;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import app.data.BankAccountRepository;
import app.common.viewmodel.EventPublisherInjector;

import com.atm.atm.features.cash_advance.viewmodels.CashAdvanceIntroViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CashAdvanceIntroViewModelFactory implements Factory<CashAdvanceIntroViewModel> {
    private final Provider<EventPublisherRepository> repositoryProvider;
    /**
     * Holds the BankAccountRepository provider, given as the first constructor argument.
     */
    private final Provider<BankAccountRepository> stateProvider;
    private final Provider<AnalyticsTracker> eventsProvider;
    private final Provider<Resources> resourcesProvider;

    /**
     * Parameter order here differs from field order, and create forwards its arguments in this
     * same order; callers passing providers positionally must follow this signature, not the field
     * layout.
     */
    public CashAdvanceIntroViewModelFactory(Provider<BankAccountRepository> cashAdvanceRepositoryProvider, Provider<Resources> resourcesProvider, Provider<EventPublisherRepository> eventPublisherRepositoryProvider, Provider<AnalyticsTracker> eventsProvider) {
        this.stateProvider = cashAdvanceRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.repositoryProvider = eventPublisherRepositoryProvider;
        this.eventsProvider = eventsProvider;
    }

    @Override
    public CashAdvanceIntroViewModel get() {
        // Only three values go to the constructor; the tracker is not a constructor argument.
        CashAdvanceIntroViewModel instance = newInstance(this.stateProvider.get(), this.resourcesProvider.get(), this.repositoryProvider.get());
        // The tracker is set only after the constructor has returned, so it is not available while
        // the view model is being built.
        EventPublisherInjector.injectEventPublisher(instance, this.eventsProvider.get());
        return instance;
    }

    public static CashAdvanceIntroViewModelFactory create(Provider<BankAccountRepository> cashAdvanceRepositoryProvider, Provider<Resources> resourcesProvider, Provider<EventPublisherRepository> eventPublisherRepositoryProvider, Provider<AnalyticsTracker> eventsProvider) {
        return new CashAdvanceIntroViewModelFactory(cashAdvanceRepositoryProvider, resourcesProvider, eventPublisherRepositoryProvider, eventsProvider);
    }

    /**
     * Skips the tracker injection that get performs, so a view model made here directly has no
     * event publisher set.
     */
    public static CashAdvanceIntroViewModel newInstance(BankAccountRepository cashAdvanceRepository, Resources resources, EventPublisherRepository eventPublisherRepository) {
        return new CashAdvanceIntroViewModel(cashAdvanceRepository, resources, eventPublisherRepository);
    }
}
