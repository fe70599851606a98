package app.glide;

import android.view.View;

public final class ViewRequestManagers {
    /**
     * Throws ClassCastException unless the returned manager is a GlideRequestManager.
     */
    public static GlideRequestManager getRequestManager(View itemView) {
        return (GlideRequestManager) com.bumptech.glide.c_2.u(itemView);
    }
}
