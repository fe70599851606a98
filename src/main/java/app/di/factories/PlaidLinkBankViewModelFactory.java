/*
 * Dagger factory that builds PlaidLinkBankViewModel from five providers. get() reads four of them
 * in constructor order, then sets the AnalyticsTracker as the event publisher once the instance
 * exists, because member injection needs a built object. create only wraps the providers.
 * newInstance builds the view model without that second injection step.
 */
package app.di.factories;

import com.atm.atm.features.banklink.viewmodels.PlaidLinkBankViewModel;
import com.atm.atm.shared.data.repository.UserRepository;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import app.common.viewmodel.EventPublisherInjector;
import app.data.BankAccountRepository;
import app.data.BankLinkRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PlaidLinkBankViewModelFactory implements Factory<PlaidLinkBankViewModel> {
  private final Provider<BankLinkRepository> useCaseProvider;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<BankAccountRepository> linkProvider;

  private final Provider<EventPublisherRepository> sessionProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public PlaidLinkBankViewModelFactory(Provider<BankLinkRepository> useCaseProvider,
      Provider<UserRepository> repositoryProvider, Provider<BankAccountRepository> linkProvider,
      Provider<EventPublisherRepository> sessionProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.linkProvider = linkProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PlaidLinkBankViewModel get() {
    // Each provider is read again on every get(), so each call returns a new view model. Whether
    // the dependencies are shared between calls depends on each provider's scope.
    PlaidLinkBankViewModel instance = newInstance(useCaseProvider.get(), repositoryProvider.get(), linkProvider.get(), sessionProvider.get());
    EventPublisherInjector.injectEventPublisher(instance, analyticsProvider.get());
    return instance;
  }

  public static PlaidLinkBankViewModelFactory create(Provider<BankLinkRepository> useCaseProvider,
      Provider<UserRepository> repositoryProvider, Provider<BankAccountRepository> linkProvider,
      Provider<EventPublisherRepository> sessionProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new PlaidLinkBankViewModelFactory(useCaseProvider, repositoryProvider, linkProvider, sessionProvider, analyticsProvider);
  }

  /**
   * The returned view model has no event publisher set until
   * EventPublisherInjector.injectEventPublisher runs on it.
   */
  public static PlaidLinkBankViewModel newInstance(BankLinkRepository useCase, UserRepository repository,
      BankAccountRepository link, EventPublisherRepository session) {
    return new PlaidLinkBankViewModel(useCase, repository, link, session);
  }
}
