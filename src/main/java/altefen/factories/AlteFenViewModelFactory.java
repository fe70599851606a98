/*
 * Dagger-style factory for AlteFenViewModel: get() takes one value from each of the six providers
 * and passes five of them to newInstance, which calls the constructor. It then hands the
 * AnalyticsTracker to EventPublisherInjector before returning the view model. create is the static
 * way to build the factory, taking the same six providers in the same order as the constructor.
 */
package altefen.factories;

import android.content.res.Resources;

import com.atm.atm.application.ATMApplication;
import com.atm.atm.features.data_vault.viewmodels.AlteFenViewModel;
import com.atm.atm.shared.data.repository.UserRepository;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import javax.inject.Provider;

import app.data.AlteFenRepository;

import app.common.viewmodel.EventPublisherInjector;

import dagger.internal.Factory;

/**
 * Builds a new AlteFenViewModel on every get() call and resolves each provider again each time,
 * so nothing is shared between the instances it returns.
 */
public final class AlteFenViewModelFactory implements Factory<AlteFenViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ATMApplication> applicationProvider;

  private final Provider<AlteFenRepository> vaultDataProvider;

  private final Provider<UserRepository> repositoryProvider;

  /**
   * Despite its name this supplies the EventPublisherRepository, which becomes the view model
   * constructor's last argument.
   */
  private final Provider<EventPublisherRepository> navigatorProvider;

  /**
   * Used only for member injection in get(), never as a constructor argument.
   */
  private final Provider<AnalyticsTracker> analyticsProvider;

  public AlteFenViewModelFactory(Provider<Resources> resourcesProvider,
      Provider<ATMApplication> applicationProvider,
      Provider<AlteFenRepository> vaultDataProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<EventPublisherRepository> navigatorProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.applicationProvider = applicationProvider;
    this.vaultDataProvider = vaultDataProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AlteFenViewModel get() {
    AlteFenViewModel instance = newInstance(resourcesProvider.get(), applicationProvider.get(), vaultDataProvider.get(), repositoryProvider.get(), navigatorProvider.get());
    // Runs after the constructor has returned, so code inside the AlteFenViewModel constructor
    // cannot yet rely on the injected tracker.
    EventPublisherInjector.injectEventPublisher(instance, analyticsProvider.get());
    return instance;
  }

  public static AlteFenViewModelFactory create(Provider<Resources> resourcesProvider,
      Provider<ATMApplication> applicationProvider,
      Provider<AlteFenRepository> vaultDataProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<EventPublisherRepository> navigatorProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new AlteFenViewModelFactory(resourcesProvider, applicationProvider, vaultDataProvider, repositoryProvider, navigatorProvider, analyticsProvider);
  }

  /**
   * Builds from already resolved values and skips the event-publisher injection, so a caller using
   * this directly must inject the AnalyticsTracker itself.
   */
  public static AlteFenViewModel newInstance(Resources resources, ATMApplication application,
      AlteFenRepository vaultData, UserRepository repository,
      EventPublisherRepository navigator) {
    return new AlteFenViewModel(resources, application, vaultData, repository, navigator);
  }
}
