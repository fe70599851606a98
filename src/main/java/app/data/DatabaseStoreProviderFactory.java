package app.data;

import com.atm.atm.shared.data.db.ATMDatabase;

import yo.d_2;

/**
 * Builds a new FeatureOptInsRepository from the database and a store on every get call.
 */
public final class DatabaseStoreProviderFactory implements d_2<FeatureOptInsRepository> {
    private final pq.a_2<ATMDatabase> databaseProvider;
    private final pq.a_2<f8.b_2> storeProvider;

    public DatabaseStoreProviderFactory(pq.a_2<ATMDatabase> databaseProvider, pq.a_2<f8.b_2> storeProvider) {
        this.databaseProvider = databaseProvider;
        this.storeProvider = storeProvider;
    }

    public static DatabaseStoreProviderFactory create(pq.a_2<ATMDatabase> databaseProvider, pq.a_2<f8.b_2> storeProvider) {
        return new DatabaseStoreProviderFactory(databaseProvider, storeProvider);
    }

    /**
     * Argument order matches the FeatureOptInsRepository constructor: database first, then store.
     */
    public static FeatureOptInsRepository newInstance(ATMDatabase database, f8.b_2 store) {
        return new FeatureOptInsRepository(database, store);
    }

    @Override
    public FeatureOptInsRepository get() {
        return newInstance(this.databaseProvider.get(), this.storeProvider.get());
    }
}
