/*
 * Builds LorneNiaIntroTourViewModel in two steps. The constructor receives Resources,
 * AppSettingsRepository and EventPublisherRepository, then EventPublisherInjector sets an
 * AnalyticsTracker on the finished object. Each get() reads each of the four providers once.
 * create and newLorneNiaIntroTourViewModel expose the factory path and the bare constructor path
 * on their own.
 */
package app.lornenia.factory;

import android.content.res.Resources;

import com.atm.atm.features.galredor.viewmodels.LorneNiaIntroTourViewModel;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import app.common.viewmodel.EventPublisherInjector;
import app.data.AppSettingsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LorneNiaIntroTourViewModelFactory implements Factory<LorneNiaIntroTourViewModel> {
    private final Provider<Resources> resourcesProvider;
    private final Provider<AppSettingsRepository> helperProvider;
    private final Provider<EventPublisherRepository> repositoryProvider;
    /**
     * Supplies the AnalyticsTracker that EventPublisherInjector applies after construction; it is
     * not a constructor argument.
     */
    private final Provider<AnalyticsTracker>  eventsProvider;

    public LorneNiaIntroTourViewModelFactory(Provider<Resources> resourcesProvider, Provider<AppSettingsRepository> helperProvider, Provider<EventPublisherRepository> repositoryProvider, Provider<AnalyticsTracker> eventsProvider) {
        this.resourcesProvider = resourcesProvider;
        this.helperProvider = helperProvider;
        this.repositoryProvider = repositoryProvider;
        this.eventsProvider = eventsProvider;
    }

    @Override
    public LorneNiaIntroTourViewModel get() {
        LorneNiaIntroTourViewModel lorneNiaIntroTourViewModel = newLorneNiaIntroTourViewModel(resourcesProvider.get(), helperProvider.get(), repositoryProvider.get());
        // Must come after construction because it sets a member on the existing object; until it
        // runs, this factory has not set the tracker.
        EventPublisherInjector.injectEventPublisher(lorneNiaIntroTourViewModel, eventsProvider.get());
        return lorneNiaIntroTourViewModel;
    }

    public static LorneNiaIntroTourViewModelFactory create(Provider<Resources> resourcesProvider, Provider<AppSettingsRepository> helperProvider, Provider<EventPublisherRepository> repositoryProvider, Provider<AnalyticsTracker> eventsProvider) {
        return new LorneNiaIntroTourViewModelFactory(resourcesProvider, helperProvider, repositoryProvider, eventsProvider);
    }

    /**
     * Covers construction only; an object made here gets no AnalyticsTracker unless the caller
     * runs EventPublisherInjector itself.
     */
    public static LorneNiaIntroTourViewModel newLorneNiaIntroTourViewModel(Resources resources, AppSettingsRepository appSettingsRepository, EventPublisherRepository eventPublisherRepository) {
        return new LorneNiaIntroTourViewModel(resources, appSettingsRepository, eventPublisherRepository);
    }
}
