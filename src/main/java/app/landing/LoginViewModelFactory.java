package app.landing;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import app.data.BankAccountRepository;
import app.common.viewmodel.EventPublisherInjector;
import app.data.ActiveExperimentRepository;
import app.earn.bids.QuestionRepository;
import app.invest.repository.StockRepository;

import com.atm.atm.application.ATMApplication;
import com.atm.atm.features.landing.viewmodels.LoginViewModel;
import com.atm.atm.shared.data.db.ATMDatabase;
import com.atm.atm.shared.data.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds LoginViewModel instances through Dagger's Factory interface. Nine providers are stored at
 * construction; get() reads eight of them, builds the view model through newLoginViewModel, then
 * hands the ninth, the AnalyticsTracker, to EventPublisherInjector. Most fields hold a type other
 * than the one their name suggests, so read each field by its declared type when changing the
 * wiring.
 */
public final class LoginViewModelFactory implements Factory<LoginViewModel> {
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
    /**
     * Holds the StockRepository provider.
     */
    private final Provider<StockRepository> sessionProvider;
    /**
     * Holds the ActiveExperimentRepository provider.
     */
    private final Provider<ActiveExperimentRepository> biometricProvider;
    private final Provider<ATMDatabase> databaseProvider;
    private final Provider<EventPublisherRepository> preferencesProvider;
    private final Provider<AnalyticsTracker> eventsProvider;

    /**
     * Parameters pair with fields by position and type, not by name: for example the field
     * sessionProvider takes the StockRepository provider passed as biometricProvider, and
     * eventsProvider takes the tracker passed as trackerProvider.
     */
    public LoginViewModelFactory(Provider<ATMApplication> applicationProvider, Provider<UserRepository> navigatorProvider, Provider<QuestionRepository> analyticsProvider, Provider<BankAccountRepository> sessionProvider, Provider<StockRepository> biometricProvider, Provider<ActiveExperimentRepository> repositoryProvider, Provider<ATMDatabase> preferencesProvider, Provider<EventPublisherRepository> eventsProvider, Provider<AnalyticsTracker> trackerProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = navigatorProvider;
        this.navigatorProvider = analyticsProvider;
        this.analyticsProvider = sessionProvider;
        this.sessionProvider = biometricProvider;
        this.biometricProvider = repositoryProvider;
        this.databaseProvider = preferencesProvider;
        this.preferencesProvider = eventsProvider;
        this.eventsProvider = trackerProvider;
    }

    @Override
    public LoginViewModel get() {
        // Order is application, UserRepository, QuestionRepository, BankAccountRepository,
        // StockRepository, ActiveExperimentRepository, ATMDatabase, EventPublisherRepository; each
        // type is distinct, so a misplaced argument does not compile.
        LoginViewModel model = newLoginViewModel(this.applicationProvider.get(), this.repositoryProvider.get(), this.navigatorProvider.get(), this.analyticsProvider.get(), this.sessionProvider.get(), this.biometricProvider.get(), this.databaseProvider.get(), this.preferencesProvider.get());
        // The tracker is set after construction, so the constructor cannot use it.
        EventPublisherInjector.injectEventPublisher(model, eventsProvider.get());
        return model;
    }

    /**
     * Static entry point passing all nine providers to the constructor in the same order.
     */
    public static LoginViewModelFactory create(Provider<ATMApplication> applicationProvider, Provider<UserRepository> navigatorProvider, Provider<QuestionRepository> analyticsProvider, Provider<BankAccountRepository> sessionProvider, Provider<StockRepository> biometricProvider, Provider<ActiveExperimentRepository> repositoryProvider, Provider<ATMDatabase> preferencesProvider, Provider<EventPublisherRepository> eventsProvider, Provider<AnalyticsTracker> trackerProvider) {
        return new LoginViewModelFactory(applicationProvider, navigatorProvider, analyticsProvider, sessionProvider, biometricProvider, repositoryProvider, preferencesProvider, eventsProvider, trackerProvider);
    }

    public static LoginViewModel newLoginViewModel(ATMApplication application, UserRepository userRepository, QuestionRepository questionRepository, BankAccountRepository bankAccountRepository, StockRepository stockRepository, ActiveExperimentRepository activeExperimentRepository, ATMDatabase database, EventPublisherRepository eventPublisherRepository) {
        return new LoginViewModel(application, userRepository, questionRepository, bankAccountRepository, stockRepository, activeExperimentRepository, database, eventPublisherRepository);
    }
}
