/*
 * Gives typed access to a row layout with two framed buttons, each holding an image and a label,
 * under a LinearLayout root. Unlike the parent-attached bindings, inflate creates the row without
 * attaching it and adds it to the parent only when the caller asks. bind looks up the six child
 * views by id and throws a NullPointerException naming the first one missing. After all six are
 * found, it casts the root itself to LinearLayout and stores that view twice, as rootView and as
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class ItemButtonRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flButton1;

  @NonNull
  public final FrameLayout flButton2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  /**
   * Always the same object as rootView. It is obtained by a cast rather than a lookup, because the
   * child search in bind does not match the root view itself.
   */
  @NonNull
  public final LinearLayout root;

  private ItemButtonRowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flButton1,
      @NonNull FrameLayout flButton2, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.flButton1 = flButton1;
    this.flButton2 = flButton2;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.label1 = label1;
    this.label2 = label2;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build layout params without
    // attaching the row. Attaching happens only through the addView call below.
    View root = inflater.inflate(R.layout.item_button_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the new row, not parent, so views already in parent are never searched.
    return bind(root);
  }

  @NonNull
  public static ItemButtonRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.fl_button1;
      FrameLayout flButton1 = ViewBindings.findChildViewById(rootView, id);
      if (flButton1 == null) {
        break missingId;
      }

      id = R.id.fl_button2;
      FrameLayout flButton2 = ViewBindings.findChildViewById(rootView, id);
      if (flButton2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // This runs only after all six lookups succeed. If rootView is not a LinearLayout, the cast
      // throws ClassCastException instead of the missing-view error.
      LinearLayout root = (LinearLayout) rootView;

      return new ItemButtonRowBinding((LinearLayout) rootView, flButton1, flButton2, imageView,
          imageView2, label1, label2, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
