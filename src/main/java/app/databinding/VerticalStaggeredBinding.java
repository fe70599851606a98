/*
 * Binds vertical_staggered, a FrameLayout root with a single DelegatedRecyclerView under id
 * recycler_view. Every entry point follows one path: inflate, optionally attach, then bind. bind
 * resolves the list once and throws with the id's resource name if it is missing.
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
import com.pelsario.shared.ui.lists.base.DelegatedRecyclerView;

/**
 * Binding for vertical_staggered.
 */
public final class VerticalStaggeredBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DelegatedRecyclerView recyclerView;

  private VerticalStaggeredBinding(@NonNull FrameLayout rootView, @NonNull DelegatedRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalStaggeredBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no LayoutParams until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalStaggeredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.vertical_staggered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalStaggeredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      // horizontal_staggered uses the same recycler_view id, but the search is limited to this
      // root's descendants, so the two layouts never mix.
      DelegatedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new VerticalStaggeredBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
