/*
 * Dagger factory for AddressRepository: get resolves the database and then an ApolloClient, and
 * newInstance passes them to the constructor in that order.
 */
package app.data;

import com.apollographql.apollo3.ApolloClient;

import javax.inject.Provider;

import com.atm.atm.shared.data.db.ATMDatabase;

import dagger.internal.Factory;

public final class DatabaseBackedFactory implements Factory<AddressRepository> {
    private final Provider<ATMDatabase> databaseProvider;
    private final Provider<ApolloClient> storeProvider;

    public DatabaseBackedFactory(Provider<ATMDatabase> databaseProvider, Provider<ApolloClient> storeProvider) {
        this.databaseProvider = databaseProvider;
        this.storeProvider = storeProvider;
    }

    public static DatabaseBackedFactory create(Provider<ATMDatabase> databaseProvider, Provider<ApolloClient> storeProvider) {
        return new DatabaseBackedFactory(databaseProvider, storeProvider);
    }

    /**
     * Database comes first here, the reverse of factories such as StoreDatabaseFactory, so
     * positional callers must keep this order.
     */
    public static AddressRepository newInstance(ATMDatabase database, ApolloClient store) {
        return new AddressRepository(database, store);
    }

    @Override
    public AddressRepository get() {
        // Each call builds a new repository.
        return newInstance(this.databaseProvider.get(), this.storeProvider.get());
    }
}
