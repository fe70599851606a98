package app.data;

import com.atm.atm.shared.data.db.ATMDatabase;

import yo.d_2;

/**
 * Builds a new AppSettingsRepository from a store and the database on every get call.
 */
public final class StoreDatabaseFactory implements d_2<AppSettingsRepository> {
    private final pq.a_2<f8.b_2> storeProvider;
    private final pq.a_2<ATMDatabase> databaseProvider;

    public StoreDatabaseFactory(pq.a_2<f8.b_2> storeProvider, pq.a_2<ATMDatabase> databaseProvider) {
        this.storeProvider = storeProvider;
        this.databaseProvider = databaseProvider;
    }

    public static StoreDatabaseFactory create(pq.a_2<f8.b_2> storeProvider, pq.a_2<ATMDatabase> databaseProvider) {
        return new StoreDatabaseFactory(storeProvider, databaseProvider);
    }

    /**
     * Argument order matches the AppSettingsRepository constructor: store first, then database.
     */
    public static AppSettingsRepository newInstance(f8.b_2 store, ATMDatabase database) {
        return new AppSettingsRepository(store, database);
    }

    @Override
    public AppSettingsRepository get() {
        return newInstance(this.storeProvider.get(), this.databaseProvider.get());
    }
}
