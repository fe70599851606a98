/*
 * Wraps a layout whose root is itself the offer recycler view, so bind only casts. getRoot and
 * recyclerView return the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atm.sdk.shared.ui.lists.base.OfferDelegatedRecyclerView;

import offers.R;

public final class RecyclerRootBinding implements ViewBinding {
  @NonNull
  private final OfferDelegatedRecyclerView rootView;

  @NonNull
  public final OfferDelegatedRecyclerView recyclerView;

  private RecyclerRootBinding(@NonNull OfferDelegatedRecyclerView rootView,
      @NonNull OfferDelegatedRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public OfferDelegatedRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.recycler_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRootBinding bind(@NonNull View rootView) {
    // This check reports a null root by name before the cast. A non-null view of another type
    // throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields hold this one cast reference, so changes made through either one affect the same
    // list.
    OfferDelegatedRecyclerView recyclerView = (OfferDelegatedRecyclerView) rootView;
    return new RecyclerRootBinding((OfferDelegatedRecyclerView) rootView, recyclerView);
  }
}
