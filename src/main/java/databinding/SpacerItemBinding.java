/*
 * Wraps the spacer item layout, whose root is the only bound view. bind performs no lookups and so
 * never throws for a missing id. inflate builds the root detached and adds it to the parent only
 * when attachToParent is true, which then needs a non-null parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.atm.atm.prod.R;

/**
 * Binding for spacer_item.
 */
public final class SpacerItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View spacerView;

  private SpacerItemBinding(@NonNull View rootView, @NonNull View spacerView) {
    this.rootView = rootView;
    this.spacerView = spacerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpacerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.spacer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpacerItemBinding bind(@NonNull View rootView) {
    // spacerView and the root are the same object, so changing one changes the other.
    return new SpacerItemBinding(rootView, rootView);
  }
}
