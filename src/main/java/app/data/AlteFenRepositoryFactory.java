/*
 * Dagger factory for AlteFenRepository. create or the constructor stores the providers, and get
 * resolves them and forwards the values through newInstance to the repository constructor.
 * newInstance also lets code build the repository from ready values without any providers. The
 * UserRepository it needs is the type that RepositoryImplFactory produces.
 */
package app.data;

import com.apollographql.apollo3.ApolloClient;
import com.atm.atm.application.ATMApplication;
import com.atm.atm.shared.data.db.ATMDatabase;
import com.atm.atm.shared.data.repository.UserRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AlteFenRepository from four providers, each asked for a value on every get call.
 */
public final class AlteFenRepositoryFactory implements Factory<AlteFenRepository> {
    private final Provider<ApolloClient> storeProvider;
    private final Provider<ATMDatabase> databaseProvider;
    private final Provider<ATMApplication> applicationProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Parameters are in the same order as create and newInstance, so providers line up
     * positionally with the repository constructor's arguments.
     */
    public AlteFenRepositoryFactory(Provider<ApolloClient> storeProvider, Provider<ATMDatabase> databaseProvider, Provider<ATMApplication> applicationProvider, Provider<UserRepository> userRepositoryProvider) {
        this.storeProvider = storeProvider;
        this.databaseProvider = databaseProvider;
        this.applicationProvider = applicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static AlteFenRepositoryFactory create(Provider<ApolloClient> storeProvider, Provider<ATMDatabase> databaseProvider, Provider<ATMApplication> applicationProvider, Provider<UserRepository> userRepositoryProvider) {
        return new AlteFenRepositoryFactory(storeProvider, databaseProvider, applicationProvider, userRepositoryProvider);
    }

    /**
     * Argument order matches the AlteFenRepository constructor: store, database, application,
     * user repository.
     */
    public static AlteFenRepository newInstance(ApolloClient store, ATMDatabase database, ATMApplication application, UserRepository userRepository) {
        return new AlteFenRepository(store, database, application, userRepository);
    }

    @Override
    public AlteFenRepository get() {
        // Java evaluates these arguments left to right; if one provider throws, the later ones are
        // not called and no repository is built.
        return newInstance(this.storeProvider.get(), this.databaseProvider.get(), this.applicationProvider.get(), this.userRepositoryProvider.get());
    }
}
