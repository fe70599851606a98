package app.data;

import com.atm.atm.application.ATMApplication;

import yo.d_2;

/**
 * Builds a new BalanceRepository from a store and the application on every get call.
 */
public final class ApplicationStoreFactory implements d_2<BalanceRepository> {
    private final pq.a_2<f8.b_2> storeProvider;
    private final pq.a_2<ATMApplication> applicationProvider;

    public ApplicationStoreFactory(pq.a_2<f8.b_2> storeProvider, pq.a_2<ATMApplication> applicationProvider) {
        this.storeProvider = storeProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationStoreFactory create(pq.a_2<f8.b_2> storeProvider, pq.a_2<ATMApplication> applicationProvider) {
        return new ApplicationStoreFactory(storeProvider, applicationProvider);
    }

    /**
     * Argument order matches the BalanceRepository constructor: store first, then application.
     */
    public static BalanceRepository newInstance(f8.b_2 store, ATMApplication application) {
        return new BalanceRepository(store, application);
    }

    @Override
    public BalanceRepository get() {
        return newInstance(this.storeProvider.get(), this.applicationProvider.get());
    }
}
