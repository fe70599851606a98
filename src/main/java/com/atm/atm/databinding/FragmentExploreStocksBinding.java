package com.atm.atm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsario.shared.ui.lists.base.DelegatedRecyclerView;
import com.atm.atm.features.dashboard.views.NestedCoordinatorLayout;
import com.atm.atm.prod.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for a NestedCoordinatorLayout-rooted screen. getRoot() returns that type, and
 * contentLayout is the same object.
 */
public final class FragmentExploreStocksBinding implements ViewBinding {
  @NonNull
  private final NestedCoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View clickBlocker;

  @NonNull
  public final DelegatedRecyclerView exploreStocksList;

  @NonNull
  public final FrameLayout flBackContainer;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final NestedCoordinatorLayout contentLayout;

  @NonNull
  public final SwipeRefreshLayout srlLoader;

  private FragmentExploreStocksBinding(@NonNull NestedCoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View clickBlocker,
      @NonNull DelegatedRecyclerView exploreStocksList, @NonNull FrameLayout flBackContainer,
      @NonNull ImageView backIcon, @NonNull NestedCoordinatorLayout contentLayout,
      @NonNull SwipeRefreshLayout srlLoader) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clickBlocker = clickBlocker;
    this.exploreStocksList = exploreStocksList;
    this.flBackContainer = flBackContainer;
    this.backIcon = backIcon;
    this.contentLayout = contentLayout;
    this.srlLoader = srlLoader;
  }

  @Override
  @NonNull
  public NestedCoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a NestedCoordinatorLayout. The cast runs after five child lookups, so a
   * missing child is reported first by its ID. A wrong root type throws ClassCastException only
   * once those five are found.
   */
  @NonNull
  public static FragmentExploreStocksBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Each typed lookup casts at the assignment. A view of another class under this ID throws
      // ClassCastException rather than the missing-ID error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // click_blocker and srl_loader are also used by StockDetailBinding. The lookup only searches
      // below rootView, so the two screens cannot pick up each other's views.
      id = R.id.click_blocker;
      View clickBlocker = ViewBindings.findChildViewById(rootView, id);
      if (clickBlocker == null) {
        break missingId;
      }

      id = R.id.drv_explore_stocks;
      DelegatedRecyclerView exploreStocksList = ViewBindings.findChildViewById(rootView, id);
      if (exploreStocksList == null) {
        break missingId;
      }

      id = R.id.fl_back_container;
      FrameLayout flBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBackContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      NestedCoordinatorLayout contentLayout = (NestedCoordinatorLayout) rootView;

      id = R.id.srl_loader;
      SwipeRefreshLayout srlLoader = ViewBindings.findChildViewById(rootView, id);
      if (srlLoader == null) {
        break missingId;
      }

      return new FragmentExploreStocksBinding((NestedCoordinatorLayout) rootView, appBar, clickBlocker,
          exploreStocksList, flBackContainer, backIcon, contentLayout, srlLoader);
    }
    // id is the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
