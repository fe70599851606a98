/*
 * Binds the skeleton stock layout, a FrameLayout root around a LinearLayout content area and a
 * shimmer container. Both inflate overloads inflate the root detached, add it to the parent only
 * on request, and finish in bind. bind either returns the binding or throws for the first child it
 * does not find.
 */
package databinding;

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
 * Binding for skeleton_stock.
 */
public final class SkeletonStockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private SkeletonStockBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.content = content;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout params at inflate time. Asking to attach with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.skeleton_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonStockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view found under content whose class is not LinearLayout fails with ClassCastException
      // at this assignment, not with the missing-view message.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The root cast is checked last, after both children are known to exist.
      return new SkeletonStockBinding((FrameLayout) rootView, content, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
