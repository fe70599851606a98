package com.atm.atm.databinding;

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
import app.ui.binding.ItemUpdatedBinding;

import com.pelsario.shared.ui.lists.base.DelegatedRecyclerView;
import com.atm.atm.prod.R;

/**
 * Binding with a FrameLayout root. One field is a nested binding for an included layout rather
 * than a view.
 */
public final class FragmentLinkedBankAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ItemUpdatedBinding unlinkedOverlay;

  @NonNull
  public final DelegatedRecyclerView linkedBankList;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout linkedBankContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout srlBaseListLoader;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView unlinkText;

  @NonNull
  public final View dividerView;

  private FragmentLinkedBankAccountBinding(@NonNull FrameLayout root,
      @NonNull ItemUpdatedBinding unlinkedOverlay,
      @NonNull DelegatedRecyclerView linkedBankList, @NonNull FrameLayout backButton,
      @NonNull ImageView icon, @NonNull LinearLayout linkedBankContainer,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout srlBaseListLoader,
      @NonNull TextView subtitleText, @NonNull TextView unlinkText, @NonNull View dividerView) {
    this.root = root;
    this.unlinkedOverlay = unlinkedOverlay;
    this.linkedBankList = linkedBankList;
    this.backButton = backButton;
    this.icon = icon;
    this.linkedBankContainer = linkedBankContainer;
    this.scrollView = scrollView;
    this.srlBaseListLoader = srlBaseListLoader;
    this.subtitleText = subtitleText;
    this.unlinkText = unlinkText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLinkedBankAccountBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it names the missing view.
    int id;
    missingId: {
      id = R.id.bank_unlinked_overlay;
      View unlinkedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (unlinkedOverlay == null) {
        break missingId;
      }
      // The overlay view is passed to its own binding, so the field exposes that binding rather
      // than the raw view. This runs before the remaining ids are checked.
      ItemUpdatedBinding binding__unlinkedOverlay = ItemUpdatedBinding.bind(unlinkedOverlay);

      id = R.id.drv_linked_bank_account;
      DelegatedRecyclerView linkedBankList = ViewBindings.findChildViewById(rootView, id);
      if (linkedBankList == null) {
        break missingId;
      }

      // ExplainerBinding uses the same id. Lookups are confined to this rootView, so the two never
      // collide.
      id = R.id.fl_back;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_linked_bank_account;
      LinearLayout linkedBankContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkedBankContainer == null) {
        break missingId;
      }

      id = R.id.nsv_linked_bank_account;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Unlike in AccountSettingsBinding, this SwipeRefreshLayout is a descendant found by id, not
      // the root.
      id = R.id.srl_base_list_loader;
      SwipeRefreshLayout srlBaseListLoader = ViewBindings.findChildViewById(rootView, id);
      if (srlBaseListLoader == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_unlink_account;
      TextView unlinkText = ViewBindings.findChildViewById(rootView, id);
      if (unlinkText == null) {
        break missingId;
      }

      id = R.id.view42;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentLinkedBankAccountBinding((FrameLayout) rootView, binding__unlinkedOverlay,
          linkedBankList, backButton, icon, linkedBankContainer, scrollView, srlBaseListLoader,
          subtitleText, unlinkText, dividerView);
    }
    // Only the first missing view, in field order, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
