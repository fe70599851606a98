/*
 * Binds the item_settings_section layout, whose root is a LinearLayout, to an icon, two text views
 * and the root itself, exposed as container. inflate creates the root without attaching it, adds
 * it to parent only when asked, and hands it to bind. bind checks each required child in order and
 * throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class SettingsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView rightText;

  private SettingsSectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull TextView headerText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.headerText = headerText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true requires a non-null parent, because addView is called on it
    // directly. With false, parent only supplies layout params during inflation.
    View root = inflater.inflate(R.layout.item_settings_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSectionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // container is the root cast, not a looked-up child, so container and getRoot() are the same
      // LinearLayout. The cast uses no id and cannot reach the missing-id error, but it throws
      // ClassCastException if the root has another type. It runs after the icon check and before
      // the two text lookups.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_section_header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_section_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      return new SettingsSectionBinding((LinearLayout) rootView, icon, container, headerText,
          rightText);
    }
    // id still holds the id whose lookup returned null. For example, if only the header is
    // missing, the message names R.id.tv_section_header and tv_section_right is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
