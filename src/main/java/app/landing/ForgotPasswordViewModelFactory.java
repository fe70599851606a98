/*
 * Builds ForgotPasswordViewModel instances through Dagger's Factory interface. get() asks each
 * provider for its dependency, constructs the view model from the user repository and the event
 * publisher repository, then sets its analytics tracker through EventPublisherInjector. The static
 * create and newForgotPasswordViewModel methods perform the same two steps without an existing
 * factory.
 */
package app.landing;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import app.common.viewmodel.EventPublisherInjector;

import com.atm.atm.features.landing.viewmodels.ForgotPasswordViewModel;
import com.atm.atm.shared.data.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ForgotPasswordViewModelFactory implements Factory<ForgotPasswordViewModel> {
    /**
     * Provider of the UserRepository, stored from the constructor's navigatorProvider argument.
     */
    private final Provider<UserRepository> create;
    private final Provider<EventPublisherRepository> preferencesProvider;
    /**
     * Provider of the AnalyticsTracker, read only after the view model exists.
     */
    private final Provider<AnalyticsTracker> eventsProvider;

    public ForgotPasswordViewModelFactory(Provider<UserRepository> navigatorProvider, Provider<EventPublisherRepository> preferencesProvider, Provider<AnalyticsTracker> sessionProvider) {
        this.create = navigatorProvider;
        this.preferencesProvider = preferencesProvider;
        this.eventsProvider = sessionProvider;
    }

    @Override
    public ForgotPasswordViewModel get() {
        ForgotPasswordViewModel model = newForgotPasswordViewModel(this.create.get(), this.preferencesProvider.get());
        // The tracker is set after construction, so the ForgotPasswordViewModel constructor runs
        // without it.
        EventPublisherInjector.injectEventPublisher(model, eventsProvider.get());
        return model;
    }

    public static ForgotPasswordViewModelFactory create(Provider<UserRepository> userRepositoryProvider, Provider<EventPublisherRepository> preferencesProvider, Provider<AnalyticsTracker> eventsProvider) {
        return new ForgotPasswordViewModelFactory(userRepositoryProvider, preferencesProvider, eventsProvider);
    }

    public static ForgotPasswordViewModel newForgotPasswordViewModel(UserRepository userRepository, EventPublisherRepository eventPublisherRepository) {
        return new ForgotPasswordViewModel(userRepository, eventPublisherRepository);
    }
}
