/*
 * Binds skeleton_invest_graph_set_list_item: a FrameLayout root holding a ConstraintLayout with id
 * cl_shimmer_view_container and a ShimmerFrameLayout with id shimmer_view. Both inflate paths
 * finish in bind, which resolves the two children in order. bind either returns a complete binding
 * or throws with the resource name of the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.atm.atm.prod.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for skeleton_invest_graph_set_list_item.
 */
public final class SkeletonInvestGraphSetListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clShimmerViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private SkeletonInvestGraphSetListItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clShimmerViewContainer, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.clShimmerViewContainer = clShimmerViewContainer;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonInvestGraphSetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonInvestGraphSetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only provides LayoutParams here; the root joins it through addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_invest_graph_set_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonInvestGraphSetListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before shimmer_view, so a layout missing both reports cl_shimmer_view_container.
      id = R.id.cl_shimmer_view_container;
      ConstraintLayout clShimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (clShimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      // shimmer_view is also the id name in the horizontal skeleton item, but each bind searches
      // only the descendants of the root it was given.
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      return new SkeletonInvestGraphSetListItemBinding((FrameLayout) rootView, clShimmerViewContainer, shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
