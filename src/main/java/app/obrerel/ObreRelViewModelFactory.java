package app.obrerel;

import android.content.res.Resources;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import app.data.BankAccountRepository;
import app.common.viewmodel.EventPublisherInjector;
import app.data.AppSettingsRepository;

import com.atm.atm.features.self_funding.viewmodels.ObreRelViewModel;

import pq.a_2;

import obreRel.ObreRelRepository;

import yo.d_2;

/**
 * Every get() builds a new view model and asks each provider again. Here EventPublisherRepository
 * is the second argument, not the last as in the other factories.
 */
public final class ObreRelViewModelFactory implements d_2<ObreRelViewModel> {
    private final a_2<ObreRelRepository> create;
    private final a_2<EventPublisherRepository> repositoryProvider;
    private final a_2<BankAccountRepository> navigatorProvider;
    private final a_2<AppSettingsRepository> settingsProvider;
    private final a_2<Resources> resourcesProvider;
    private final a_2<AnalyticsTracker> eventsProvider;

    /**
     * Fields are filled by position. The first argument is ObreRelRepository, the second
     * EventPublisherRepository, the third BankAccountRepository, then settings, Resources and the
     * tracker.
     */
    public ObreRelViewModelFactory(a_2<ObreRelRepository> navigatorProvider, a_2<EventPublisherRepository> repositoryProvider, a_2<BankAccountRepository> analyticsProvider, a_2<AppSettingsRepository> settings, a_2<Resources> resourcesProvider, a_2<AnalyticsTracker> eventsProvider ) {
        this.create = navigatorProvider;
        this.repositoryProvider = repositoryProvider;
        this.navigatorProvider = analyticsProvider;
        this.settingsProvider = settings;
        this.resourcesProvider = resourcesProvider;
        this.eventsProvider = eventsProvider;
    }

    @Override
    public ObreRelViewModel get() {
        // Order must match the ObreRelViewModel constructor: repository, publisher, bank
        // accounts, settings, Resources.
        ObreRelViewModel model = newObreRelViewModel(this.create.get(), this.repositoryProvider.get(), this.navigatorProvider.get(), this.settingsProvider.get(), this.resourcesProvider.get());
        // The tracker is set after construction because the constructor does not take it.
        EventPublisherInjector.injectEventPublisher(model, eventsProvider.get());
        return model;
    }

    public static ObreRelViewModelFactory create(a_2<ObreRelRepository> obreRelRepositoryProvider, a_2<EventPublisherRepository> eventPublisherProvider, a_2<BankAccountRepository> bankAccountProvider, a_2<AppSettingsRepository> settingsProvider, a_2<Resources> resourcesProvider, a_2<AnalyticsTracker> eventsProvider) {
        return new ObreRelViewModelFactory(obreRelRepositoryProvider, eventPublisherProvider, bankAccountProvider, settingsProvider, resourcesProvider, eventsProvider);
    }

    public static ObreRelViewModel newObreRelViewModel(ObreRelRepository obreRelRepository, EventPublisherRepository eventPublisherRepository, BankAccountRepository bankAccountRepository, AppSettingsRepository appSettingsRepository, Resources resources) {
        return new ObreRelViewModel(obreRelRepository, eventPublisherRepository, bankAccountRepository, appSettingsRepository, resources);
    }
}
