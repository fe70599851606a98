/*
 * Holds direct references to the views of the dashboard layout: a coordinator root, a bottom bar,
 * a content frame and a swipe-refresh container. Callers get an instance either through one of the
 * inflate overloads, both of which end in bind, or by passing an already inflated root straight to
 * bind. bind looks up each required child by ID and throws a NullPointerException naming the first
 * one it cannot find, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.atm.atm.features.dashboard.views.ATMBottomBar;
import com.atm.atm.prod.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DashboardBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ATMBottomBar bottomBar;

    /**
     * This is the same object as the root view, because bind casts the root rather than searching
     * for a child, so the root is exposed under two names.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private DashboardBinding(@NonNull CoordinatorLayout rootView, @NonNull ATMBottomBar bottomBar,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout contentFrame,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.coordinatorLayout = coordinatorLayout;
        this.contentFrame = contentFrame;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that parent only supplies layout parameters, and
        // attaching happens separately so that bind receives the inflated root rather than parent;
        // a true attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this block leaves id
        // holding the missing view's ID; for example, if content_frame is absent after the bottom
        // bar was found, id holds R.id.content_frame.
        missingId: {
            id = R.id.bottom_bar;
            ATMBottomBar bottomBar = (ATMBottomBar) ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            // The root must itself be a CoordinatorLayout, or this cast throws ClassCastException.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.content_frame;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.srl_base_list_loader;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            return new DashboardBinding((CoordinatorLayout) rootView, bottomBar,
                    coordinatorLayout, contentFrame, swipeRefresh);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
