/*
 * Tags Crashlytics with the user's id, and the analytics tracker too when one is given. A null
 * user makes the call do nothing, which leaves any earlier ids in place.
 */
package app.util2;

import com.atm.atm.shared.data.networking.models.User;

import analytics.AnalyticsTracker;

public final class CrashlyticsUserHelper {
    public static final void identifyUser(User user, AnalyticsTracker analytics) {
        if (user == null) {
            return;
        }
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setUserId(user.getId());
        if (analytics != null) {
            analytics.setUserId(user.getId());
        }
    }
}
