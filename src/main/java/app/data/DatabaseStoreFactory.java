package app.data;

import com.atm.atm.shared.data.db.ATMDatabase;

import yo.d_2;

/**
 * Builds a new ActiveExperimentRepository from the database and a store on every get call.
 */
public final class DatabaseStoreFactory implements d_2<ActiveExperimentRepository> {
    private final pq.a_2<ATMDatabase> databaseProvider;
    private final pq.a_2<f8.b_2> storeProvider;

    public DatabaseStoreFactory(pq.a_2<ATMDatabase> databaseProvider, pq.a_2<f8.b_2> storeProvider) {
        this.databaseProvider = databaseProvider;
        this.storeProvider = storeProvider;
    }

    public static DatabaseStoreFactory create(pq.a_2<ATMDatabase> databaseProvider, pq.a_2<f8.b_2> storeProvider) {
        return new DatabaseStoreFactory(databaseProvider, storeProvider);
    }

    /**
     * Argument order matches the ActiveExperimentRepository constructor: database first, then
     * store.
     */
    public static ActiveExperimentRepository newInstance(ATMDatabase database, f8.b_2 store) {
        return new ActiveExperimentRepository(database, store);
    }

    @Override
    public ActiveExperimentRepository get() {
        return newInstance(this.databaseProvider.get(), this.storeProvider.get());
    }
}
