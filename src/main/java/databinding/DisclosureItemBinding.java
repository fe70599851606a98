/*
 * Wraps the disclosure_item layout: inflate builds it and hands the root to bind, which requires
 * one TextView child and otherwise throws a NullPointerException naming the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.atm.atm.prod.R;

/**
 * Binding for disclosure_item.
 */
public final class DisclosureItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDisclosure;

  private DisclosureItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDisclosure) {
    this.rootView = rootView;
    this.tvDisclosure = tvDisclosure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclosureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclosureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here and addView is done afterwards, so the View returned is the layout root
    // rather than the parent; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.disclosure_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclosureItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_disclosure;
      TextView tvDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclosure == null) {
        break missingId;
      }

      // Reached only once the text view is found; the root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new DisclosureItemBinding((FrameLayout) rootView, tvDisclosure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
