package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for an item that shows a checkmark and an "updated" text.
 */
public final class ItemUpdatedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView checkmarkIcon;

  public final TextView updatedText;

  private ItemUpdatedBinding(ConstraintLayout rootView, ImageView checkmarkIcon,
      TextView updatedText) {
    this.rootView = rootView;
    this.checkmarkIcon = checkmarkIcon;
    this.updatedText = updatedText;
  }

  /**
   * Returns the root view of the bound hierarchy.
   *
   * @return The {@link ConstraintLayout} at the root
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Bind an existing hierarchy to a new {@link ItemUpdatedBinding}.
   *
   * @return a new {@link ItemUpdatedBinding} for the provided {@link View} hierarchy.
   * @throws NullPointerException naming the first required view that is missing
   */
  public static ItemUpdatedBinding bind(View rootView) {
    int id;
    // Each ID is set before its lookup, so the message names the first missing view.
    missingId: {
      id = R.id.iv_checkmark;
      // The declared view types are assumed. A mismatch throws ClassCastException.
      ImageView checkmarkIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_checkmark);
      if (checkmarkIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_updated;
      TextView updatedText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_item_updated);
      if (updatedText == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this throws ClassCastException after both lookups
      // succeed.
      return new ItemUpdatedBinding((ConstraintLayout) rootView, checkmarkIcon, updatedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
