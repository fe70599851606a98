package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for a list item layout whose root is a single ComposeView.
 * The root itself is exposed a second time as the compose view.
 */
public final class GenericComposeListItemBinding implements ViewBinding {
  private final ComposeView rootView;

  /** The root itself (id root_layout in the layout). */
  @NonNull
  public final ComposeView rootLayout;
  @NonNull
  public final ComposeView composeView;

  private GenericComposeListItemBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.composeView = composeView;
  }

  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericComposeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent can supply layout params. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_generic_compose_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericComposeListItemBinding bind(@NonNull View rootView) {
    // There are no child lookups, so the only checks are this null test and the ComposeView cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and composeView are the same object. A root of another type throws
    // ClassCastException.
    return new GenericComposeListItemBinding((ComposeView) rootView, (ComposeView) rootView);
  }
}
