/*
 * Wraps an inflated button layout: both inflate overloads funnel into bind, which looks up the two
 * children by id and keeps them with the root; bind also works on a hierarchy inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.atm.atm.prod.R;

/**
 * Binding for button.
 */
public final class ButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bBackground;

  @NonNull
  public final Button bCta;

  private ButtonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bBackground, @NonNull Button bCta) {
    this.rootView = rootView;
    this.bBackground = bBackground;
    this.bCta = bCta;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false even when attaching, because inflate would otherwise return the
    // parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.button, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b_background;
      FrameLayout bBackground = ViewBindings.findChildViewById(rootView, id);
      if (bBackground == null) {
        break missingId;
      }

      id = R.id.b_cta;
      Button bCta = ViewBindings.findChildViewById(rootView, id);
      if (bCta == null) {
        break missingId;
      }

      // The root is cast only after both children were found; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new ButtonBinding((FrameLayout) rootView, bBackground, bCta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
