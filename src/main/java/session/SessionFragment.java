/*
 * Ties fragment lifecycle callbacks to two session services. It registers with SessionManager
 * between onResume and onPause, and opens a BrazeSdk session between onStart and onStop.
 */
package session;

import androidx.fragment.app.h_2;
import app.braze.BrazeSdk;
import sessions.SessionManager;

public class SessionFragment extends h_2 {

    @Override
    public void onPause() {
        // Each override calls super before its session call, so the base lifecycle work finishes
        // first.
        super.onPause();
        SessionManager.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        SessionManager.getInstance().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        BrazeSdk.getInstance(this).openSession(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BrazeSdk.getInstance(this).closeSession(this);
    }
}
