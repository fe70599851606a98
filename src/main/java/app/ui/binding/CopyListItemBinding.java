/*
 * Binds a list item made of a LinearLayout root and a single text view. inflate always inflates
 * the layout detached and then adds it to the parent only if asked. bind reuses the root as the
 * container field and looks up only the text view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.atm.atm.prod.R;

public final class CopyListItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvCopy;

  private CopyListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.container = container;
    this.tvCopy = tvCopy;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while still letting parent supply
    // layout params. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_copy_list_item, parent, false);
    if (attachToParent) {
      // The item root, not parent, is returned through bind, so the binding covers exactly one
      // item.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyListItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and has no missing-id case. A root
      // of any other type throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      return new CopyListItemBinding((LinearLayout) rootView, container, tvCopy);
    }
    // The only id that can reach this point is tv_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
