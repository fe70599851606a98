/*
 * Dagger factory for BankAccountRepository: get resolves an ApolloClient and the database and
 * passes them to newInstance, which calls the constructor client first. The result is the type the
 * intro view model factory and StoreWithRepositoryFactory take providers of.
 */
package app.data;

import com.apollographql.apollo3.ApolloClient;

import javax.inject.Provider;

import com.atm.atm.shared.data.db.ATMDatabase;

import dagger.internal.Factory;

public final class RepositoryProviderFactory implements Factory<BankAccountRepository> {
    private final Provider<ATMDatabase> databaseProvider;
    private final Provider<ApolloClient> storeProvider;

    /**
     * The client provider comes first here even though the fields are declared database first.
     */
    public RepositoryProviderFactory(Provider<ApolloClient> storeProvider, Provider<ATMDatabase> databaseProvider) {
        this.storeProvider = storeProvider;
        this.databaseProvider = databaseProvider;
    }

    public static RepositoryProviderFactory create(Provider<ApolloClient> storeProvider, Provider<ATMDatabase> databaseProvider) {
        return new RepositoryProviderFactory(storeProvider, databaseProvider);
    }

    public static BankAccountRepository newInstance(ApolloClient store, ATMDatabase database) {
        return new BankAccountRepository(store, database);
    }

    @Override
    public BankAccountRepository get() {
        // A new repository on each call.
        return newInstance(this.storeProvider.get(), this.databaseProvider.get());
    }
}
