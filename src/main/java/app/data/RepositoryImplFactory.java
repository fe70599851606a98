package app.data;

import com.atm.atm.application.ATMApplication;
import com.atm.atm.shared.data.db.ATMDatabase;
import com.atm.atm.shared.data.repository.UserRepository;

import yo.d_2;

/**
 * Builds a new UserRepository from four providers, each asked for a value on every get call.
 */
public final class RepositoryImplFactory implements d_2<UserRepository> {
    private final pq.a_2<ATMApplication> applicationProvider;
    private final pq.a_2<ATMDatabase> databaseProvider;
    private final pq.a_2<AddressRepository> addressRepositoryProvider;
    private final pq.a_2<f8.b_2> storeProvider;

    public RepositoryImplFactory(pq.a_2<ATMApplication> applicationProvider, pq.a_2<ATMDatabase> databaseProvider, pq.a_2<AddressRepository> addressRepositoryProvider, pq.a_2<f8.b_2> storeProvider) {
        this.applicationProvider = applicationProvider;
        this.databaseProvider = databaseProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.storeProvider = storeProvider;
    }

    public static RepositoryImplFactory create(pq.a_2<ATMApplication> applicationProvider, pq.a_2<ATMDatabase> databaseProvider, pq.a_2<AddressRepository> addressRepositoryProvider, pq.a_2<f8.b_2> storeProvider) {
        return new RepositoryImplFactory(applicationProvider, databaseProvider, addressRepositoryProvider, storeProvider);
    }

    /**
     * Argument order matches the UserRepository constructor: application, database, address
     * repository, store.
     */
    public static UserRepository newInstance(ATMApplication application, ATMDatabase database, AddressRepository addressRepository, f8.b_2 store) {
        return new UserRepository(application, database, addressRepository, store);
    }

    /**
     * No instance is cached here; any sharing must come from the providers themselves.
     */
    @Override
    public UserRepository get() {
        return newInstance(this.applicationProvider.get(), this.databaseProvider.get(), this.addressRepositoryProvider.get(), this.storeProvider.get());
    }
}
