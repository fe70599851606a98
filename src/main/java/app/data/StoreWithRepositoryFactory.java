/*
 * Dagger factory for BankLinkRepository: get resolves an ApolloClient and a BankAccountRepository
 * and passes them to newInstance, which calls the constructor with the client first. The
 * BankAccountRepository is the type RepositoryProviderFactory produces.
 */
package app.data;

import com.apollographql.apollo3.ApolloClient;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StoreWithRepositoryFactory implements Factory<BankLinkRepository> {
    private final Provider<BankAccountRepository> bankAccountRepositoryProvider;
    private final Provider<ApolloClient> storeProvider;

    /**
     * Client provider comes first, although the fields are declared in the other order.
     */
    public StoreWithRepositoryFactory(Provider<ApolloClient> storeProvider, Provider<BankAccountRepository> bankAccountRepositoryProvider) {
        this.storeProvider = storeProvider;
        this.bankAccountRepositoryProvider = bankAccountRepositoryProvider;
    }

    public static StoreWithRepositoryFactory create(Provider<ApolloClient> storeProvider, Provider<BankAccountRepository> bankAccountRepositoryProvider) {
        return new StoreWithRepositoryFactory(storeProvider, bankAccountRepositoryProvider);
    }

    public static BankLinkRepository newInstance(ApolloClient store, BankAccountRepository bankAccountRepository) {
        return new BankLinkRepository(store, bankAccountRepository);
    }

    @Override
    public BankLinkRepository get() {
        // Each call asks both providers again and builds a new repository.
        return newInstance(this.storeProvider.get(), this.bankAccountRepositoryProvider.get());
    }
}
