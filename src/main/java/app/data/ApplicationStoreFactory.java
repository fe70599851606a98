/*
 * Dagger factory for BalanceRepository: get resolves an ApolloClient and the application from
 * their providers and passes them to newInstance, which calls the constructor with the client
 * first.
 */
package app.data;

import com.apollographql.apollo3.ApolloClient;

import javax.inject.Provider;

import com.atm.atm.application.ATMApplication;

import dagger.internal.Factory;

public final class ApplicationStoreFactory implements Factory<BalanceRepository> {
    private final Provider<ApolloClient> storeProvider;
    private final Provider<ATMApplication> applicationProvider;

    public ApplicationStoreFactory(Provider<ApolloClient> storeProvider, Provider<ATMApplication> applicationProvider) {
        this.storeProvider = storeProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationStoreFactory create(Provider<ApolloClient> storeProvider, Provider<ATMApplication> applicationProvider) {
        return new ApplicationStoreFactory(storeProvider, applicationProvider);
    }

    /**
     * Lets code build the repository from ready values without going through providers.
     */
    public static BalanceRepository newInstance(ApolloClient store, ATMApplication application) {
        return new BalanceRepository(store, application);
    }

    @Override
    public BalanceRepository get() {
        // Client is resolved before the application; a new repository is returned on every call.
        return newInstance(this.storeProvider.get(), this.applicationProvider.get());
    }
}
