package app.ui.binding;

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
public final class LinkedBankBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final ImageView barIcon;

  public final ConstraintLayout linkedBankLayout;

  public final FrameLayout closeFrame;

  public final ImageView bankLogoFrame;

  public final ImageView bankLogo;

  public final ImageView warningIcon;

  public final LinearLayout availableBalanceLayout;

  public final LinearLayout noLinkedBankLayout;

  public final SwipeRefreshLayout rootLayout;

  public final TransferAmountInputView transferAmountInput;

  public final TextView accountNumberText;

  public final TextView bankNameText;

  public final TextView linkAccountText;

  public final TextView noLinkedBankText;

  public final TextView transferText;

  public final TextView transferAmountText;

  public final TextView updateBankText;

  private LinkedBankBinding(SwipeRefreshLayout rootView, ImageView barIcon,
      ConstraintLayout linkedBankLayout, FrameLayout closeFrame,
      ImageView bankLogoFrame, ImageView bankLogo, ImageView warningIcon,
      LinearLayout availableBalanceLayout, LinearLayout noLinkedBankLayout,
      SwipeRefreshLayout rootLayout,
      TransferAmountInputView transferAmountInput, TextView accountNumberText,
      TextView bankNameText, TextView linkAccountText,
      TextView noLinkedBankText, TextView transferText,
      TextView transferAmountText, TextView updateBankText) {
    this.rootView = rootView;
    this.barIcon = barIcon;
    this.linkedBankLayout = linkedBankLayout;
    this.closeFrame = closeFrame;
    this.bankLogoFrame = bankLogoFrame;
    this.bankLogo = bankLogo;
    this.warningIcon = warningIcon;
    this.availableBalanceLayout = availableBalanceLayout;
    this.noLinkedBankLayout = noLinkedBankLayout;
    this.rootLayout = rootLayout;
    this.transferAmountInput = transferAmountInput;
    this.accountNumberText = accountNumberText;
    this.bankNameText = bankNameText;
    this.linkAccountText = linkAccountText;
    this.noLinkedBankText = noLinkedBankText;
    this.transferText = transferText;
    this.transferAmountText = transferAmountText;
    this.updateBankText = updateBankText;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Bind an existing hierarchy to a new {@link LinkedBankBinding}.
   *
   * @return a new {@link LinkedBankBinding} for the provided {@link View} hierarchy.
   * @throws NullPointerException naming the first required view that is missing
   */
  public static LinkedBankBinding bind(View rootView) {
    int id;
    // Every lookup records its ID in id first, so the exception reports the first missing view in
    // this order. An ID set after its lookup would make a break report the previous view instead.
    missingId: {
      id = R.id.bar;
      // The casts trust the declared types. A view of another type under one of these IDs throws
      // ClassCastException, not the missing-view message.
      ImageView barIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bar);
      if (barIcon == null) {
        break missingId;
      }

      id = R.id.cl_linked_bank;
      ConstraintLayout linkedBankLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_linked_bank);
      if (linkedBankLayout == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout closeFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_close);
      if (closeFrame == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView bankLogoFrame = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView10);
      if (bankLogoFrame == null) {
        break missingId;
      }

      id = R.id.iv_bank_account_logo;
      ImageView bankLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bank_account_logo);
      if (bankLogo == null) {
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
      LinearLayout noLinkedBankLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_no_linked_bank);
      if (noLinkedBankLayout == null) {
        break missingId;
      }

      // The root is taken without an ID or a null check. If it is not a SwipeRefreshLayout,
      // binding fails here with ClassCastException, before the remaining lookups run.
      SwipeRefreshLayout rootLayout = (SwipeRefreshLayout) rootView;

      id = R.id.transfer_amount_input_view;
      // A view under this ID must be a TransferAmountInputView or a subclass, or this cast fails.
      TransferAmountInputView transferAmountInput = (TransferAmountInputView) ViewBindings.findChildViewById(rootView, R.id.transfer_amount_input_view);
      if (transferAmountInput == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView accountNumberText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_account_number);
      if (accountNumberText == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView bankNameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_bank_name);
      if (bankNameText == null) {
        break missingId;
      }

      id = R.id.tv_link_account;
      TextView linkAccountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_link_account);
      if (linkAccountText == null) {
        break missingId;
      }

      id = R.id.tv_no_linked_bank_account;
      TextView noLinkedBankText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_no_linked_bank_account);
      if (noLinkedBankText == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView transferText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_transfer);
      if (transferText == null) {
        break missingId;
      }

      id = R.id.tv_transfer_amount;
      TextView transferAmountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_transfer_amount);
      if (transferAmountText == null) {
        break missingId;
      }

      id = R.id.tv_update_bank;
      TextView updateBankText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_update_bank);
      if (updateBankText == null) {
        break missingId;
      }

      // rootView and rootLayout are passed the same object.
      return new LinkedBankBinding((SwipeRefreshLayout) rootView, barIcon, linkedBankLayout, closeFrame, bankLogoFrame, bankLogo, warningIcon, availableBalanceLayout, noLinkedBankLayout, rootLayout, transferAmountInput, accountNumberText, bankNameText, linkAccountText, noLinkedBankText, transferText, transferAmountText, updateBankText);
    }
    // This is reached only through a break, when id holds the ID last searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
