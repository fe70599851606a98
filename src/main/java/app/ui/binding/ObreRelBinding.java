package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the activity_self_funding layout.
 */
public final class ObreRelBinding implements ViewBinding {
  /**
   * Returns the root view of the bound hierarchy.
   *
   * @return The {@link FrameLayout} at the root
   */
  public FrameLayout getRoot() {
    return rootView;
  }

  private final FrameLayout rootView;

  public final FrameLayout contentFrame;

  private ObreRelBinding(FrameLayout rootView, FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  /**
   * Create a new {@link ObreRelBinding} inflated from {@code R.layout.activity_self_funding}.
   *
   * @param parent The {@link ViewGroup} that provides the layout params of the new root
   * @param attachToParent Whether the inflated hierarchy should be added to {@code parent}
   * @return a new {@link ObreRelBinding} bound to the newly inflated {@link View}
   */
  public static ObreRelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so root stays the layout's own root.
    // Inflating with attach set to true would return parent instead. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_self_funding, parent, false);
    if (attachToParent) {
      // If parent is null and attachToParent is true, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Create a new {@link ObreRelBinding} inflated from {@code R.layout.activity_self_funding}
   * without a parent.
   *
   * @param inflater   The {@link LayoutInflater} used to inflate the hierarchy
   * @return a new {@link ObreRelBinding} bound to the newly inflated root {@link View}
   */
  public static ObreRelBinding inflate(LayoutInflater inflater) {
    // With no parent, the new root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  /**
   * Bind an existing hierarchy to a new {@link ObreRelBinding}.
   *
   * @return a new {@link ObreRelBinding} for the provided {@link View} hierarchy.
   * @throws NullPointerException naming the required view that is missing
   */
  public static ObreRelBinding bind(View rootView) {
    int id;
    missingId: {
      // Set before the lookup so that the exception below can name this ID.
      id = R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.content_frame);
      if (contentFrame == null) {
        break missingId;
      }

      // If the layout root is not a FrameLayout, this throws ClassCastException, not the
      // missing-view exception.
      return new ObreRelBinding((FrameLayout) rootView, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
