package app.obrerel;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import app.data.BankAccountRepository;
import app.common.viewmodel.EventPublisherInjector;

import com.atm.atm.features.self_funding.viewmodels.AutoDepositViewModel;

import pq.a_2;

import obreRel.ObreRelRepository;

import yo.d_2;

/**
 * Every get() builds a new view model and asks each provider again. The tracker is injected after
 * construction because it is not a constructor argument.
 */
public final class AutoDepositViewModelFactory implements d_2<AutoDepositViewModel> {
    private final a_2<ObreRelRepository> create;
    private final a_2<BankAccountRepository> repositoryProvider;
    private final a_2<EventPublisherRepository> preferencesProvider;
    private final a_2<AnalyticsTracker> eventsProvider;

    /**
     * Argument order matches create() and the view model constructor, with the tracker last and
     * used only for injection.
     */
    public AutoDepositViewModelFactory(a_2<ObreRelRepository> obreRelRepository, a_2<BankAccountRepository> repositoryProvider, a_2<EventPublisherRepository> preferencesProvider, a_2<AnalyticsTracker> eventsProvider) {
        this.create = obreRelRepository;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.eventsProvider = eventsProvider;
    }

    @Override
    public AutoDepositViewModel get() {
        // Construct first, then inject the tracker, which the constructor does not take.
        AutoDepositViewModel model = newAutoDepositViewModel(this.create.get(), this.repositoryProvider.get(), this.preferencesProvider.get());
        EventPublisherInjector.injectEventPublisher(model, this.eventsProvider.get());
        return model;
    }

    public static AutoDepositViewModelFactory create(a_2<ObreRelRepository> obreRelRepository, a_2<BankAccountRepository> repositoryProvider, a_2<EventPublisherRepository> preferencesProvider, a_2<AnalyticsTracker> eventsProvider) {
        return new AutoDepositViewModelFactory(obreRelRepository, repositoryProvider, preferencesProvider, eventsProvider);
    }

    public static AutoDepositViewModel newAutoDepositViewModel(ObreRelRepository obreRelRepository, BankAccountRepository bankAccountRepository, EventPublisherRepository eventPublisherRepository) {
        return new AutoDepositViewModel(obreRelRepository, bankAccountRepository, eventPublisherRepository);
    }
}
