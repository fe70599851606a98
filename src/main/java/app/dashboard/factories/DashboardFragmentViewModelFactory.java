/*
 * Builds DashboardFragmentViewModel instances for Dagger from sixteen providers. Fifteen of them
 * feed the view model constructor through newInstance, and the sixteenth, the analytics tracker,
 * goes to EventPublisherInjector after construction. The field names do not describe the types
 * they hold, and the fields are declared in a different order from the constructor parameters. The
 * wiring is fixed by which parameter each field receives and by the argument order in get(), not
 * by the names. Two providers share the StockRepository type, so mixing them up still compiles.
 */
package app.dashboard.factories;

import android.content.res.Resources;

import com.atm.atm.application.ATMApplication;
import com.atm.atm.features.dashboard.viewmodels.DashboardFragmentViewModel;
import com.atm.atm.shared.data.repository.UserRepository;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import strengthdata.CalroTraRepository;

import app.earn.bids.PartnerBidRepository;
import app.earn.bids.QuestionRepository;

import javax.inject.Provider;

import app.data.ActiveExperimentRepository;
import app.data.BalanceRepository;
import app.data.AddressRepository;
import app.data.ReferralRepository;
import app.data.UserStateRepository;

import app.common.viewmodel.EventPublisherInjector;

import app.invest.repository.StockRepository;

import app.version.AppVersionRepository;

public final class DashboardFragmentViewModelFactory implements dagger.internal.Factory<DashboardFragmentViewModel> {
    private final Provider<ATMApplication> applicationProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<PartnerBidRepository> sessionProvider;
    private final Provider<UserRepository> repositoryProvider;
    private final Provider<AddressRepository> userProvider;
    private final Provider<AppVersionRepository> featureFlagsProvider;
    /**
     * Holds the first StockRepository provider, the ninth constructor parameter; get() passes its
     * value as the stockRepository argument of newInstance.
     */
    private final Provider<StockRepository> navigatorProvider;
    private final Provider<ReferralRepository> sessionManagerProvider;
    private final Provider<UserStateRepository> balanceProvider;
    private final Provider<BalanceRepository> cardProvider;
    private final Provider<CalroTraRepository> cashAdvanceProvider;
    private final Provider<ActiveExperimentRepository> configProvider;
    private final Provider<QuestionRepository> accountProvider;
    /**
     * Holds the second StockRepository provider, the fourteenth constructor parameter; get()
     * passes its value as otherStockRepository. Because both StockRepository fields have the same
     * type, swapping them would compile but hand each repository to the wrong constructor slot.
     */
    private final Provider<StockRepository> loggerProvider;
    private final Provider<EventPublisherRepository> placementsProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;

    /**
     * The parameters map by type: provider3 to sessionProvider (PartnerBidRepository), provider4
     * to accountProvider (QuestionRepository) and provider5 to cardProvider (BalanceRepository).
     * Also provider7 to userProvider (AddressRepository), provider12 to balanceProvider
     * (UserStateRepository) and provider15 to placementsProvider (EventPublisherRepository).
     */
    public DashboardFragmentViewModelFactory(Provider<ATMApplication> provider, Provider<Resources> provider2, Provider<PartnerBidRepository> provider3, Provider<QuestionRepository> provider4, Provider<BalanceRepository> provider5, Provider<UserRepository> provider6, Provider<AddressRepository> provider7, Provider<AppVersionRepository> provider8, Provider<StockRepository> provider9, Provider<ReferralRepository> provider10, Provider<ActiveExperimentRepository> provider11, Provider<UserStateRepository> provider12, Provider<CalroTraRepository> provider13, Provider<StockRepository> provider14, Provider<EventPublisherRepository> provider15, Provider<AnalyticsTracker> provider16) {
        this.applicationProvider = provider;
        this.resourcesProvider = provider2;
        this.sessionProvider = provider3;
        this.accountProvider = provider4;
        this.cardProvider = provider5;
        this.repositoryProvider = provider6;
        this.userProvider = provider7;
        this.featureFlagsProvider = provider8;
        this.navigatorProvider = provider9;
        this.sessionManagerProvider = provider10;
        this.configProvider = provider11;
        this.balanceProvider = provider12;
        this.cashAdvanceProvider = provider13;
        this.loggerProvider = provider14;
        this.placementsProvider = provider15;
        this.analyticsProvider = provider16;
    }

    @Override
    public final DashboardFragmentViewModel get() {
        // The arguments follow the newInstance parameter order, which matches the constructor
        // parameter order, not the field declaration order. For example, accountProvider comes
        // fourth because it supplies QuestionRepository.
        DashboardFragmentViewModel viewModel = newInstance(this.applicationProvider.get(), this.resourcesProvider.get(), this.sessionProvider.get(), this.accountProvider.get(), this.cardProvider.get(), this.repositoryProvider.get(), this.userProvider.get(), this.featureFlagsProvider.get(), this.navigatorProvider.get(), this.sessionManagerProvider.get(), this.configProvider.get(), this.balanceProvider.get(), this.cashAdvanceProvider.get(), this.loggerProvider.get(), this.placementsProvider.get());
        // The tracker is injected only after the constructor returns, so the view model's
        // constructor cannot rely on the event publisher being set.
        EventPublisherInjector.injectEventPublisher(viewModel, this.analyticsProvider.get());
        return viewModel;
    }

    /**
     * Same as calling the constructor; the sixteen providers must follow its parameter order, and
     * the two StockRepository providers cannot be told apart by type.
     */
    public static DashboardFragmentViewModelFactory create(Provider<ATMApplication> provider, Provider<Resources> provider2, Provider<PartnerBidRepository> provider3, Provider<QuestionRepository> provider4, Provider<BalanceRepository> provider5, Provider<UserRepository> provider6, Provider<AddressRepository> provider7, Provider<AppVersionRepository> provider8, Provider<StockRepository> provider9, Provider<ReferralRepository> provider10, Provider<ActiveExperimentRepository> provider11, Provider<UserStateRepository> provider12, Provider<CalroTraRepository> provider13, Provider<StockRepository> provider14, Provider<EventPublisherRepository> provider15, Provider<AnalyticsTracker> provider16) {
        return new DashboardFragmentViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16);
    }

    /**
     * Builds the view model from already-resolved dependencies, without the event publisher step
     * that get() adds.
     */
    public static DashboardFragmentViewModel newInstance(ATMApplication application, Resources resources, PartnerBidRepository partnerBidRepository, QuestionRepository questionRepository, BalanceRepository balanceRepository, UserRepository userRepository, AddressRepository addressRepository, AppVersionRepository appVersionRepository, StockRepository stockRepository, ReferralRepository referralRepository, ActiveExperimentRepository activeExperimentRepository, UserStateRepository userStateRepository, CalroTraRepository diFactory, StockRepository otherStockRepository, EventPublisherRepository eventPublisherRepository) {
        return new DashboardFragmentViewModel(application, resources, partnerBidRepository, questionRepository, balanceRepository, userRepository, addressRepository, appVersionRepository, stockRepository, referralRepository, activeExperimentRepository, userStateRepository, diFactory, otherStockRepository, eventPublisherRepository);
    }
}
