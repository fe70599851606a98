/*
 * Binds two_line_button_item: a FrameLayout root wrapping a MaterialButton with id btn_two_line.
 * Both inflate overloads hand the inflated root to bind, which finds the button. Callers then
 * reach the button through btnTwoLine without searching again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.atm.atm.prod.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for two_line_button_item.
 */
public final class TwoLineButtonItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnTwoLine;

  private TwoLineButtonItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnTwoLine) {
    this.rootView = rootView;
    this.btnTwoLine = btnTwoLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoLineButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false even when attachToParent is true; attaching through addView
    // means bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.two_line_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineButtonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_two_line;
      // This is the only required child; if btn_two_line is absent, the break sends control to the
      // NullPointerException below.
      MaterialButton btnTwoLine = ViewBindings.findChildViewById(rootView, id);
      if (btnTwoLine == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root.
      return new TwoLineButtonItemBinding((FrameLayout) rootView, btnTwoLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
