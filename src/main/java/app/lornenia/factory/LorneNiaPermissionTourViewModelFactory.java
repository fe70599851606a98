/*
 * Builds LorneNiaPermissionTourViewModel in two steps. It constructs the object with Resources,
 * UserStateRepository, AppSettingsRepository and EventPublisherRepository, then
 * EventPublisherInjector sets an AnalyticsTracker on the result. Each get() reads each of the five
 * providers once and constructs a new view model.
 */
package app.lornenia.factory;

import android.content.res.Resources;

import com.atm.atm.features.galredor.viewmodels.LorneNiaPermissionTourViewModel;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import app.common.viewmodel.EventPublisherInjector;
import app.data.AppSettingsRepository;
import app.data.UserStateRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LorneNiaPermissionTourViewModelFactory implements Factory<LorneNiaPermissionTourViewModel> {
    private final Provider<Resources> resourcesProvider;
    /**
     * Named permissionsProvider, but it yields the UserStateRepository passed second to the
     * constructor.
     */
    private final Provider<UserStateRepository> permissionsProvider;
    private final Provider<AppSettingsRepository> helperProvider;
    private final Provider<EventPublisherRepository> repositoryProvider;
    /**
     * This AnalyticsTracker is applied by member injection after construction, so it does not
     * appear in the constructor signature.
     */
    private final Provider<AnalyticsTracker>  eventsProvider;

    public LorneNiaPermissionTourViewModelFactory(Provider<Resources> resourcesProvider, Provider<UserStateRepository> permissionsProvider, Provider<AppSettingsRepository> helperProvider, Provider<EventPublisherRepository> repositoryProvider, Provider<AnalyticsTracker> eventsProvider) {
        this.resourcesProvider = resourcesProvider;
        this.permissionsProvider = permissionsProvider;
        this.helperProvider = helperProvider;
        this.repositoryProvider = repositoryProvider;
        this.eventsProvider = eventsProvider;
    }

    @Override
    public LorneNiaPermissionTourViewModel get() {
        // The arguments are positional; any reordering of these get() calls must keep them in the
        // constructor's order of resources, user state, settings, publisher.
        LorneNiaPermissionTourViewModel lorneNiaPermissionTourViewModel = newLorneNiaPermissionTourViewModel(resourcesProvider.get(), permissionsProvider.get(), helperProvider.get(), repositoryProvider.get());
        // Runs only once the object exists, since it sets a member on it.
        EventPublisherInjector.injectEventPublisher(lorneNiaPermissionTourViewModel, eventsProvider.get());
        return lorneNiaPermissionTourViewModel;
    }

    public static LorneNiaPermissionTourViewModelFactory create(Provider<Resources> resourcesProvider, Provider<UserStateRepository> permissionsProvider, Provider<AppSettingsRepository> helperProvider, Provider<EventPublisherRepository> repositoryProvider, Provider<AnalyticsTracker> eventsProvider) {
        return new LorneNiaPermissionTourViewModelFactory(resourcesProvider, permissionsProvider, helperProvider, repositoryProvider, eventsProvider);
    }

    /**
     * Calling this alone skips the AnalyticsTracker step, so the caller must run
     * EventPublisherInjector to match what get() returns.
     */
    public static LorneNiaPermissionTourViewModel newLorneNiaPermissionTourViewModel(Resources resources, UserStateRepository userStateRepository, AppSettingsRepository appSettingsRepository, EventPublisherRepository eventPublisherRepository) {
        return new LorneNiaPermissionTourViewModel(resources, userStateRepository, appSettingsRepository, eventPublisherRepository);
    }
}
