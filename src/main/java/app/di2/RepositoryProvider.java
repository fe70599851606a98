/*
 * Dagger factory for the DataWarehouseInterceptor, which
 * NetworkModule.provideDataWarehouseInterceptor builds from the ATMApplication that the injected
 * provider returns. get() fetches the application on every call and passes it to the static
 * provideRepository, so this factory keeps no instance. A null from the module makes
 * checkNotNullFromProvides throw rather than return null.
 */
package app.di2;

import com.atm.atm.application.ATMApplication;
import app.networking.interceptors.DataWarehouseInterceptor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryProvider implements Factory<DataWarehouseInterceptor> {

    private final NetworkModule module;

    private final Provider<ATMApplication> applicationProvider;

    public RepositoryProvider(NetworkModule module, Provider<ATMApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static RepositoryProvider create(NetworkModule module, Provider<ATMApplication> applicationProvider) {
        return new RepositoryProvider(module, applicationProvider);
    }

    public static DataWarehouseInterceptor provideRepository(NetworkModule instance, ATMApplication application) {
        return Preconditions.checkNotNullFromProvides(instance.provideDataWarehouseInterceptor(application));
    }

    @Override
    public DataWarehouseInterceptor get() {
        return provideRepository(module, applicationProvider.get());
    }
}
