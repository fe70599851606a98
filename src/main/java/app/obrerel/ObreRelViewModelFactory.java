/*
 * Builds ObreRelViewModel instances through Dagger's Factory interface. get() reads five
 * providers, passes them to newObreRelViewModel to construct the view model, then sets the
 * AnalyticsTracker from the sixth provider through EventPublisherInjector. The static create
 * method forwards its providers to the constructor by position, and newObreRelViewModel constructs
 * the view model without any providers.
 */
package app.obrerel;

import android.content.res.Resources;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import app.data.BankAccountRepository;
import app.common.viewmodel.EventPublisherInjector;
import app.data.AppSettingsRepository;

import com.atm.atm.features.self_funding.viewmodels.ObreRelViewModel;

import javax.inject.Provider;

import obreRel.ObreRelRepository;

import dagger.internal.Factory;

public final class ObreRelViewModelFactory implements Factory<ObreRelViewModel> {
    /**
     * Provider of the ObreRelRepository, the first constructor argument.
     */
    private final Provider<ObreRelRepository> create;
    /**
     * Provider of the EventPublisherRepository passed to the ObreRelViewModel constructor, apart
     * from the AnalyticsTracker held in eventsProvider.
     */
    private final Provider<EventPublisherRepository> repositoryProvider;
    /**
     * Provider of the BankAccountRepository.
     */
    private final Provider<BankAccountRepository> navigatorProvider;
    private final Provider<AppSettingsRepository> settingsProvider;
    /**
     * Provider of Android Resources, read once for each view model built.
     */
    private final Provider<Resources> resourcesProvider;
    private final Provider<AnalyticsTracker> eventsProvider;

    /**
     * Fields are filled by position. The first argument is ObreRelRepository, the second
     * EventPublisherRepository, the third BankAccountRepository, then settings, Resources and the
     * tracker.
     */
    public ObreRelViewModelFactory(Provider<ObreRelRepository> navigatorProvider, Provider<EventPublisherRepository> repositoryProvider, Provider<BankAccountRepository> analyticsProvider, Provider<AppSettingsRepository> settings, Provider<Resources> resourcesProvider, Provider<AnalyticsTracker> eventsProvider ) {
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
        // The tracker is injected only after construction, so the constructor cannot depend on it.
        EventPublisherInjector.injectEventPublisher(model, eventsProvider.get());
        return model;
    }

    /**
     * Static entry point; its parameters are passed to the constructor in the same order they are
     * declared.
     */
    public static ObreRelViewModelFactory create(Provider<ObreRelRepository> obreRelRepositoryProvider, Provider<EventPublisherRepository> eventPublisherProvider, Provider<BankAccountRepository> bankAccountProvider, Provider<AppSettingsRepository> settingsProvider, Provider<Resources> resourcesProvider, Provider<AnalyticsTracker> eventsProvider) {
        return new ObreRelViewModelFactory(obreRelRepositoryProvider, eventPublisherProvider, bankAccountProvider, settingsProvider, resourcesProvider, eventsProvider);
    }

    /**
     * Every parameter type is distinct, so a reordered call fails to compile rather than passing
     * the wrong dependency.
     */
    public static ObreRelViewModel newObreRelViewModel(ObreRelRepository obreRelRepository, EventPublisherRepository eventPublisherRepository, BankAccountRepository bankAccountRepository, AppSettingsRepository appSettingsRepository, Resources resources) {
        return new ObreRelViewModel(obreRelRepository, eventPublisherRepository, bankAccountRepository, appSettingsRepository, resources);
    }
}
