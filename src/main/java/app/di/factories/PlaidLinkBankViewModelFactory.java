package app.di.factories;

import com.atm.atm.features.banklink.viewmodels.PlaidLinkBankViewModel;
import com.atm.atm.shared.data.repository.UserRepository;

import analytics.AnalyticsTracker;
import analytics.EventPublisherRepository;

import app.common.viewmodel.EventPublisherInjector;
import app.data.BankAccountRepository;
import app.data.BankLinkRepository;

import pq.a_2;
import yo.d_2;

/**
 * Builds PlaidLinkBankViewModel from five providers; nothing is cached, so each get() yields a new
 * instance.
 */
public final class PlaidLinkBankViewModelFactory implements d_2<PlaidLinkBankViewModel> {
  private final a_2<BankLinkRepository> useCaseProvider;

  private final a_2<UserRepository> repositoryProvider;

  private final a_2<BankAccountRepository> linkProvider;

  private final a_2<EventPublisherRepository> sessionProvider;

  private final a_2<AnalyticsTracker> analyticsProvider;

  public PlaidLinkBankViewModelFactory(a_2<BankLinkRepository> useCaseProvider,
      a_2<UserRepository> repositoryProvider, a_2<BankAccountRepository> linkProvider,
      a_2<EventPublisherRepository> sessionProvider,
      a_2<AnalyticsTracker> analyticsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.linkProvider = linkProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PlaidLinkBankViewModel get() {
    // Every provider is queried again on each call, in argument order.
    PlaidLinkBankViewModel instance = newInstance(useCaseProvider.get(), repositoryProvider.get(), linkProvider.get(), sessionProvider.get());
    // Analytics is injected after construction, so the view model's constructor cannot rely on the
    // event publisher being set.
    EventPublisherInjector.injectEventPublisher(instance, analyticsProvider.get());
    return instance;
  }

  public static PlaidLinkBankViewModelFactory create(a_2<BankLinkRepository> useCaseProvider,
      a_2<UserRepository> repositoryProvider, a_2<BankAccountRepository> linkProvider,
      a_2<EventPublisherRepository> sessionProvider,
      a_2<AnalyticsTracker> analyticsProvider) {
    return new PlaidLinkBankViewModelFactory(useCaseProvider, repositoryProvider, linkProvider, sessionProvider, analyticsProvider);
  }

  /**
   * Builds without analytics injection; callers using this directly must call
   * EventPublisherInjector themselves.
   */
  public static PlaidLinkBankViewModel newInstance(BankLinkRepository useCase, UserRepository repository,
      BankAccountRepository link, EventPublisherRepository session) {
    return new PlaidLinkBankViewModel(useCase, repository, link, session);
  }
}
