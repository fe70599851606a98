/*
 * Binds the skeleton_horizontal_staggered_list_item placeholder layout: a FrameLayout root
 * containing a LinearLayout with id container and a ShimmerFrameLayout with id shimmer_view. The
 * inflate overloads build the view tree and pass it to bind. bind resolves both children and fails
 * fast, naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.atm.atm.prod.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for skeleton_horizontal_staggered_list_item.
 */
public final class SkeletonHorizontalStaggeredListItemBinding implements ViewBinding {
  /**
   * Distinct from shimmerView, which is found among the root's descendants under its own id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private SkeletonHorizontalStaggeredListItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.container = container;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonHorizontalStaggeredListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are dropped until the caller
    // adds it with its own LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonHorizontalStaggeredListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_horizontal_staggered_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonHorizontalStaggeredListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is checked before shimmer_view, so when both are absent the exception names
      // container.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout.
      return new SkeletonHorizontalStaggeredListItemBinding((FrameLayout) rootView, container, shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
