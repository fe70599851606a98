package app.lornenia.factory;

import android.content.res.Resources;

import com.atm.atm.features.galredor.viewmodels.LorneNiaPermissionTourViewModel;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import app.common.viewmodel.EventPublisherInjector;
import app.data.AppSettingsRepository;
import app.data.UserStateRepository;

import yo.d_2;

/**
 * Builds the permission-tour view model from four constructor dependencies, then sets its event
 * publisher in a separate step.
 */
public final class LorneNiaPermissionTourViewModelFactory implements d_2<LorneNiaPermissionTourViewModel> {
    private final pq.a_2<Resources> resourcesProvider;
    private final pq.a_2<UserStateRepository> permissionsProvider;
    private final pq.a_2<AppSettingsRepository> helperProvider;
    private final pq.a_2<EventPublisherRepository> repositoryProvider;
    private final pq.a_2<AnalyticsTracker>  eventsProvider;

    public LorneNiaPermissionTourViewModelFactory(pq.a_2<Resources> resourcesProvider, pq.a_2<UserStateRepository> permissionsProvider, pq.a_2<AppSettingsRepository> helperProvider, pq.a_2<EventPublisherRepository> repositoryProvider, pq.a_2<AnalyticsTracker> eventsProvider) {
        this.resourcesProvider = resourcesProvider;
        this.permissionsProvider = permissionsProvider;
        this.helperProvider = helperProvider;
        this.repositoryProvider = repositoryProvider;
        this.eventsProvider = eventsProvider;
    }

    @Override
    public LorneNiaPermissionTourViewModel get() {
        // The argument order must match the constructor: Resources, UserStateRepository,
        // AppSettingsRepository, then EventPublisherRepository. Each get() returns a new instance.
        LorneNiaPermissionTourViewModel lorneNiaPermissionTourViewModel = newLorneNiaPermissionTourViewModel(resourcesProvider.get(), permissionsProvider.get(), helperProvider.get(), repositoryProvider.get());
        // The publisher is set only after the constructor returns, so the constructor cannot see
        // the AnalyticsTracker supplied here.
        EventPublisherInjector.injectEventPublisher(lorneNiaPermissionTourViewModel, eventsProvider.get());
        return lorneNiaPermissionTourViewModel;
    }

    public static LorneNiaPermissionTourViewModelFactory create(pq.a_2<Resources> resourcesProvider, pq.a_2<UserStateRepository> permissionsProvider, pq.a_2<AppSettingsRepository> helperProvider, pq.a_2<EventPublisherRepository> repositoryProvider, pq.a_2<AnalyticsTracker> eventsProvider) {
        return new LorneNiaPermissionTourViewModelFactory(resourcesProvider, permissionsProvider, helperProvider, repositoryProvider, eventsProvider);
    }

    /**
     * Covers the constructor step only; callers using it directly must inject the event publisher
     * themselves.
     */
    public static LorneNiaPermissionTourViewModel newLorneNiaPermissionTourViewModel(Resources resources, UserStateRepository userStateRepository, AppSettingsRepository appSettingsRepository, EventPublisherRepository eventPublisherRepository) {
        return new LorneNiaPermissionTourViewModel(resources, userStateRepository, appSettingsRepository, eventPublisherRepository);
    }
}
