package com.atm.atm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsario.shared.ui.lists.base.DelegatedRecyclerView;
import com.atm.atm.features.dashboard.views.NestedCoordinatorLayout;
import com.atm.atm.prod.R;

/**
 * Binding for the stock detail screen. The root and contentLayout are the same
 * NestedCoordinatorLayout.
 */
public final class FragmentStockDetailBinding implements ViewBinding {
  @NonNull
  private final NestedCoordinatorLayout rootView;

  @NonNull
  public final View clickBlocker;

  @NonNull
  public final DelegatedRecyclerView stockDetailList;

  @NonNull
  public final NestedCoordinatorLayout contentLayout;

  @NonNull
  public final SwipeRefreshLayout srlLoader;

  private FragmentStockDetailBinding(@NonNull NestedCoordinatorLayout rootView,
      @NonNull View clickBlocker, @NonNull DelegatedRecyclerView stockDetailList,
      @NonNull NestedCoordinatorLayout contentLayout, @NonNull SwipeRefreshLayout srlLoader) {
    this.rootView = rootView;
    this.clickBlocker = clickBlocker;
    this.stockDetailList = stockDetailList;
    this.contentLayout = contentLayout;
    this.srlLoader = srlLoader;
  }

  @Override
  @NonNull
  public NestedCoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The root cast sits between the lookups. A missing click_blocker or drv_stock_detail is
   * reported before a wrong root type, and a missing srl_loader after it.
   */
  @NonNull
  public static FragmentStockDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.click_blocker;
      View clickBlocker = ViewBindings.findChildViewById(rootView, id);
      if (clickBlocker == null) {
        break missingId;
      }

      id = R.id.drv_stock_detail;
      DelegatedRecyclerView stockDetailList = ViewBindings.findChildViewById(rootView, id);
      if (stockDetailList == null) {
        break missingId;
      }

      // Bound by a cast, since findChildViewById skips the root itself.
      NestedCoordinatorLayout contentLayout = (NestedCoordinatorLayout) rootView;

      id = R.id.srl_loader;
      SwipeRefreshLayout srlLoader = ViewBindings.findChildViewById(rootView, id);
      if (srlLoader == null) {
        break missingId;
      }

      return new FragmentStockDetailBinding((NestedCoordinatorLayout) rootView, clickBlocker,
          stockDetailList, contentLayout, srlLoader);
    }
    // Resource name of the ID still held in id at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
