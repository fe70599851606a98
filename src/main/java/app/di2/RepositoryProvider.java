package app.di2;

import com.atm.atm.application.ATMApplication;
import app.networking.interceptors.DataWarehouseInterceptor;
import pq.a_2;
import yo.d_2;
import yo.h_2;

/**
 * Supplies the DataWarehouseInterceptor from NetworkModule.provideDataWarehouseInterceptor,
 * despite the class name. Each get() fetches the application again and calls the module again.
 */
public final class RepositoryProvider implements d_2<DataWarehouseInterceptor> {

    private final NetworkModule module;

    private final a_2<ATMApplication> applicationProvider;

    public RepositoryProvider(NetworkModule module, a_2<ATMApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static RepositoryProvider create(NetworkModule module, a_2<ATMApplication> applicationProvider) {
        return new RepositoryProvider(module, applicationProvider);
    }

    public static DataWarehouseInterceptor provideRepository(NetworkModule instance, ATMApplication application) {
        return h_2.e(instance.provideDataWarehouseInterceptor(application));
    }

    @Override
    public DataWarehouseInterceptor get() {
        return provideRepository(module, applicationProvider.get());
    }
}
