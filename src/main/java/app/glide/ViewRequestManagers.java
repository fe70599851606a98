package app.glide;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class ViewRequestManagers {
    /**
     * The request manager of the view's fragment or activity.
     */
    public static RequestManager getRequestManager(View itemView) {
        return Glide.with(itemView);
    }
}
