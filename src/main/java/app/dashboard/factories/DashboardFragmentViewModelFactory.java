package app.dashboard.factories;

import android.content.res.Resources;

import com.atm.atm.application.ATMApplication;
import com.atm.atm.features.dashboard.viewmodels.DashboardFragmentViewModel;
import com.atm.atm.shared.data.repository.UserRepository;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import app.di.DiFactory;

import app.earn.bids.PartnerBidRepository;
import app.earn.bids.QuestionRepository;

import pq.a_2;

import app.data.ActiveExperimentRepository;
import app.data.BalanceRepository;
import app.data.AddressRepository;
import app.data.ReferralRepository;
import app.data.UserStateRepository;

import app.common.viewmodel.EventPublisherInjector;

import app.invest.repository.StockRepository;

import app.version.AppVersionRepository;

/**
 * Field names do not match their types, for example balanceProvider holds UserStateRepository, so
 * go by the type when wiring. Each get() call builds a new view model from fresh provider lookups.
 */
public final class DashboardFragmentViewModelFactory implements yo.d_2<DashboardFragmentViewModel> {
    private final a_2<ATMApplication> applicationProvider;
    private final a_2<Resources> resourcesProvider;
    private final a_2<PartnerBidRepository> sessionProvider;
    private final a_2<UserRepository> repositoryProvider;
    private final a_2<AddressRepository> userProvider;
    private final a_2<AppVersionRepository> featureFlagsProvider;
    /**
     * The first of two StockRepository providers, passed as stockRepository; loggerProvider is the
     * second, passed as otherStockRepository.
     */
    private final a_2<StockRepository> navigatorProvider;
    private final a_2<ReferralRepository> sessionManagerProvider;
    private final a_2<UserStateRepository> balanceProvider;
    private final a_2<BalanceRepository> cardProvider;
    private final a_2<DiFactory> cashAdvanceProvider;
    private final a_2<ActiveExperimentRepository> configProvider;
    private final a_2<QuestionRepository> accountProvider;
    private final a_2<StockRepository> loggerProvider;
    private final a_2<EventPublisherRepository> placementsProvider;
    private final a_2<AnalyticsTracker> analyticsProvider;

    /**
     * Fields are declared in a different order from these parameters, so match each assignment by
     * parameter position, not by field order. Both StockRepository parameters, provider9 and
     * provider14, share a type. Swapping them still compiles but hands each repository to the
     * other slot.
     */
    public DashboardFragmentViewModelFactory(a_2<ATMApplication> provider, a_2<Resources> provider2, a_2<PartnerBidRepository> provider3, a_2<QuestionRepository> provider4, a_2<BalanceRepository> provider5, a_2<UserRepository> provider6, a_2<AddressRepository> provider7, a_2<AppVersionRepository> provider8, a_2<StockRepository> provider9, a_2<ReferralRepository> provider10, a_2<ActiveExperimentRepository> provider11, a_2<UserStateRepository> provider12, a_2<DiFactory> provider13, a_2<StockRepository> provider14, a_2<EventPublisherRepository> provider15, a_2<AnalyticsTracker> provider16) {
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
        // Arguments follow newInstance's parameter order, which differs from the field declaration
        // order. The two StockRepository values must stay in their positions, because a swap is
        // not caught by the type checker.
        DashboardFragmentViewModel viewModel = newInstance(this.applicationProvider.get(), this.resourcesProvider.get(), this.sessionProvider.get(), this.accountProvider.get(), this.cardProvider.get(), this.repositoryProvider.get(), this.userProvider.get(), this.featureFlagsProvider.get(), this.navigatorProvider.get(), this.sessionManagerProvider.get(), this.configProvider.get(), this.balanceProvider.get(), this.cashAdvanceProvider.get(), this.loggerProvider.get(), this.placementsProvider.get());
        // The tracker is injected after the constructor has returned, so the view model cannot
        // rely on it during construction.
        EventPublisherInjector.injectEventPublisher(viewModel, this.analyticsProvider.get());
        return viewModel;
    }

    public static DashboardFragmentViewModelFactory create(a_2<ATMApplication> provider, a_2<Resources> provider2, a_2<PartnerBidRepository> provider3, a_2<QuestionRepository> provider4, a_2<BalanceRepository> provider5, a_2<UserRepository> provider6, a_2<AddressRepository> provider7, a_2<AppVersionRepository> provider8, a_2<StockRepository> provider9, a_2<ReferralRepository> provider10, a_2<ActiveExperimentRepository> provider11, a_2<UserStateRepository> provider12, a_2<DiFactory> provider13, a_2<StockRepository> provider14, a_2<EventPublisherRepository> provider15, a_2<AnalyticsTracker> provider16) {
        return new DashboardFragmentViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16);
    }

    /**
     * Builds the view model without the event publisher. Callers that bypass get() must inject the
     * tracker themselves.
     */
    public static DashboardFragmentViewModel newInstance(ATMApplication application, Resources resources, PartnerBidRepository partnerBidRepository, QuestionRepository questionRepository, BalanceRepository balanceRepository, UserRepository userRepository, AddressRepository addressRepository, AppVersionRepository appVersionRepository, StockRepository stockRepository, ReferralRepository referralRepository, ActiveExperimentRepository activeExperimentRepository, UserStateRepository userStateRepository, DiFactory diFactory, StockRepository otherStockRepository, EventPublisherRepository eventPublisherRepository) {
        return new DashboardFragmentViewModel(application, resources, partnerBidRepository, questionRepository, balanceRepository, userRepository, addressRepository, appVersionRepository, stockRepository, referralRepository, activeExperimentRepository, userStateRepository, diFactory, otherStockRepository, eventPublisherRepository);
    }
}
