package app.data;

import com.atm.atm.shared.data.db.ATMDatabase;

import yo.d_2;

/**
 * Builds a new UserStateRepository from the database on every get call.
 */
public final class DatabaseOnlyFactory implements d_2<UserStateRepository> {
    private final pq.a_2<ATMDatabase> databaseProvider;

    public DatabaseOnlyFactory(pq.a_2<ATMDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseOnlyFactory create(pq.a_2<ATMDatabase> databaseProvider) {
        return new DatabaseOnlyFactory(databaseProvider);
    }

    public static UserStateRepository newInstance(ATMDatabase database) {
        return new UserStateRepository(database);
    }

    /**
     * No instance is cached here; sharing depends on the database provider.
     */
    @Override
    public UserStateRepository get() {
        return newInstance(this.databaseProvider.get());
    }
}
