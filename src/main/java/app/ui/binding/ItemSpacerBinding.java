package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the item_spacer layout, whose only view is its root.
 */
public final class ItemSpacerBinding implements ViewBinding {
  /**
   * Returns the root view of the bound hierarchy.
   *
   * @return The {@link FrameLayout} at the root
   */
  public FrameLayout getRoot() {
    return rootView;
  }

  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because the layout has no child views to look up.
   */
  public final FrameLayout rootFrame;

  private ItemSpacerBinding(FrameLayout rootView, FrameLayout rootFrame) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
  }

  /**
   * Create a new {@link ItemSpacerBinding} inflated from {@code R.layout.item_spacer}.
   *
   * @param parent The {@link ViewGroup} that provides the layout params of the new root
   * @param attachToParent Whether the inflated hierarchy should be added to {@code parent}
   * @return a new {@link ItemSpacerBinding} bound to the newly inflated {@link View}.
   */
  public static ItemSpacerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so root is the layout root, not
    // parent. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing hierarchy to a new {@link ItemSpacerBinding}.
   *
   * @param rootView The root {@link View} of the hierarchy to be bound.
   * @return a new {@link ItemSpacerBinding} for the provided {@link View}.
   * @throws NullPointerException if {@code rootView} is {@code null}.
   */
  public static ItemSpacerBinding bind(View rootView) {
    // There are no child lookups here, so this is the only null check. A non-null root that is not
    // a FrameLayout still fails with ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the same object.
    return new ItemSpacerBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
