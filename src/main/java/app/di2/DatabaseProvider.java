/*
 * Dagger factory for ATMDatabase that hands the Application from its provider to
 * AppModule2.provideDatabase and returns the result. get() stores nothing, so each call reaches
 * the module method again, and the static provideDatabase does the actual work.
 */
package app.di2;

import android.app.Application;
import com.atm.atm.shared.data.db.ATMDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseProvider implements Factory<ATMDatabase> {

    private final AppModule2 module;

    private final Provider<Application> applicationProvider;

    public DatabaseProvider(AppModule2 module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static DatabaseProvider create(AppModule2 module, Provider<Application> applicationProvider) {
        return new DatabaseProvider(module, applicationProvider);
    }

    /**
     * A null database from the module makes checkNotNullFromProvides throw instead of returning
     * null.
     */
    public static ATMDatabase provideDatabase(AppModule2 instance, Application application) {
        return Preconditions.checkNotNullFromProvides(instance.provideDatabase(application));
    }

    @Override
    public ATMDatabase get() {
        return provideDatabase(module, applicationProvider.get());
    }
}
