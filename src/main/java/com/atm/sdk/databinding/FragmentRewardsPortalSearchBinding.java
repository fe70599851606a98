/*
 * Binds an already-created view tree for the offer search screen. The tree is a LinearLayout root
 * holding a result list, a scroll container, a search header bar, a swipe-refresh container and an
 * empty-state text. The class offers only bind, so the caller must inflate the layout and pass its
 * root. bind looks up five children in order, casts the root, and throws on the first absent id.
 */
package com.atm.sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.sdk.shared.ui.lists.base.OfferDelegatedRecyclerView;
import com.atm.sdk.shared.ui.views.search_bars.SearchHeaderBar;

import offers.R;

public final class FragmentRewardsPortalSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OfferDelegatedRecyclerView offersList;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SearchHeaderBar searchBar;

  @NonNull
  public final SwipeRefreshLayout srlBaseListLoader;

  @NonNull
  public final TextView emptyText;

  private FragmentRewardsPortalSearchBinding(@NonNull LinearLayout rootView,
      @NonNull OfferDelegatedRecyclerView offersList, @NonNull LinearLayout contentLayout,
      @NonNull NestedScrollView scrollView, @NonNull SearchHeaderBar searchBar,
      @NonNull SwipeRefreshLayout srlBaseListLoader, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.offersList = offersList;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.searchBar = searchBar;
    this.srlBaseListLoader = srlBaseListLoader;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * bind is the only way to obtain this binding, and rootView must be the root of a layout
   * containing all five ids.
   */
  @NonNull
  public static FragmentRewardsPortalSearchBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // The result list is looked up first. When it is missing, the error names search_offers_list
      // regardless of what else is absent.
      id = R.id.search_offers_list;
      OfferDelegatedRecyclerView offersList = ViewBindings.findChildViewById(rootView, id);
      if (offersList == null) {
        break missingId;
      }

      // contentLayout is the root itself, cast only after the list is found. A wrong root type
      // therefore surfaces only when search_offers_list exists.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.search_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_header_bar;
      SearchHeaderBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // swipe_refresh_layout is the same id that the surveys binding looks up, so one shared
      // resource id serves both screens.
      SwipeRefreshLayout srlBaseListLoader = ViewBindings.findChildViewById(rootView, id);
      if (srlBaseListLoader == null) {
        break missingId;
      }

      id = R.id.search_empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new FragmentRewardsPortalSearchBinding((LinearLayout) rootView, offersList, contentLayout,
          scrollView, searchBar, srlBaseListLoader, emptyText);
    }
    // Reached only through a break. getResourceName expands the failed id so the message names the
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
