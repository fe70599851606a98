package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the item_text_view_with_drawable_list_item layout.
 */
public final class ItemTextViewWithDrawableBinding implements ViewBinding {
  /**
   * Returns the root view of the bound hierarchy.
   *
   * @return The {@link LinearLayoutCompat} at the root
   */
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  private final LinearLayoutCompat rootView;

  public final ImageView drawableIcon;

  public final TextView headerTitle;

  public final LinearLayoutCompat rootLayout;

  private ItemTextViewWithDrawableBinding(LinearLayoutCompat rootView,
      ImageView drawableIcon, TextView headerTitle,
      LinearLayoutCompat rootLayout) {
    this.rootView = rootView;
    this.drawableIcon = drawableIcon;
    this.headerTitle = headerTitle;
    this.rootLayout = rootLayout;
  }

  /**
   * Create a new {@link ItemTextViewWithDrawableBinding} inflated from {@code R.layout.item_text_view_with_drawable_list_item}.
   *
   * @param parent The {@link ViewGroup} that provides the layout params of the new root
   * @param attachToParent Whether the inflated hierarchy should be added to {@code parent}
   * @return a new {@link ItemTextViewWithDrawableBinding} bound to the newly inflated {@link View}
   */
  public static ItemTextViewWithDrawableBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so root is the layout root, not
    // parent. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_text_view_with_drawable_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing hierarchy to a new {@link ItemTextViewWithDrawableBinding}.
   *
   * @return a new {@link ItemTextViewWithDrawableBinding} for the provided {@link View} hierarchy.
   * @throws NullPointerException naming the first required view that is missing
   */
  public static ItemTextViewWithDrawableBinding bind(View rootView) {
    int id;
    // Each ID is recorded before its lookup, so a break reports the first view in this order that
    // was not found.
    missingId: {
      id = R.id.drawable;
      ImageView drawableIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.drawable);
      if (drawableIcon == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.header_title);
      if (headerTitle == null) {
        break missingId;
      }

      // This is the root itself, so no ID is set and no null check is made. A root that is not a
      // LinearLayoutCompat throws ClassCastException here instead of the missing-view message.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      // rootView and rootLayout are passed the same object.
      return new ItemTextViewWithDrawableBinding((LinearLayoutCompat) rootView, drawableIcon, headerTitle, rootLayout);
    }
    // This runs only after a break, when id holds the ID whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
