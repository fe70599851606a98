/*
 * Binds an already-created view tree for the surveys screen. The root is a FrameLayout, and ten
 * named children cover the offer list, its frame, two icons, a content column, a scroll container,
 * a swipe-refresh container, title and subtitle texts and an unlock frame. The class provides only
 * bind, so the caller inflates the layout and passes its root. bind looks up the ten ids in a
 * fixed order, stops at the first one absent, and casts the root only when building the result.
 */
package com.atm.sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.sdk.shared.ui.lists.base.OfferDelegatedRecyclerView;

import offers.R;

public final class FragmentSurveysPortalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OfferDelegatedRecyclerView offersList;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout srlBaseListLoader;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout flUnlockPaidSurveys;

  private FragmentSurveysPortalBinding(@NonNull FrameLayout rootView,
      @NonNull OfferDelegatedRecyclerView offersList, @NonNull FrameLayout listContainer,
      @NonNull ImageView leadingIcon, @NonNull ImageView trailingIcon,
      @NonNull LinearLayout contentLayout, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout srlBaseListLoader, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull FrameLayout flUnlockPaidSurveys) {
    this.rootView = rootView;
    this.offersList = offersList;
    this.listContainer = listContainer;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.srlBaseListLoader = srlBaseListLoader;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.flUnlockPaidSurveys = flUnlockPaidSurveys;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of a layout containing all ten ids. The first absent id in lookup
   * order is the one reported.
   */
  @NonNull
  public static FragmentSurveysPortalBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // Every lookup searches the whole tree under rootView, not inside a particular container.
      // Nesting of these views is therefore not checked.
      id = R.id.list_offers;
      OfferDelegatedRecyclerView offersList = ViewBindings.findChildViewById(rootView, id);
      if (offersList == null) {
        break missingId;
      }

      id = R.id.list_container;
      // listContainer is a child frame found by list_container, not the root. The root is reached
      // only through getRoot.
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.list_leading_icon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.list_trailing_icon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.list_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.list_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // This id is shared with the search-screen binding. Both bindings expect the swipe-refresh
      // container under the same resource id.
      SwipeRefreshLayout srlBaseListLoader = ViewBindings.findChildViewById(rootView, id);
      if (srlBaseListLoader == null) {
        break missingId;
      }

      id = R.id.list_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.list_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.fl_unlock_paid_surveys;
      // The last lookup. It is reached only when the nine earlier views exist, so its id appears
      // in an error only when it alone, or it first, is missing.
      FrameLayout flUnlockPaidSurveys = ViewBindings.findChildViewById(rootView, id);
      if (flUnlockPaidSurveys == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups succeed. A root that is not a
      // FrameLayout throws ClassCastException only when every child exists.
      return new FragmentSurveysPortalBinding((FrameLayout) rootView, offersList, listContainer, leadingIcon,
          trailingIcon, contentLayout, scrollView, srlBaseListLoader, titleText, subtitleText, flUnlockPaidSurveys);
    }
    // getResourceName resolves the id of the failed lookup, for example list_container when
    // list_offers was found but list_container was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
