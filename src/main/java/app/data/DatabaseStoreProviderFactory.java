/*
 * Dagger factory for FeatureOptInsRepository, the type CashAdvanceWaitListViewModelFactory takes a
 * provider of. get resolves the database and an ApolloClient and passes them to newInstance, which
 * calls the constructor in that order.
 */
package app.data;

import com.apollographql.apollo3.ApolloClient;

import javax.inject.Provider;

import com.atm.atm.shared.data.db.ATMDatabase;

import dagger.internal.Factory;

public final class DatabaseStoreProviderFactory implements Factory<FeatureOptInsRepository> {
    private final Provider<ATMDatabase> databaseProvider;
    private final Provider<ApolloClient> storeProvider;

    public DatabaseStoreProviderFactory(Provider<ATMDatabase> databaseProvider, Provider<ApolloClient> storeProvider) {
        this.databaseProvider = databaseProvider;
        this.storeProvider = storeProvider;
    }

    public static DatabaseStoreProviderFactory create(Provider<ATMDatabase> databaseProvider, Provider<ApolloClient> storeProvider) {
        return new DatabaseStoreProviderFactory(databaseProvider, storeProvider);
    }

    public static FeatureOptInsRepository newInstance(ATMDatabase database, ApolloClient store) {
        return new FeatureOptInsRepository(database, store);
    }

    @Override
    public FeatureOptInsRepository get() {
        // Both providers are asked on every call, so each call returns a new repository.
        return newInstance(this.databaseProvider.get(), this.storeProvider.get());
    }
}
