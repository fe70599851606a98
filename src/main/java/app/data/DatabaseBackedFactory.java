package app.data;

import com.atm.atm.shared.data.db.ATMDatabase;

import yo.d_2;

/**
 * Builds a new AddressRepository from the database and a store on every get call.
 */
public final class DatabaseBackedFactory implements d_2<AddressRepository> {
    private final pq.a_2<ATMDatabase> databaseProvider;
    private final pq.a_2<f8.b_2> storeProvider;

    public DatabaseBackedFactory(pq.a_2<ATMDatabase> databaseProvider, pq.a_2<f8.b_2> storeProvider) {
        this.databaseProvider = databaseProvider;
        this.storeProvider = storeProvider;
    }

    public static DatabaseBackedFactory create(pq.a_2<ATMDatabase> databaseProvider, pq.a_2<f8.b_2> storeProvider) {
        return new DatabaseBackedFactory(databaseProvider, storeProvider);
    }

    /**
     * Argument order matches the AddressRepository constructor: database first, then store.
     */
    public static AddressRepository newInstance(ATMDatabase database, f8.b_2 store) {
        return new AddressRepository(database, store);
    }

    @Override
    public AddressRepository get() {
        return newInstance(this.databaseProvider.get(), this.storeProvider.get());
    }
}
