/*
 * Binds the sort header layout: a FrameLayout root holding a LinearLayout container, an icon, a
 * spinner and a title text. The inflate overloads inflate the root detached, add it to the parent
 * when asked, and pass it to bind. bind looks up the four children in a fixed order and throws on
 * the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.atm.atm.prod.R;

/**
 * Binding for sort_header.
 */
public final class SortHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvSortHeaderTitle;

  private SortHeaderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull ImageView icon, @NonNull Spinner spinner, @NonNull TextView tvSortHeaderTitle) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.spinner = spinner;
    this.tvSortHeaderTitle = tvSortHeaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no parent-derived layout params apply, and the root stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by the addView below.
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.sort_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the failed lookup. For example, with container and icon present but
    // no spinner, the message names spinner and the title is never looked up.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.spinner;
      // The found view is used as a Spinner, so a different view type under this id throws
      // ClassCastException instead of the missing-view error.
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_sort_header_title;
      TextView tvSortHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSortHeaderTitle == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the root must be a FrameLayout or this cast
      // throws.
      return new SortHeaderBinding((FrameLayout) rootView, container, icon, spinner, tvSortHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
