/*
 * Binds the activity_jira_service_desk layout, whose root must be a CoordinatorLayout containing a
 * SwipeRefreshLayout and a WebView. Both inflate overloads inflate a fresh root that is never
 * attached during inflation, then pass that root to bind. bind casts the root and looks up the two
 * children by ID, throwing a NullPointerException that names the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class JiraServiceDeskBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SwipeRefreshLayout srlJiraServiceDesk;

  @NonNull
  public final WebView wvJiraServiceDesk;

  private JiraServiceDeskBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull SwipeRefreshLayout srlJiraServiceDesk, @NonNull WebView wvJiraServiceDesk) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.srlJiraServiceDesk = srlJiraServiceDesk;
    this.wvJiraServiceDesk = wvJiraServiceDesk;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the inflated CoordinatorLayout itself, typed narrowly so callers need no cast.
    return rootView;
  }

  @NonNull
  public static JiraServiceDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JiraServiceDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; attaching separately
    // keeps the inflated root, not parent, as the binding's root. Passing attachToParent as true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_jira_service_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiraServiceDeskBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Cast rather than looked up because the lookups below search beneath the root; a root of
      // another class throws ClassCastException here, before any child is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.srl_jira_service_desk;
      SwipeRefreshLayout srlJiraServiceDesk = ViewBindings.findChildViewById(rootView, id);
      if (srlJiraServiceDesk == null) {
        break missingId;
      }

      id = R.id.wv_jira_service_desk;
      WebView wvJiraServiceDesk = ViewBindings.findChildViewById(rootView, id);
      if (wvJiraServiceDesk == null) {
        break missingId;
      }

      // The same object is passed twice, so getRoot and coordinatorLayout refer to one view.
      return new JiraServiceDeskBinding((CoordinatorLayout) rootView, coordinatorLayout,
          srlJiraServiceDesk, wvJiraServiceDesk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
