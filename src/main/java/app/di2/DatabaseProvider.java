package app.di2;

import android.app.Application;
import com.atm.atm.shared.data.db.ATMDatabase;
import pq.a_2;
import yo.d_2;
import yo.h_2;

/**
 * Nothing here caches the ATMDatabase, so each get() calls AppModule2.provideDatabase again.
 * Sharing one database depends on the module or on how this provider is used.
 */
public final class DatabaseProvider implements d_2<ATMDatabase> {

    private final AppModule2 module;

    private final a_2<Application> applicationProvider;

    public DatabaseProvider(AppModule2 module, a_2<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static DatabaseProvider create(AppModule2 module, a_2<Application> applicationProvider) {
        return new DatabaseProvider(module, applicationProvider);
    }

    public static ATMDatabase provideDatabase(AppModule2 instance, Application application) {
        return h_2.e(instance.provideDatabase(application));
    }

    @Override
    public ATMDatabase get() {
        return provideDatabase(module, applicationProvider.get());
    }
}
