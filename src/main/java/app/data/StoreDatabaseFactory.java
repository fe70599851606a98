/*
 * Dagger factory for AppSettingsRepository: get resolves an ApolloClient and the database and
 * passes them to newInstance, which calls the constructor client first.
 */
package app.data;

import com.apollographql.apollo3.ApolloClient;

import javax.inject.Provider;

import com.atm.atm.shared.data.db.ATMDatabase;

import dagger.internal.Factory;

public final class StoreDatabaseFactory implements Factory<AppSettingsRepository> {
    private final Provider<ApolloClient> storeProvider;
    private final Provider<ATMDatabase> databaseProvider;

    public StoreDatabaseFactory(Provider<ApolloClient> storeProvider, Provider<ATMDatabase> databaseProvider) {
        this.storeProvider = storeProvider;
        this.databaseProvider = databaseProvider;
    }

    public static StoreDatabaseFactory create(Provider<ApolloClient> storeProvider, Provider<ATMDatabase> databaseProvider) {
        return new StoreDatabaseFactory(storeProvider, databaseProvider);
    }

    /**
     * Lets code build the repository from ready values without any providers.
     */
    public static AppSettingsRepository newInstance(ApolloClient store, ATMDatabase database) {
        return new AppSettingsRepository(store, database);
    }

    @Override
    public AppSettingsRepository get() {
        // Client is resolved before the database; every call returns a new repository.
        return newInstance(this.storeProvider.get(), this.databaseProvider.get());
    }
}
