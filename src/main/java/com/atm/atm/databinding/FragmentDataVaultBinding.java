package com.atm.atm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsario.shared.ui.lists.base.DelegatedRecyclerView;
import com.atm.atm.features.data_vault.models.AlteFenHeader;
import com.atm.atm.prod.R;

/**
 * Binding whose root is a FrameLayout. getRoot() returns that narrowed type.
 */
public final class FragmentDataVaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AlteFenHeader alteFenHeader;

  @NonNull
  public final DelegatedRecyclerView alteFenList;

  @NonNull
  public final LinearLayout llAlteFen;

  @NonNull
  public final NestedScrollView alteFenScrollView;

  @NonNull
  public final SwipeRefreshLayout srlBaseListLoader;

  private FragmentDataVaultBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull AlteFenHeader alteFenHeader, @NonNull DelegatedRecyclerView alteFenList,
      @NonNull LinearLayout llAlteFen, @NonNull NestedScrollView alteFenScrollView,
      @NonNull SwipeRefreshLayout srlBaseListLoader) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.alteFenHeader = alteFenHeader;
    this.alteFenList = alteFenList;
    this.llAlteFen = llAlteFen;
    this.alteFenScrollView = alteFenScrollView;
    this.srlBaseListLoader = srlBaseListLoader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a FrameLayout, or the cast throws ClassCastException before any child lookup.
   * A missing child then throws NullPointerException carrying its ID.
   */
  @NonNull
  public static FragmentDataVaultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // The root itself backs rootLayout, so it is cast rather than searched for. rootLayout and
      // getRoot() return the same object.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.data_vault_header;
      AlteFenHeader alteFenHeader = ViewBindings.findChildViewById(rootView, id);
      if (alteFenHeader == null) {
        break missingId;
      }

      id = R.id.drv_data_vault;
      DelegatedRecyclerView alteFenList = ViewBindings.findChildViewById(rootView, id);
      if (alteFenList == null) {
        break missingId;
      }

      id = R.id.ll_data_vault;
      LinearLayout llAlteFen = ViewBindings.findChildViewById(rootView, id);
      if (llAlteFen == null) {
        break missingId;
      }

      id = R.id.nsv_data_vault;
      NestedScrollView alteFenScrollView = ViewBindings.findChildViewById(rootView, id);
      if (alteFenScrollView == null) {
        break missingId;
      }

      id = R.id.srl_base_list_loader;
      SwipeRefreshLayout srlBaseListLoader = ViewBindings.findChildViewById(rootView, id);
      if (srlBaseListLoader == null) {
        break missingId;
      }

      // This is the same cast as rootLayout, so both fields refer to one view.
      return new FragmentDataVaultBinding((FrameLayout) rootView, rootLayout, alteFenHeader, alteFenList,
          llAlteFen, alteFenScrollView, srlBaseListLoader);
    }
    // id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
