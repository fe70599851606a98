/*
 * Builds a typed handle over the activity_landing layout. It inflates the layout detached,
 * optionally adds it to a parent, and then binds the content frame found under it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.atm.atm.prod.R;

/**
 * Typed handle over the activity_landing layout. The root itself is the swipe-refresh view, so
 * srlBaseListLoader and getRoot() return the same object.
 */
public final class LandingBinding implements androidx.viewbinding.ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final FrameLayout contentFrame;

  public final SwipeRefreshLayout srlBaseListLoader;

  private LandingBinding(SwipeRefreshLayout rootView,
      FrameLayout contentFrame, SwipeRefreshLayout srlBaseListLoader) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.srlBaseListLoader = srlBaseListLoader;
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static LandingBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static LandingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the addView below does any attaching; a true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LandingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a SwipeRefreshLayout fails
      // with ClassCastException, but only after content_frame was found.
      SwipeRefreshLayout srlBaseListLoader = (SwipeRefreshLayout) rootView;

      return new LandingBinding((SwipeRefreshLayout) rootView, contentFrame, srlBaseListLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
