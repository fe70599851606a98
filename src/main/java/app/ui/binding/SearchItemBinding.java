/*
 * Wraps a layout whose root is itself a SearchView, so bind needs no ID lookups and only casts the
 * given root. inflate builds that root detached, optionally adds it to parent, then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.atm.atm.features.invest.views.SearchView;
import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;

public final class SearchItemBinding implements ViewBinding {
  @NonNull
  private final SearchView rootView;

  @NonNull
  public final SearchView searchView;

  private SearchItemBinding(@NonNull SearchView rootView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.searchView = searchView;
  }

  @NonNull
  public SearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a named NullPointerException instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // searchView and rootView refer to the same object; a root of any other class throws
    // ClassCastException.
    SearchView searchView = (SearchView) rootView;

    return new SearchItemBinding((SearchView) rootView, searchView);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the optional addView below controls attachment; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
