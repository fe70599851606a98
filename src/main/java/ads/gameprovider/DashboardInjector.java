/*
 * Assigns a Dagger DispatchingAndroidInjector directly to a DashboardActivity's androidInjector
 * field, replacing whatever value it held.
 */
package ads.gameprovider;

import com.atm.atm.features.dashboard.activities.DashboardActivity;

import dagger.android.DispatchingAndroidInjector;

public final class DashboardInjector {
    public static void setInjector(DashboardActivity instance, DispatchingAndroidInjector<Object> injectorInstance) {
        instance.androidInjector = injectorInstance;
    }
}
