package com.atm.atm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for layouts whose root SwipeRefreshLayout contains a ComposeView.
 * The root itself is exposed a second time as the refresh layout.
 */
public final class FragmentComposableFullScreenRefreshableBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final SwipeRefreshLayout srlLoader;

  private FragmentComposableFullScreenRefreshableBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ComposeView composeView, @NonNull SwipeRefreshLayout srlLoader) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.srlLoader = srlLoader;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a SwipeRefreshLayout. It is cast twice, as root and as srlLoader, so both
   * fields hold the same object.
   */
  public static FragmentComposableFullScreenRefreshableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new FragmentComposableFullScreenRefreshableBinding((SwipeRefreshLayout) rootView, composeView,
          (SwipeRefreshLayout) rootView);
    }
    // compose_view is the only id looked up, so it is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
