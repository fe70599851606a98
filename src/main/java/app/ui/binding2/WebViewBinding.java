/*
 * Binds the web_view_screen layout: a CoordinatorLayout root holding a SwipeRefreshLayout and a
 * WebView, the same two children WebRefreshBinding resolves without its frame and icon. inflate
 * builds the tree, with a one-argument form that uses no parent. bind checks both children,
 * refresh layout first, then either builds the binding or throws for the missing one. rootView and
 * rootLayout share the same root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import offers.R.id;
import offers.R.layout;

public final class WebViewBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final CoordinatorLayout rootLayout;

    public final SwipeRefreshLayout srlWebview;

    public final WebView webView;

    private WebViewBinding(CoordinatorLayout rootView,
                                 CoordinatorLayout rootLayout,
                                 SwipeRefreshLayout srlWebview,
                                 WebView webView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.srlWebview = srlWebview;
        this.webView = webView;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the new root gets no layout params from a container, and since nothing is
     * attached the caller places getRoot into the hierarchy itself.
     */
    public static WebViewBinding inflate(
            LayoutInflater inflater
    ) {
        return inflate(
                inflater,
                null,
                false
        );
    }

    public static WebViewBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(
                layout.web_view_screen,
                parent,
                false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebViewBinding bind(
            View rootView
    ) {
        // A root that is not a CoordinatorLayout throws ClassCastException here, before any
        // lookup.
        CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
        int viewId;
        // Any missing required view leaves the block and reports its id below.
        missingId: {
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

            return new WebViewBinding(
                    rootLayout,
                    rootLayout,
                    srlWebview,
                    webView
            );
        }
        // If the refresh layout exists but the WebView does not, viewId holds the web_view id and
        // getResourceName gives its full name for the message.
        String missingViewIdName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewIdName));
    }
}
