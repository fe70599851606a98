package app.data;

import com.atm.atm.application.ATMApplication;
import com.atm.atm.shared.data.db.ATMDatabase;
import com.atm.atm.shared.data.repository.UserRepository;

import yo.d_2;

/**
 * Builds a new AlteFenRepository from four providers, each asked for a value on every get call.
 */
public final class AlteFenRepositoryFactory implements d_2<AlteFenRepository> {
    private final pq.a_2<f8.b_2> storeProvider;
    private final pq.a_2<ATMDatabase> databaseProvider;
    private final pq.a_2<ATMApplication> applicationProvider;
    private final pq.a_2<UserRepository> userRepositoryProvider;

    public AlteFenRepositoryFactory(pq.a_2<f8.b_2> storeProvider, pq.a_2<ATMDatabase> databaseProvider, pq.a_2<ATMApplication> applicationProvider, pq.a_2<UserRepository> userRepositoryProvider) {
        this.storeProvider = storeProvider;
        this.databaseProvider = databaseProvider;
        this.applicationProvider = applicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static AlteFenRepositoryFactory create(pq.a_2<f8.b_2> storeProvider, pq.a_2<ATMDatabase> databaseProvider, pq.a_2<ATMApplication> applicationProvider, pq.a_2<UserRepository> userRepositoryProvider) {
        return new AlteFenRepositoryFactory(storeProvider, databaseProvider, applicationProvider, userRepositoryProvider);
    }

    /**
     * Argument order matches the AlteFenRepository constructor: store, database, application,
     * user repository.
     */
    public static AlteFenRepository newInstance(f8.b_2 store, ATMDatabase database, ATMApplication application, UserRepository userRepository) {
        return new AlteFenRepository(store, database, application, userRepository);
    }

    /**
     * No instance is cached here; any sharing must come from the providers themselves.
     */
    @Override
    public AlteFenRepository get() {
        return newInstance(this.storeProvider.get(), this.databaseProvider.get(), this.applicationProvider.get(), this.userRepositoryProvider.get());
    }
}
