package app.di2;

import android.app.Application;

import com.atm.atm.application.ATMApplication;

import yo.d_2;
import yo.h_2;

/**
 * Turns the Application into an ATMApplication through AppModule2.provideApplication on every
 * get(). This factory caches nothing.
 */
public final class ATMApplicationProviderFactory implements d_2<ATMApplication> {
  private final AppModule2 module;

  private final pq.a_2<Application> applicationProvider;

  public ATMApplicationProviderFactory(AppModule2 module,
      pq.a_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ATMApplicationProviderFactory create(AppModule2 module,
      pq.a_2<Application> applicationProvider) {
    return new ATMApplicationProviderFactory(module, applicationProvider);
  }

  /**
   * Gives direct access to the module call for callers that already hold the module and
   * Application.
   */
  public static ATMApplication provideATMApplication(AppModule2 instance,
      Application application) {
    return h_2.e(instance.provideApplication(application));
  }

  @Override
  public ATMApplication get() {
    return provideATMApplication(module, applicationProvider.get());
  }
}
