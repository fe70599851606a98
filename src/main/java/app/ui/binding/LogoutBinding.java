/*
 * Wraps the activity_logout layout, whose root is itself the only bound view: inflate creates it
 * detached and optionally adds it to a parent, and bind wraps it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.atm.atm.prod.R;

public final class LogoutBinding implements androidx.viewbinding.ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout frame;

  private LogoutBinding(FrameLayout rootView, FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static LogoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LogoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LogoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen, so bind never reports a missing id; a non-FrameLayout root fails
    // this cast with ClassCastException, and frame is the same object as getRoot().
    FrameLayout frame = (FrameLayout) rootView;

    return new LogoutBinding((FrameLayout) rootView, frame);
  }
}
