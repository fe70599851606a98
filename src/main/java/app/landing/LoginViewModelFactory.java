package app.landing;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import app.banklink.repository.BankAccountRepository;
import app.common.viewmodel.EventPublisherInjector;
import app.data.ActiveExperimentRepository;
import app.earn.bids.QuestionRepository;
import app.invest.repository.StockRepository;

import com.atm.atm.application.ATMApplication;
import com.atm.atm.features.landing.viewmodels.LoginViewModel;
import com.atm.atm.shared.data.db.ATMDatabase;
import com.atm.atm.shared.data.repository.UserRepository;

import pq.a_2;

import yo.d_2;

/**
 * Every get() builds a new view model and asks each provider again. The tracker is injected after
 * construction because it is not a constructor argument.
 */
public final class LoginViewModelFactory implements d_2<LoginViewModel> {
    private final a_2<ATMApplication> applicationProvider;
    private final a_2<UserRepository> repositoryProvider;
    private final a_2<QuestionRepository> navigatorProvider;
    private final a_2<BankAccountRepository> analyticsProvider;
    private final a_2<StockRepository> sessionProvider;
    private final a_2<ActiveExperimentRepository> biometricProvider;
    private final a_2<ATMDatabase> databaseProvider;
    private final a_2<EventPublisherRepository> preferencesProvider;
    private final a_2<AnalyticsTracker> eventsProvider;

    /**
     * Fields are filled by position, not by parameter name. In order, the arguments supply the
     * application, UserRepository, QuestionRepository, BankAccountRepository, StockRepository,
     * ActiveExperimentRepository, ATMDatabase, EventPublisherRepository and AnalyticsTracker.
     * create() forwards them in the same order, so changing one means changing both.
     */
    public LoginViewModelFactory(a_2<ATMApplication> applicationProvider, a_2<UserRepository> navigatorProvider, a_2<QuestionRepository> analyticsProvider, a_2<BankAccountRepository> sessionProvider, a_2<StockRepository> biometricProvider, a_2<ActiveExperimentRepository> repositoryProvider, a_2<ATMDatabase> preferencesProvider, a_2<EventPublisherRepository> eventsProvider, a_2<AnalyticsTracker> trackerProvider) {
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
        // Eight providers go to the constructor. The ninth, the tracker, is applied afterwards by
        // EventPublisherInjector.
        LoginViewModel model = newLoginViewModel(this.applicationProvider.get(), this.repositoryProvider.get(), this.navigatorProvider.get(), this.analyticsProvider.get(), this.sessionProvider.get(), this.biometricProvider.get(), this.databaseProvider.get(), this.preferencesProvider.get());
        EventPublisherInjector.injectEventPublisher(model, eventsProvider.get());
        return model;
    }

    public static LoginViewModelFactory create(a_2<ATMApplication> applicationProvider, a_2<UserRepository> navigatorProvider, a_2<QuestionRepository> analyticsProvider, a_2<BankAccountRepository> sessionProvider, a_2<StockRepository> biometricProvider, a_2<ActiveExperimentRepository> repositoryProvider, a_2<ATMDatabase> preferencesProvider, a_2<EventPublisherRepository> eventsProvider, a_2<AnalyticsTracker> trackerProvider) {
        return new LoginViewModelFactory(applicationProvider, navigatorProvider, analyticsProvider, sessionProvider, biometricProvider, repositoryProvider, preferencesProvider, eventsProvider, trackerProvider);
    }

    public static LoginViewModel newLoginViewModel(ATMApplication application, UserRepository userRepository, QuestionRepository questionRepository, BankAccountRepository bankAccountRepository, StockRepository stockRepository, ActiveExperimentRepository activeExperimentRepository, ATMDatabase database, EventPublisherRepository eventPublisherRepository) {
        return new LoginViewModel(application, userRepository, questionRepository, bankAccountRepository, stockRepository, activeExperimentRepository, database, eventPublisherRepository);
    }
}
