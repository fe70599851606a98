/*
 * Binds the item_significant_role_entry_response layout, rooted in a ConstraintLayout, to a
 * FrameLayout, an ImageView and a TextView. inflate builds the root without attaching it, attaches
 * it only if attachToParent is true, and delegates to bind. bind requires all three children and
 * throws, naming the first one absent in lookup order, before any binding object is built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class SignificantRoleResponseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout removeLayout;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView responseText;

  private SignificantRoleResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout removeLayout, @NonNull ImageView imageView15,
      @NonNull TextView responseText) {
    this.rootView = rootView;
    this.removeLayout = removeLayout;
    this.imageView15 = imageView15;
    this.responseText = responseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignificantRoleResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params without adding it. When attachToParent is true, parent must not be null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_significant_role_entry_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignificantRoleResponseBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.fl_remove;
      FrameLayout removeLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeLayout == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.tv_response;
      TextView responseText = ViewBindings.findChildViewById(rootView, id);
      if (responseText == null) {
        break missingId;
      }

      // The root cast comes only after all three lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new SignificantRoleResponseBinding((ConstraintLayout) rootView, removeLayout,
          imageView15, responseText);
    }
    // For example, with fl_remove present but imageView15 absent, the break happens while id
    // equals R.id.imageView15, so tv_response is never looked up and is not mentioned in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
