/*
 * Fetches Glide's request manager for a view, cast to GlideRequestManager.
 */
package app.glide;

import android.view.View;

import com.bumptech.glide.Glide;

public final class ViewRequestManagers {
    public static GlideRequestManager getRequestManager(View itemView) {
        // Throws ClassCastException unless Glide hands out GlideRequestManager instances.
        return (GlideRequestManager) Glide.with(itemView);
    }
}
