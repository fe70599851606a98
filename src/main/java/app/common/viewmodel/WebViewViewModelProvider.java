/*
 * Builds WebViewViewModel instances for Dagger in two steps: the constructor receives an
 * EventPublisherRepository, then EventPublisherInjector sets the analytics tracker on the new
 * object. Both dependencies are pulled from their providers on every get call. Each call therefore
 * yields a new view model, holding whatever instances the providers return at that moment.
 */
package app.common.viewmodel;

import com.atm.atm.shared.ui.base.WebViewViewModel;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewViewModelProvider implements Factory<WebViewViewModel> {
  private final Provider<EventPublisherRepository> webViewProvider;

  private final Provider<AnalyticsTracker> eventPublisherProvider;

  public WebViewViewModelProvider(Provider<EventPublisherRepository> webViewProvider,
      Provider<AnalyticsTracker> eventPublisherProvider) {
    this.webViewProvider = webViewProvider;
    this.eventPublisherProvider = eventPublisherProvider;
  }

  @Override
  public WebViewViewModel get() {
    WebViewViewModel instance = newInstance(webViewProvider.get());
    EventPublisherInjector.injectEventPublisher(instance, eventPublisherProvider.get());
    return instance;
  }

  public static WebViewViewModelProvider create(
      Provider<EventPublisherRepository> webViewProvider,
      Provider<AnalyticsTracker> eventPublisherProvider) {
    return new WebViewViewModelProvider(webViewProvider, eventPublisherProvider);
  }

  /**
   * Runs only the constructor step and does not set the analytics tracker; get adds that step.
   */
  public static WebViewViewModel newInstance(EventPublisherRepository webView) {
    return new WebViewViewModel(webView);
  }
}
