/*
 * Wraps the view that holds the bottom bar layout so callers can reach it through the ViewBinding
 * interface. It captures no child views. inflate merges the layout into the given parent and binds
 * that parent, so the parent becomes the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.atm.atm.prod.R;

public final class AtmBottomBarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final View rootView;

  private AtmBottomBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AtmBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a parent and no attach flag, LayoutInflater adds the inflated views to parent itself,
    // which is why parent is what gets bound.
    inflater.inflate(R.layout.view_atm_bottom_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static AtmBottomBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AtmBottomBarBinding(rootView);
  }
}
