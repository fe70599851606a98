package app.dashboard.factories;

import android.content.res.Resources;

import com.atm.atm.application.ATMApplication;
import com.atm.atm.features.dashboard.viewmodels.ATMInfoModalViewModel;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import pq.a_2;

import app.data.ReferralRepository;

import app.common.viewmodel.EventPublisherInjector;

/**
 * Keeps providers rather than instances, so each get() call asks every provider again and
 * constructs a new view model.
 */
public final class ATMInfoModalViewModelFactory implements yo.d_2<ATMInfoModalViewModel> {
    private final a_2<ATMApplication> applicationProvider;
    private final a_2<Resources> resourcesProvider;
    private final a_2<ReferralRepository> sessionManagerProvider;
    private final a_2<EventPublisherRepository> repositoryProvider;
    private final a_2<AnalyticsTracker> analyticsProvider;

    public ATMInfoModalViewModelFactory(a_2<ATMApplication> provider, a_2<Resources> provider2, a_2<ReferralRepository> provider3, a_2<EventPublisherRepository> provider4, a_2<AnalyticsTracker> provider5) {
        this.applicationProvider = provider;
        this.resourcesProvider = provider2;
        this.sessionManagerProvider = provider3;
        this.repositoryProvider = provider4;
        this.analyticsProvider = provider5;
    }

    @Override
    public final ATMInfoModalViewModel get() {
        // The analytics tracker is not a constructor argument. It is set only after construction,
        // so the view model cannot use it inside its constructor.
        ATMInfoModalViewModel viewModel = newInstance(this.applicationProvider.get(), this.resourcesProvider.get(), this.sessionManagerProvider.get(), this.repositoryProvider.get());
        EventPublisherInjector.injectEventPublisher(viewModel, this.analyticsProvider.get());
        return viewModel;
    }

    public static ATMInfoModalViewModelFactory create(a_2<ATMApplication> provider, a_2<Resources> provider2, a_2<ReferralRepository> provider3, a_2<EventPublisherRepository> provider4, a_2<AnalyticsTracker> provider5) {
        return new ATMInfoModalViewModelFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Builds the view model without the event publisher; a direct caller must inject the tracker
     * itself.
     */
    public static ATMInfoModalViewModel newInstance(ATMApplication application, Resources resources, ReferralRepository referralRepository, EventPublisherRepository eventPublisherRepository) {
        return new ATMInfoModalViewModel(application, resources, referralRepository, eventPublisherRepository);
    }
}
