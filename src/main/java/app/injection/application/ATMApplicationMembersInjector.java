/*
 * Static setters that write dependencies straight into ATMApplication's fields, one setter per
 * field. Each simply assigns its argument and overwrites any earlier value, and no setter reads
 * another field, so they can run in any order.
 */
package app.injection.application;

import com.atm.atm.application.ATMApplication;
import com.atm.atm.shared.data.db.ATMDatabase;

import dagger.android.DispatchingAndroidInjector;

import app.data.AdvertisingIdRepository;
import app.data.AppSettingsRepository;

public final class ATMApplicationMembersInjector {
    /**
     * The sessionManager argument is an AdvertisingIdRepository and is stored in
     * advertisingIdRepository.
     */
    public static void injectSessionManager(ATMApplication instance, AdvertisingIdRepository sessionManager) {
        instance.advertisingIdRepository = sessionManager;
    }

    public static void injectAppSettings(ATMApplication instance, AppSettingsRepository appSettings) {
        instance.appSettingsRepository = appSettings;
    }

    public static void injectDatabase(ATMApplication instance, ATMDatabase database) {
        instance.atmDatabase = database;
    }

    /**
     * Stores the dispatching injector that ATMApplication holds in its dispatchingAndroidInjector
     * field.
     */
    public static void injectActivityInjector(ATMApplication instance, DispatchingAndroidInjector<Object> activityInjector) {
        instance.dispatchingAndroidInjector = activityInjector;
    }
}
