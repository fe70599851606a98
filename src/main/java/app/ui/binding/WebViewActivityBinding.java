/*
 * Gives typed access to the views of the activity_web_view layout: a close image, a web container,
 * a swipe-refresh layout and the WebView. inflate builds the layout and passes its root to bind.
 * bind casts the root, then resolves four required children and throws on the first one absent.
 * The one-argument inflate is a shortcut that creates the views with no parent and does not attach
 * them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

/**
 * Binding for activity_web_view. The root CoordinatorLayout is exposed both as getRoot() and as
 * coordinatorLayout.
 */
public final class WebViewActivityBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout coordinatorLayout;

  public final FrameLayout webContainer;

  public final ImageView closeButton;

  public final SwipeRefreshLayout srlWebview;

  public final WebView webView;

  private WebViewActivityBinding(CoordinatorLayout view, CoordinatorLayout coordinatorLayout,
      FrameLayout webContainer, ImageView closeButton, SwipeRefreshLayout srlWebview,
      WebView webView) {
    this.rootView = view;
    this.coordinatorLayout = coordinatorLayout;
    this.webContainer = webContainer;
    this.closeButton = closeButton;
    this.srlWebview = srlWebview;
    this.webView = webView;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The root cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
   * ClassCastException even if every child exists.
   */
  @NonNull
  public static WebViewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, R.id.fl_webview);
      if (webContainer == null) {
        id = R.id.fl_webview;
        break missingId;
      }

      ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (closeButton == null) {
        id = R.id.iv_close;
        break missingId;
      }

      // Lookups stop at the first null. For example, a missing srl_webview leaves id =
      // R.id.srl_webview, and wv_webview is never looked up.
      SwipeRefreshLayout srlWebview = ViewBindings.findChildViewById(rootView, R.id.srl_webview);
      if (srlWebview == null) {
        id = R.id.srl_webview;
        break missingId;
      }

      WebView webView = ViewBindings.findChildViewById(rootView, R.id.wv_webview);
      if (webView == null) {
        id = R.id.wv_webview;
        break missingId;
      }

      return new WebViewActivityBinding((CoordinatorLayout) rootView, coordinatorLayout, webContainer, closeButton, srlWebview, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the CoordinatorLayout itself for bind. Attaching afterwards, when
    // requested, needs a non-null parent.
    View view = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the views are created detached, and the caller must place
    // getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }
}
