/*
 * Wraps the item_bar_list_item layout and exposes its root view, the only view it binds, through
 * both getRoot and itemRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atm.atm.prod.R;

public final class BarListItemBinding implements ViewBinding {
  private final View rootView;

  public final View itemRoot;

  private BarListItemBinding(View view, View itemRoot) {
    this.rootView = view;
    this.itemRoot = itemRoot;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BarListItemBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so this explicit check fails fast and names the
    // parameter. No child lookups follow, so a root of any view type is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View itemRoot = (View) rootView;

    return new BarListItemBinding(itemRoot, itemRoot);
  }

  @NonNull
  public static BarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_bar_list_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
