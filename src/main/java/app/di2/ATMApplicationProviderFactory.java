/*
 * Supplies ATMApplication to a Dagger graph by passing the Application from applicationProvider to
 * AppModule2.provideApplication, which does the conversion.
 */
package app.di2;

import javax.inject.Provider;

import android.app.Application;

import com.atm.atm.application.ATMApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ATMApplicationProviderFactory implements Factory<ATMApplication> {
  private final AppModule2 module;

  private final Provider<Application> applicationProvider;

  public ATMApplicationProviderFactory(AppModule2 module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ATMApplicationProviderFactory create(AppModule2 module,
      Provider<Application> applicationProvider) {
    return new ATMApplicationProviderFactory(module, applicationProvider);
  }

  /**
   * Can be called without a factory instance. checkNotNullFromProvides throws a
   * NullPointerException if the module returns null, so callers never receive null.
   */
  public static ATMApplication provideATMApplication(AppModule2 instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication(application));
  }

  @Override
  public ATMApplication get() {
    // Reads applicationProvider on every call, so this factory caches no result.
    return provideATMApplication(module, applicationProvider.get());
  }
}
