/*
 * Dagger factory for ActiveExperimentRepository: get resolves the database and an ApolloClient
 * from their providers and passes both to newInstance, which calls the constructor in that same
 * database-then-client order.
 */
package app.data;

import com.apollographql.apollo3.ApolloClient;

import javax.inject.Provider;

import com.atm.atm.shared.data.db.ATMDatabase;

import dagger.internal.Factory;

public final class DatabaseStoreFactory implements Factory<ActiveExperimentRepository> {
    private final Provider<ATMDatabase> databaseProvider;
    private final Provider<ApolloClient> storeProvider;

    public DatabaseStoreFactory(Provider<ATMDatabase> databaseProvider, Provider<ApolloClient> storeProvider) {
        this.databaseProvider = databaseProvider;
        this.storeProvider = storeProvider;
    }

    public static DatabaseStoreFactory create(Provider<ATMDatabase> databaseProvider, Provider<ApolloClient> storeProvider) {
        return new DatabaseStoreFactory(databaseProvider, storeProvider);
    }

    /**
     * Builds the repository straight from values, bypassing the providers.
     */
    public static ActiveExperimentRepository newInstance(ATMDatabase database, ApolloClient store) {
        return new ActiveExperimentRepository(database, store);
    }

    @Override
    public ActiveExperimentRepository get() {
        // Database is resolved first; each call returns a new repository.
        return newInstance(this.databaseProvider.get(), this.storeProvider.get());
    }
}
