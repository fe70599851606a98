package app.landing;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import app.data.BankAccountRepository;
import app.common.viewmodel.EventPublisherInjector;
import app.earn.bids.QuestionRepository;

import com.atm.atm.application.ATMApplication;
import com.atm.atm.features.landing.viewmodels.LandingViewModel;
import com.atm.atm.shared.data.db.ATMDatabase;
import com.atm.atm.shared.data.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds LandingViewModel instances through Dagger's Factory interface. Seven providers are stored
 * at construction; get() reads six of them, passes the results in constructor order to
 * newLandingViewModel, then sets the AnalyticsTracker on the new model through
 * EventPublisherInjector. Several field names differ from the types they hold, so trace each field
 * by its type, as the constructor comment below shows.
 */
public final class LandingViewModelFactory implements Factory<LandingViewModel> {
    private final Provider<ATMApplication> applicationProvider;
    /**
     * Holds the UserRepository provider.
     */
    private final Provider<UserRepository> repositoryProvider;
    /**
     * Holds the QuestionRepository provider.
     */
    private final Provider<QuestionRepository> navigatorProvider;
    /**
     * Holds the BankAccountRepository provider.
     */
    private final Provider<BankAccountRepository> analyticsProvider;
    private final Provider<ATMDatabase> databaseProvider;
    private final Provider<EventPublisherRepository> preferencesProvider;
    private final Provider<AnalyticsTracker> eventsProvider;

    /**
     * Parameters fill fields by position and type: navigatorProvider goes to repositoryProvider,
     * analyticsProvider to navigatorProvider, bankAccountRepositoryProvider to analyticsProvider,
     * and repositoryProvider to databaseProvider.
     */
    public LandingViewModelFactory(Provider<ATMApplication> applicationProvider, Provider<UserRepository> navigatorProvider, Provider<QuestionRepository> analyticsProvider, Provider<BankAccountRepository> bankAccountRepositoryProvider, Provider<ATMDatabase> repositoryProvider, Provider<EventPublisherRepository> preferencesProvider, Provider<AnalyticsTracker> eventsProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = navigatorProvider;
        this.navigatorProvider = analyticsProvider;
        this.analyticsProvider = bankAccountRepositoryProvider;
        this.databaseProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.eventsProvider = eventsProvider;
    }

    @Override
    public LandingViewModel get() {
        // Arguments run application, UserRepository, QuestionRepository, BankAccountRepository,
        // ATMDatabase, EventPublisherRepository; all six types differ, so a swapped argument fails
        // to compile rather than passing the wrong object.
        LandingViewModel model = newLandingViewModel(this.applicationProvider.get(), this.repositoryProvider.get(), this.navigatorProvider.get(), this.analyticsProvider.get(), this.databaseProvider.get(), this.preferencesProvider.get());
        // The tracker is injected only after the constructor returns.
        EventPublisherInjector.injectEventPublisher(model, eventsProvider.get());
        return model;
    }

    /**
     * Static entry point that forwards its seven providers to the constructor unchanged and in the
     * same order.
     */
    public static LandingViewModelFactory create(Provider<ATMApplication> applicationProvider, Provider<UserRepository> navigatorProvider, Provider<QuestionRepository> analyticsProvider, Provider<BankAccountRepository> bankAccountRepositoryProvider, Provider<ATMDatabase> repositoryProvider, Provider<EventPublisherRepository> preferencesProvider, Provider<AnalyticsTracker> eventsProvider) {
        return new LandingViewModelFactory(applicationProvider, navigatorProvider, analyticsProvider, bankAccountRepositoryProvider, repositoryProvider, preferencesProvider, eventsProvider);
    }

    public static LandingViewModel newLandingViewModel(ATMApplication application, UserRepository userRepository, QuestionRepository questionRepository, BankAccountRepository bankAccountRepository, ATMDatabase database, EventPublisherRepository eventPublisherRepository) {
        return new LandingViewModel(application, userRepository, questionRepository, bankAccountRepository, database, eventPublisherRepository);
    }
}
