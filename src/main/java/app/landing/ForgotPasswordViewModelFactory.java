package app.landing;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import app.common.viewmodel.EventPublisherInjector;

import com.atm.atm.features.landing.viewmodels.ForgotPasswordViewModel;
import com.atm.atm.shared.data.repository.UserRepository;

import pq.a_2;

import yo.d_2;

/**
 * Every get() builds a new view model and asks each provider again.
 */
public final class ForgotPasswordViewModelFactory implements d_2<ForgotPasswordViewModel> {
    private final a_2<UserRepository> create;
    private final a_2<EventPublisherRepository> preferencesProvider;
    private final a_2<AnalyticsTracker> eventsProvider;

    /**
     * Argument order must match create(). The third provider feeds the injection step, not the
     * constructor.
     */
    public ForgotPasswordViewModelFactory(a_2<UserRepository> navigatorProvider, a_2<EventPublisherRepository> preferencesProvider, a_2<AnalyticsTracker> sessionProvider) {
        this.create = navigatorProvider;
        this.preferencesProvider = preferencesProvider;
        this.eventsProvider = sessionProvider;
    }

    @Override
    public ForgotPasswordViewModel get() {
        // Construct first, then inject the tracker. The tracker is not a constructor argument, so
        // it can only be set once the model exists.
        ForgotPasswordViewModel model = newForgotPasswordViewModel(this.create.get(), this.preferencesProvider.get());
        EventPublisherInjector.injectEventPublisher(model, eventsProvider.get());
        return model;
    }

    public static ForgotPasswordViewModelFactory create(a_2<UserRepository> userRepositoryProvider, a_2<EventPublisherRepository> preferencesProvider, a_2<AnalyticsTracker> eventsProvider) {
        return new ForgotPasswordViewModelFactory(userRepositoryProvider, preferencesProvider, eventsProvider);
    }

    public static ForgotPasswordViewModel newForgotPasswordViewModel(UserRepository userRepository, EventPublisherRepository eventPublisherRepository) {
        return new ForgotPasswordViewModel(userRepository, eventPublisherRepository);
    }
}
