/*
 * Gives typed access to the search_field views after they are inflated directly into a
 * caller-supplied parent. inflate adds the layout's views to parent, then binds against parent
 * itself. The binding's root is therefore the parent, not a view from the layout. bind looks up
 * eight children in a fixed order and stops at the first one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import offers.R;

public final class SearchFieldBinding implements ViewBinding {
  /**
   * Kept as a plain View because it is the caller's parent, whose type the binding does not
   * restrict. bind performs no cast on it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout clearButtonContainer;

  @NonNull
  public final FrameLayout filterContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final FrameLayout flSearchClear;

  private SearchFieldBinding(@NonNull View rootView, @NonNull EditText searchInput,
      @NonNull FrameLayout clearButtonContainer, @NonNull FrameLayout filterContainer,
      @NonNull ImageView searchIcon, @NonNull ImageView clearIcon, @NonNull ImageView filterIcon,
      @NonNull LinearLayout searchContainer, @NonNull FrameLayout flSearchClear) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.clearButtonContainer = clearButtonContainer;
    this.filterContainer = filterContainer;
    this.searchIcon = searchIcon;
    this.clearIcon = clearIcon;
    this.filterIcon = filterIcon;
    this.searchContainer = searchContainer;
    this.flSearchClear = flSearchClear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * bind can also be called directly on any view that already contains these eight ids. The
   * lookups search its whole subtree.
   */
  @NonNull
  public static SearchFieldBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookup order decides the reported id. With search_input and search_icon both absent, only
      // search_input appears in the exception.
      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_clear_container;
      FrameLayout clearButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearButtonContainer == null) {
        break missingId;
      }

      id = R.id.search_filter_container;
      FrameLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.search_filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.search_field_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.fl_search_clear;
      FrameLayout flSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (flSearchClear == null) {
        break missingId;
      }

      // Every view is passed to the constructor without a cast, so the root stays whatever view
      // was searched.
      return new SearchFieldBinding(rootView, searchInput, clearButtonContainer, filterContainer,
          searchIcon, clearIcon, filterIcon, searchContainer, flSearchClear);
    }
    // getResourceName resolves the id of the failed lookup into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added to it rather than returned as a
    // separate root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why no addView call
    // follows.
    inflater.inflate(R.layout.search_field, parent);
    // The lookups run over all of parent's children. If parent already holds views with the same
    // ids, those views can be matched instead.
    return bind(parent);
  }
}
