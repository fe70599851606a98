/*
 * Binds the stat set item layout, a FrameLayout root with a single LinearLayout stats container.
 * The inflate overloads inflate the root detached, attach it only on request, and pass it to bind.
 * bind fails with a NullPointerException naming stats_container when that child is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.atm.atm.prod.R;

/**
 * Binding for stat_set_item.
 */
public final class StatSetItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout statsContainer;

  private StatSetItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout statsContainer) {
    this.rootView = rootView;
    this.statsContainer = statsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatSetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False here means the parent gives only layout params; the addView below is the only attach.
    // A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.stat_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatSetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stats_container;
      LinearLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast runs only after the container was found.
      return new StatSetItemBinding((FrameLayout) rootView, statsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
