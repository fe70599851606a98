/*
 * Builds AutoDepositViewModel instances through Dagger's Factory interface. get() reads the
 * ObreRelRepository, BankAccountRepository and EventPublisherRepository providers, constructs the
 * view model with them in that order, then sets the AnalyticsTracker through
 * EventPublisherInjector. The static create and newAutoDepositViewModel methods offer the same
 * construction without holding providers.
 */
package app.obrerel;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import app.data.BankAccountRepository;
import app.common.viewmodel.EventPublisherInjector;

import com.atm.atm.features.self_funding.viewmodels.AutoDepositViewModel;

import javax.inject.Provider;

import obreRel.ObreRelRepository;

import dagger.internal.Factory;

public final class AutoDepositViewModelFactory implements Factory<AutoDepositViewModel> {
    /**
     * Provider of the ObreRelRepository, stored from the constructor's obreRelRepository argument.
     */
    private final Provider<ObreRelRepository> create;
    private final Provider<BankAccountRepository> repositoryProvider;
    /**
     * Provider of the EventPublisherRepository passed to the constructor, separate from the
     * tracker in eventsProvider.
     */
    private final Provider<EventPublisherRepository> preferencesProvider;
    private final Provider<AnalyticsTracker> eventsProvider;

    public AutoDepositViewModelFactory(Provider<ObreRelRepository> obreRelRepository, Provider<BankAccountRepository> repositoryProvider, Provider<EventPublisherRepository> preferencesProvider, Provider<AnalyticsTracker> eventsProvider) {
        this.create = obreRelRepository;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.eventsProvider = eventsProvider;
    }

    @Override
    public AutoDepositViewModel get() {
        // The three argument types all differ, so passing them in the wrong order fails to
        // compile.
        AutoDepositViewModel model = newAutoDepositViewModel(this.create.get(), this.repositoryProvider.get(), this.preferencesProvider.get());
        // The tracker is injected after the constructor returns, not passed to it.
        EventPublisherInjector.injectEventPublisher(model, this.eventsProvider.get());
        return model;
    }

    public static AutoDepositViewModelFactory create(Provider<ObreRelRepository> obreRelRepository, Provider<BankAccountRepository> repositoryProvider, Provider<EventPublisherRepository> preferencesProvider, Provider<AnalyticsTracker> eventsProvider) {
        // Forwards its four providers to the constructor unchanged and in the same order.
        return new AutoDepositViewModelFactory(obreRelRepository, repositoryProvider, preferencesProvider, eventsProvider);
    }

    public static AutoDepositViewModel newAutoDepositViewModel(ObreRelRepository obreRelRepository, BankAccountRepository bankAccountRepository, EventPublisherRepository eventPublisherRepository) {
        return new AutoDepositViewModel(obreRelRepository, bankAccountRepository, eventPublisherRepository);
    }
}
