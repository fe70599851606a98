/*
 * Writes an AnalyticsTracker into the analytics field of an EventPublisherViewModel;
 * WebViewViewModelProvider.get calls it right after constructing each view model.
 */
package app.common.viewmodel;

import com.atm.atm.shared.ui.base.EventPublisherViewModel;

import analytics.AnalyticsTracker;

public final class EventPublisherInjector {

    public static void injectEventPublisher(EventPublisherViewModel eventPublisherViewModel, AnalyticsTracker analyticsTracker) {
        eventPublisherViewModel.analytics = analyticsTracker;
    }
}
