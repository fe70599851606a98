/*
 * Binds the web_refresh layout: a CoordinatorLayout root with a content FrameLayout, an icon, a
 * SwipeRefreshLayout and a WebView. The one-argument inflate delegates with no parent, and the
 * three-argument inflate creates the tree. bind resolves the four children in order, returning the
 * binding when all exist and otherwise throwing with the first missing id. The root is stored as
 * both rootView and rootLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import offers.R.id;
import offers.R.layout;

public final class WebRefreshBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final CoordinatorLayout rootLayout;

    public final FrameLayout contentFrame;

    public final ImageView iconView;

    public final SwipeRefreshLayout srlWebview;

    public final WebView webView;

    private WebRefreshBinding(CoordinatorLayout rootView,
                                    CoordinatorLayout rootLayout,
                                    FrameLayout contentFrame,
                                    ImageView iconView,
                                    SwipeRefreshLayout srlWebview,
                                    WebView webView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.iconView = iconView;
        this.srlWebview = srlWebview;
        this.webView = webView;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent with attachToParent false means no layout params come from a container
     * and addView is never reached.
     */
    public static WebRefreshBinding inflate(
            LayoutInflater inflater
    ) {
        return inflate(
                inflater,
                null,
                false
        );
    }

    public static WebRefreshBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps inflate returning the CoordinatorLayout, which bind needs as its root.
        View root = inflater.inflate(
                layout.web_refresh,
                parent,
                false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebRefreshBinding bind(
            View rootView
    ) {
        // Casting first makes a root of another type throw ClassCastException before any lookup.
        CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
        // Each lookup writes its id here first, so the message below always names the lookup that
        // failed.
        int viewId;
        // Any missing required view leaves the block and reports its id below.
        missingId: {
            viewId = id.web_content_frame;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (contentFrame == null) {
                break missingId;
            }

            viewId = id.top_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (iconView == null) {
                break missingId;
            }

            viewId = id.web_refresh_layout;
            SwipeRefreshLayout srlWebview = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (srlWebview == null) {
                break missingId;
            }

            viewId = id.web_view;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, viewId);
            if (webView == null) {
                break missingId;
            }

            return new WebRefreshBinding(
                    rootLayout,
                    rootLayout,
                    contentFrame,
                    iconView,
                    srlWebview,
                    webView
            );
        }
        // Example: frame and icon found but refresh layout absent means three lookups ran and the
        // third returned null, so viewId names the refresh layout's id in the message.
        String missingViewIdName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewIdName));
    }
}
