package app.data;

import com.atm.atm.shared.data.db.ATMDatabase;

import yo.d_2;

/**
 * Builds a new BankAccountRepository from a store and the database on every get call.
 */
public final class RepositoryProviderFactory implements d_2<BankAccountRepository> {
    private final pq.a_2<ATMDatabase> databaseProvider;
    private final pq.a_2<f8.b_2> storeProvider;

    public RepositoryProviderFactory(pq.a_2<f8.b_2> storeProvider, pq.a_2<ATMDatabase> databaseProvider) {
        this.storeProvider = storeProvider;
        this.databaseProvider = databaseProvider;
    }

    public static RepositoryProviderFactory create(pq.a_2<f8.b_2> storeProvider, pq.a_2<ATMDatabase> databaseProvider) {
        return new RepositoryProviderFactory(storeProvider, databaseProvider);
    }

    /**
     * Argument order matches the BankAccountRepository constructor: store first, then database.
     */
    public static BankAccountRepository newInstance(f8.b_2 store, ATMDatabase database) {
        return new BankAccountRepository(store, database);
    }

    @Override
    public BankAccountRepository get() {
        return newInstance(this.storeProvider.get(), this.databaseProvider.get());
    }
}
