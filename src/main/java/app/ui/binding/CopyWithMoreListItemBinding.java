/*
 * Binds a list item with a ConstraintLayout root, a FrameLayout, an image view and a text view.
 * inflate creates the item detached and adds it to the parent only when asked, then binds the item
 * root. bind treats the root as the container and looks up the other three children in order,
 * throwing on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.atm.atm.prod.R;

public final class CopyWithMoreListItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvCopyWithMore;

  private CopyWithMoreListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout flMore, @NonNull ImageView ivMore,
      @NonNull TextView tvCopyWithMore) {
    this.rootView = rootView;
    this.container = container;
    this.flMore = flMore;
    this.ivMore = ivMore;
    this.tvCopyWithMore = tvCopyWithMore;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyWithMoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the item is not attached here. Attaching happens below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_copy_with_more_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyWithMoreListItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as the container field. The cast happens before any lookup, so a root of
      // the wrong type fails at once with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The children are checked in order: fl_more, then iv_more, then tv_copy_with_more. If both
      // fl_more and iv_more are missing, only fl_more is reported.
      id = R.id.fl_more;
      FrameLayout flMore = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_copy_with_more;
      TextView tvCopyWithMore = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCopyWithMore == null) {
        break missingId;
      }

      // Both rootView and container refer to the same ConstraintLayout object.
      return new CopyWithMoreListItemBinding((ConstraintLayout) rootView, container, flMore, ivMore,
          tvCopyWithMore);
    }
    // The resource name comes from the root's Resources, so the view must belong to a context
    // whose resources define the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
