package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding implementation class for the <code>activity_plaid_link</code> layout
 * file.
 */
public final class PlaidLinkBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * A view reference with an ID of <code>plaid_link_web_view</code>.
   */
  @NonNull
  public final WebView plaidLinkWebView;

  /**
   * A view reference with an ID of <code>srl_plaid_loader</code>.
   */
  @NonNull
  public final SwipeRefreshLayout srlPlaidLoader;

  private PlaidLinkBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
                           @NonNull WebView plaidLinkWebView, @NonNull SwipeRefreshLayout srlPlaidLoader) {
    this.rootView = rootView;

    this.container = container;
    this.plaidLinkWebView = plaidLinkWebView;
    this.srlPlaidLoader = srlPlaidLoader;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Binds the views of the given <strong>rootView</strong>, which must be the root of an
   * <code>activity_plaid_link</code> view tree.
   *
   * @param rootView root {@link FrameLayout} of the view tree.
   * @return A new binding implementation instance.
   * @throws NullPointerException when a required view cannot be found by ID.
   */
  @NonNull
  public static PlaidLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error below can name the first missing view.
    int id;
    missingId: {
      // This cast runs before any ID is set. A root that is not a FrameLayout therefore throws
      // ClassCastException rather than the missing-view error. container and the root are the same
      // object.
      FrameLayout container = (FrameLayout) rootView;

      // From here on, id is set before each null check, so the error path always names the lookup
      // that failed.
      id = R.id.plaid_link_web_view;
      WebView plaidLinkWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (plaidLinkWebView == null) {
        break missingId;
      }

      id = R.id.srl_plaid_loader;
      SwipeRefreshLayout srlPlaidLoader = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlPlaidLoader == null) {
        break missingId;
      }

      return new PlaidLinkBinding((FrameLayout) rootView, container, plaidLinkWebView, srlPlaidLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates and binds all the views in a new view hierarchy. Optionally attaches the
   * hierarchy to the provided <code>parent</code>.
   *
   * @param inflater {@link LayoutInflater} used to inflate the layout.
   * @param parent   The optional parent of the new view hierarchy.
   * @param attachToParent If true, attach the inflated view to the parent
   * @return A new binding implementation instance.
   */
  @NonNull
  public static PlaidLinkBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params. The new view stays
    // detached until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_plaid_link, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates and binds all the views in a new view hierarchy.
   *
   * @param inflater {@link LayoutInflater} used to inflate the layout.
   * @return A new binding implementation instance.
   */
  @NonNull
  public static PlaidLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a parent. The caller attaches
    // it.
    return inflate(inflater, null, false);
  }

}
