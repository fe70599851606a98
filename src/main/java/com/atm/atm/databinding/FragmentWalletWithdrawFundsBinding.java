/*
 * Binds a hierarchy rooted at a SwipeRefreshLayout, exposing sixteen child views found by id,
 * among them a TransferAmountInputView, as public final fields. bind performs those lookups in a
 * fixed order, takes the root itself as srlBaseListLoader, and returns a binding only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first missing id. There
 * is no inflate method, so the caller inflates the layout and hands its root to bind, and getRoot
 * returns that same root.
 */
package com.atm.atm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.atm.atm.features.wallet.models.TransferAmountInputView;
import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the transfer screen that shows the linked bank account.
 */
public final class FragmentWalletWithdrawFundsBinding implements ViewBinding {
  /**
   * Once bind succeeds this is the same object as srlBaseListLoader, so getRoot and that field
   * reach one view.
   */
  private final SwipeRefreshLayout rootView;

  public final ImageView barIcon;

  public final ConstraintLayout clLinkedBank;

  /**
   * backContainer is bound to the id fl_close; several fields here carry names unlike their ids,
   * so check the id used in bind before editing the layout.
   */
  public final FrameLayout backContainer;

  /**
   * bankLogoFrame holds the ImageView with id imageView10, and wdwBankImage the one with id
   * iv_bank_account_logo.
   */
  public final ImageView bankLogoFrame;

  public final ImageView wdwBankImage;

  public final ImageView warningIcon;

  public final LinearLayout availableBalanceLayout;

  public final LinearLayout llNoLinkedBank;

  public final SwipeRefreshLayout srlBaseListLoader;

  /**
   * wdwFunds is found under transfer_amount_input_view; the cast in bind throws ClassCastException
   * if the layout puts a different view type under that id.
   */
  public final TransferAmountInputView wdwFunds;

  public final TextView wdwAccountNumber;

  public final TextView wdwBankName;

  public final TextView withdrawFundsLink;

  public final TextView noLinkedBankText;

  public final TextView wdwAction;

  public final TextView transferAmountText;

  /**
   * wdwBankContainer is a TextView, bound to the id tv_update_bank.
   */
  public final TextView wdwBankContainer;

  private FragmentWalletWithdrawFundsBinding(SwipeRefreshLayout rootView, ImageView barIcon,
      ConstraintLayout clLinkedBank, FrameLayout backContainer,
      ImageView bankLogoFrame, ImageView wdwBankImage, ImageView warningIcon,
      LinearLayout availableBalanceLayout, LinearLayout llNoLinkedBank,
      SwipeRefreshLayout srlBaseListLoader,
      TransferAmountInputView wdwFunds, TextView wdwAccountNumber,
      TextView wdwBankName, TextView withdrawFundsLink,
      TextView noLinkedBankText, TextView wdwAction,
      TextView transferAmountText, TextView wdwBankContainer) {
    // Private, so bind is the only caller, and it passes only views whose lookups returned
    // non-null.
    this.rootView = rootView;
    this.barIcon = barIcon;
    this.clLinkedBank = clLinkedBank;
    this.backContainer = backContainer;
    this.bankLogoFrame = bankLogoFrame;
    this.wdwBankImage = wdwBankImage;
    this.warningIcon = warningIcon;
    this.availableBalanceLayout = availableBalanceLayout;
    this.llNoLinkedBank = llNoLinkedBank;
    this.srlBaseListLoader = srlBaseListLoader;
    this.wdwFunds = wdwFunds;
    this.wdwAccountNumber = wdwAccountNumber;
    this.wdwBankName = wdwBankName;
    this.withdrawFundsLink = withdrawFundsLink;
    this.noLinkedBankText = noLinkedBankText;
    this.wdwAction = wdwAction;
    this.transferAmountText = transferAmountText;
    this.wdwBankContainer = wdwBankContainer;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Bind an existing hierarchy to a new {@link FragmentWalletWithdrawFundsBinding}.
   *
   * @return a new {@link FragmentWalletWithdrawFundsBinding} for the provided {@link View} hierarchy.
   * @throws NullPointerException naming the first required view that is missing
   */
  public static FragmentWalletWithdrawFundsBinding bind(View rootView) {
    // id is set before each lookup so that, when a lookup returns null and breaks out of the
    // labeled block, it still names the view that failed.
    int id;
    missingId: {
      // Lookups run in this order, and reordering them changes which id is reported when several
      // are missing: if both bar and tv_bank_name are absent, only bar is named.
      id = R.id.bar;
      ImageView barIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bar);
      if (barIcon == null) {
        break missingId;
      }

      id = R.id.cl_linked_bank;
      ConstraintLayout clLinkedBank = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_linked_bank);
      if (clLinkedBank == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout backContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_close);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView bankLogoFrame = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView10);
      if (bankLogoFrame == null) {
        break missingId;
      }

      id = R.id.iv_bank_account_logo;
      ImageView wdwBankImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bank_account_logo);
      if (wdwBankImage == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView warningIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_warning);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.ll_get_paid_available_balance;
      LinearLayout availableBalanceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_get_paid_available_balance);
      if (availableBalanceLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_linked_bank;
      LinearLayout llNoLinkedBank = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_no_linked_bank);
      if (llNoLinkedBank == null) {
        break missingId;
      }

      // The root itself is cast here instead of being searched for; this throws ClassCastException
      // if the root is not a SwipeRefreshLayout, and only when the eight earlier ids were all
      // found.
      SwipeRefreshLayout srlBaseListLoader = (SwipeRefreshLayout) rootView;

      id = R.id.transfer_amount_input_view;
      TransferAmountInputView wdwFunds = (TransferAmountInputView) ViewBindings.findChildViewById(rootView, R.id.transfer_amount_input_view);
      if (wdwFunds == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView wdwAccountNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_account_number);
      if (wdwAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView wdwBankName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_bank_name);
      if (wdwBankName == null) {
        break missingId;
      }

      id = R.id.tv_link_account;
      TextView withdrawFundsLink = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_link_account);
      if (withdrawFundsLink == null) {
        break missingId;
      }

      id = R.id.tv_no_linked_bank_account;
      TextView noLinkedBankText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_no_linked_bank_account);
      if (noLinkedBankText == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView wdwAction = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_transfer);
      if (wdwAction == null) {
        break missingId;
      }

      id = R.id.tv_transfer_amount;
      TextView transferAmountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_transfer_amount);
      if (transferAmountText == null) {
        break missingId;
      }

      id = R.id.tv_update_bank;
      TextView wdwBankContainer = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_update_bank);
      if (wdwBankContainer == null) {
        break missingId;
      }

      // rootView and srlBaseListLoader are passed the same object.
      return new FragmentWalletWithdrawFundsBinding((SwipeRefreshLayout) rootView, barIcon, clLinkedBank, backContainer, bankLogoFrame, wdwBankImage, warningIcon, availableBalanceLayout, llNoLinkedBank, srlBaseListLoader, wdwFunds, wdwAccountNumber, wdwBankName, withdrawFundsLink, noLinkedBankText, wdwAction, transferAmountText, wdwBankContainer);
    }
    // Reached only through a break: getResourceName turns the int id into its full name, in
    // package:id/entry form, so a missing tv_transfer yields a message ending in id/tv_transfer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
