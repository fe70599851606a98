/*
 * Binds the coordinator_refresh layout: a CoordinatorLayout root holding a content FrameLayout and
 * a SwipeRefreshLayout. The one-argument inflate delegates with no parent and no attach, and the
 * three-argument inflate builds the tree. bind checks both children, then either builds the
 * binding or throws for the first one absent. The root is stored in both rootView and rootLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import offers.R.id;
import offers.R.layout;

public final class CoordinatorRefreshBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final CoordinatorLayout rootLayout;

    public final FrameLayout contentFrame;

    public final SwipeRefreshLayout refreshLayout;

    private CoordinatorRefreshBinding(CoordinatorLayout rootView,
                                            CoordinatorLayout rootLayout,
                                            FrameLayout contentFrame,
                                            SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.refreshLayout = refreshLayout;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to derive layout params from, and
     * attachToParent false keeps addView from being called on that null.
     */
    public static CoordinatorRefreshBinding inflate(
            LayoutInflater inflater
    ) {
        return inflate(
                inflater,
                null,
                false
        );
    }

    public static CoordinatorRefreshBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // false here makes inflate return the new root, so bind receives the CoordinatorLayout
        // rather than parent.
        View root = inflater.inflate(
                layout.coordinator_refresh,
                parent,
                false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoordinatorRefreshBinding bind(
            View rootView
    ) {
        // Casting before the lookups means a root that is not a CoordinatorLayout throws
        // ClassCastException.
        CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
        // The content frame is looked up first, so when both children are absent the message names
        // the content frame's id.
        int viewId;
        // Any missing required view leaves the block and reports its id below.
        missingId: {
            viewId = id.content_frame;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (contentFrame == null) {
                break missingId;
            }

            viewId = id.refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (refreshLayout == null) {
                break missingId;
            }

            return new CoordinatorRefreshBinding(
                    rootLayout,
                    rootLayout,
                    contentFrame,
                    refreshLayout
            );
        }
        String missingViewIdName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewIdName));
    }
}
