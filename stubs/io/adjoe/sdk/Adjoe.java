// Stand-in for the Adjoe SDK (io.adjoe:adjoe-sdk-android, not served), an ad/rewards SDK that runs in its own
// ":adjoe" process. Only the process check that the application calls.
package io.adjoe.sdk;

import android.app.Application;
import android.os.Build;

public final class Adjoe {
    private Adjoe() {
    }

    public static boolean isAdjoeProcess() {
        String name = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        return name != null && name.endsWith(":adjoe");
    }
}
