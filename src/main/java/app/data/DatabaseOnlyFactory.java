/*
 * Dagger factory that builds a UserStateRepository from the database alone. get resolves the
 * provider and calls newInstance.
 */
package app.data;

import javax.inject.Provider;

import com.atm.atm.shared.data.db.ATMDatabase;

import dagger.internal.Factory;

public final class DatabaseOnlyFactory implements Factory<UserStateRepository> {
    private final Provider<ATMDatabase> databaseProvider;

    public DatabaseOnlyFactory(Provider<ATMDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseOnlyFactory create(Provider<ATMDatabase> databaseProvider) {
        return new DatabaseOnlyFactory(databaseProvider);
    }

    public static UserStateRepository newInstance(ATMDatabase database) {
        return new UserStateRepository(database);
    }

    @Override
    public UserStateRepository get() {
        // A new repository on every call; no instance is kept.
        return newInstance(this.databaseProvider.get());
    }
}
