/*
 * Dagger factory for UserRepository. get resolves the application, database, an AddressRepository
 * and an ApolloClient, and passes them to newInstance, which calls the constructor in that order.
 * DatabaseBackedFactory is a Factory of AddressRepository and so can serve as the third provider.
 * The UserRepository built here is the type AlteFenRepositoryFactory takes.
 */
package app.data;

import com.apollographql.apollo3.ApolloClient;

import javax.inject.Provider;

import com.atm.atm.application.ATMApplication;
import com.atm.atm.shared.data.db.ATMDatabase;
import com.atm.atm.shared.data.repository.UserRepository;

import dagger.internal.Factory;

public final class RepositoryImplFactory implements Factory<UserRepository> {
    private final Provider<ATMApplication> applicationProvider;
    private final Provider<ATMDatabase> databaseProvider;
    private final Provider<AddressRepository> addressRepositoryProvider;
    private final Provider<ApolloClient> storeProvider;

    /**
     * Parameter order matches the UserRepository constructor exactly, so positional providers map
     * one to one onto its arguments.
     */
    public RepositoryImplFactory(Provider<ATMApplication> applicationProvider, Provider<ATMDatabase> databaseProvider, Provider<AddressRepository> addressRepositoryProvider, Provider<ApolloClient> storeProvider) {
        this.applicationProvider = applicationProvider;
        this.databaseProvider = databaseProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.storeProvider = storeProvider;
    }

    public static RepositoryImplFactory create(Provider<ATMApplication> applicationProvider, Provider<ATMDatabase> databaseProvider, Provider<AddressRepository> addressRepositoryProvider, Provider<ApolloClient> storeProvider) {
        return new RepositoryImplFactory(applicationProvider, databaseProvider, addressRepositoryProvider, storeProvider);
    }

    public static UserRepository newInstance(ATMApplication application, ATMDatabase database, AddressRepository addressRepository, ApolloClient store) {
        return new UserRepository(application, database, addressRepository, store);
    }

    @Override
    public UserRepository get() {
        // The address repository provider is asked on each call, so whether the UserRepository
        // shares it with others depends on that provider, not on this factory.
        return newInstance(this.applicationProvider.get(), this.databaseProvider.get(), this.addressRepositoryProvider.get(), this.storeProvider.get());
    }
}
