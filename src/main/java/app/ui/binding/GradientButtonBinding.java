/*
 * Holds typed references to the views of the gradient button layout. inflate builds the layout,
 * optionally attaches it, and hands the new view to bind. bind looks up each required child by ID
 * and either builds the holder or throws when one is absent.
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

public final class GradientButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout buttonFrame;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textView;

  private GradientButtonBinding(@NonNull LinearLayout root, @NonNull FrameLayout buttonFrame,
      @NonNull ImageView icon, @NonNull LinearLayout container, @NonNull TextView textView) {
    this.root = root;
    this.buttonFrame = buttonFrame;
    this.icon = icon;
    this.container = container;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GradientButtonBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the child that was not
    // found. Lookups run in a fixed order and stop at the first absent one.
    int id;
    missingId: {
      id = R.id.fl_button;
      FrameLayout buttonFrame = ViewBindings.findChildViewById(rootView, id);
      if (buttonFrame == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root itself serves as container, because findChildViewById searches only beneath
      // rootView and never matches the root. A root that is not a LinearLayout fails here with a
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new GradientButtonBinding((LinearLayout) rootView, buttonFrame, icon, container, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GradientButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout parameters, but returns the layout's
    // own root rather than parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.item_button_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
