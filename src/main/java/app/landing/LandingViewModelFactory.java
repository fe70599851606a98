package app.landing;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import app.banklink.repository.BankAccountRepository;
import app.common.viewmodel.EventPublisherInjector;
import app.earn.bids.QuestionRepository;

import com.atm.atm.application.ATMApplication;
import com.atm.atm.features.landing.viewmodels.LandingViewModel;
import com.atm.atm.shared.data.db.ATMDatabase;
import com.atm.atm.shared.data.repository.UserRepository;

import pq.a_2;

import yo.d_2;

/**
 * Every get() builds a new view model and asks each provider again. The tracker is injected after
 * construction because it is not a constructor argument.
 */
public final class LandingViewModelFactory implements d_2<LandingViewModel> {
    private final a_2<ATMApplication> applicationProvider;
    private final a_2<UserRepository> repositoryProvider;
    private final a_2<QuestionRepository> navigatorProvider;
    private final a_2<BankAccountRepository> analyticsProvider;
    private final a_2<ATMDatabase> databaseProvider;
    private final a_2<EventPublisherRepository> preferencesProvider;
    private final a_2<AnalyticsTracker> eventsProvider;

    /**
     * Fields are filled by position, not by parameter name. The second argument feeds
     * UserRepository, the third QuestionRepository, the fourth BankAccountRepository and the fifth
     * ATMDatabase. Keep this order aligned with create() and newLandingViewModel().
     */
    public LandingViewModelFactory(a_2<ATMApplication> applicationProvider, a_2<UserRepository> navigatorProvider, a_2<QuestionRepository> analyticsProvider, a_2<BankAccountRepository> bankAccountRepositoryProvider, a_2<ATMDatabase> repositoryProvider, a_2<EventPublisherRepository> preferencesProvider, a_2<AnalyticsTracker> eventsProvider) {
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
        // Argument order must match the LandingViewModel constructor. The five repository slots
        // have distinct types, so a swap fails to compile.
        LandingViewModel model = newLandingViewModel(this.applicationProvider.get(), this.repositoryProvider.get(), this.navigatorProvider.get(), this.analyticsProvider.get(), this.databaseProvider.get(), this.preferencesProvider.get());
        EventPublisherInjector.injectEventPublisher(model, eventsProvider.get());
        return model;
    }

    public static LandingViewModelFactory create(a_2<ATMApplication> applicationProvider, a_2<UserRepository> navigatorProvider, a_2<QuestionRepository> analyticsProvider, a_2<BankAccountRepository> bankAccountRepositoryProvider, a_2<ATMDatabase> repositoryProvider, a_2<EventPublisherRepository> preferencesProvider, a_2<AnalyticsTracker> eventsProvider) {
        return new LandingViewModelFactory(applicationProvider, navigatorProvider, analyticsProvider, bankAccountRepositoryProvider, repositoryProvider, preferencesProvider, eventsProvider);
    }

    public static LandingViewModel newLandingViewModel(ATMApplication application, UserRepository userRepository, QuestionRepository questionRepository, BankAccountRepository bankAccountRepository, ATMDatabase database, EventPublisherRepository eventPublisherRepository) {
        return new LandingViewModel(application, userRepository, questionRepository, bankAccountRepository, database, eventPublisherRepository);
    }
}
