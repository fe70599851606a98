/*
 * Inflates or wraps the search_empty_state layout and exposes only its LinearLayout root, since
 * the binding declares no child views; whatever view bind receives is kept as that root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import offers.R;

/**
 * Binding for search_empty_state.
 */
public final class SearchEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SearchEmptyStateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEmptyStateBinding bind(@NonNull View rootView) {
    // With no required children there are no lookups and no missing-view error; the only check is
    // this cast, which throws ClassCastException when the view is not a LinearLayout.
    return new SearchEmptyStateBinding((LinearLayout) rootView);
  }
}
