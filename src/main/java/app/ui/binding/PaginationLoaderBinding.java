/*
 * Gives typed access to the item_pagination_loader layout. inflate creates the view detached from
 * parent and adds it only when attachToParent is true. bind requires a ProgressBar child with id
 * pb_pagination_loader under a FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.atm.atm.prod.R;

public final class PaginationLoaderBinding implements androidx.viewbinding.ViewBinding {
  private final FrameLayout rootView;

  public final ProgressBar paginationLoader;

  private PaginationLoaderBinding(FrameLayout rootView,
      ProgressBar paginationLoader) {
    this.rootView = rootView;
    this.paginationLoader = paginationLoader;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists, so callers always state whether parent should receive the
   * view; passing true with a null parent fails at addView.
   */
  public static PaginationLoaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pagination_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaginationLoaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.pb_pagination_loader;
      ProgressBar paginationLoader = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paginationLoader == null) {
        break missingId;
      }

      // The root cast runs after the loader lookup, so a missing loader is reported before a wrong
      // root type.
      return new PaginationLoaderBinding((FrameLayout) rootView, paginationLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
