/*
 * Gives typed access to the views of the item_transaction_history_item layout, a ConstraintLayout
 * row with icons, description texts, a date, amounts and a pending-status block. inflate builds
 * the layout and hands its root to bind, which resolves thirteen required children in a fixed
 * order. bind either returns a binding with every field set or throws a NullPointerException
 * naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class TransactionHistoryItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind must cast the root. That cast runs only after all thirteen
   * lookups succeed, so a root of the wrong type surfaces last, as a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout iconContainer;

  public final ImageView barImage;

  public final ImageView icon;

  public final ImageView icon2;

  public final LinearLayout llPendingStatus;

  /**
   * Distinct from amountText: this field is bound to tv_amount_maintext, while amountText is bound
   * to tv_amount.
   */
  public final TextView tvAmountMaintext;

  public final TextView dateText;

  public final TextView footerDescription;

  public final TextView mainDescription;

  public final TextView subDescription;

  public final TextView detailsUnderline;

  public final TextView pendingText;

  public final TextView amountText;

  private TransactionHistoryItemBinding(ConstraintLayout view, FrameLayout iconContainer,
      ImageView barImage, ImageView icon, ImageView icon2, LinearLayout llPendingStatus,
      TextView tvAmountMaintext, TextView dateText, TextView footerDescription, TextView mainDescription,
      TextView subDescription, TextView detailsUnderline, TextView pendingText, TextView amountText) {
    this.rootView = view;
    this.iconContainer = iconContainer;
    this.barImage = barImage;
    this.icon = icon;
    this.icon2 = icon2;
    this.llPendingStatus = llPendingStatus;
    this.tvAmountMaintext = tvAmountMaintext;
    this.dateText = dateText;
    this.footerDescription = footerDescription;
    this.mainDescription = mainDescription;
    this.subDescription = subDescription;
    this.detailsUnderline = detailsUnderline;
    this.pendingText = pendingText;
    this.amountText = amountText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Labeled-block pattern: each lookup that returns null stores its ID and breaks to the throw,
   * and the return inside the block is the only normal exit. For example, when tv_date is absent,
   * the six lookups before it succeed, id becomes R.id.tv_date, and the message names that
   * resource.
   */
  @NonNull
  public static TransactionHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, R.id.fl_icon);
      if (iconContainer == null) {
        id = R.id.fl_icon;
        break missingId;
      }

      ImageView barImage = ViewBindings.findChildViewById(rootView, R.id.iv_bar);
      if (barImage == null) {
        id = R.id.iv_bar;
        break missingId;
      }

      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (icon == null) {
        id = R.id.iv_icon;
        break missingId;
      }

      ImageView icon2 = ViewBindings.findChildViewById(rootView, R.id.iv_icon2);
      if (icon2 == null) {
        id = R.id.iv_icon2;
        break missingId;
      }

      LinearLayout llPendingStatus = ViewBindings.findChildViewById(rootView, R.id.ll_pending_status);
      if (llPendingStatus == null) {
        id = R.id.ll_pending_status;
        break missingId;
      }

      TextView tvAmountMaintext = ViewBindings.findChildViewById(rootView, R.id.tv_amount_maintext);
      if (tvAmountMaintext == null) {
        id = R.id.tv_amount_maintext;
        break missingId;
      }

      TextView dateText = ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (dateText == null) {
        id = R.id.tv_date;
        break missingId;
      }

      TextView footerDescription = ViewBindings.findChildViewById(rootView, R.id.tv_description_footer_text);
      if (footerDescription == null) {
        id = R.id.tv_description_footer_text;
        break missingId;
      }

      TextView mainDescription = ViewBindings.findChildViewById(rootView, R.id.tv_description_maintext);
      if (mainDescription == null) {
        id = R.id.tv_description_maintext;
        break missingId;
      }

      TextView subDescription = ViewBindings.findChildViewById(rootView, R.id.tv_description_subtext);
      if (subDescription == null) {
        id = R.id.tv_description_subtext;
        break missingId;
      }

      TextView detailsUnderline = ViewBindings.findChildViewById(rootView, R.id.tv_details_underline);
      if (detailsUnderline == null) {
        id = R.id.tv_details_underline;
        break missingId;
      }

      TextView pendingText = ViewBindings.findChildViewById(rootView, R.id.tv_pending);
      if (pendingText == null) {
        id = R.id.tv_pending;
        break missingId;
      }

      // Here id is set before the lookup rather than inside the null branch. Either way it holds
      // R.id.tv_amount if the break is taken, and it goes unused when the lookup succeeds.
      id = R.id.tv_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      return new TransactionHistoryItemBinding((ConstraintLayout) rootView, iconContainer, barImage, icon, icon2, llPendingStatus, tvAmountMaintext, dateText, footerDescription, mainDescription, subDescription, detailsUnderline, pendingText, amountText);
    }
    // getResourceName converts the integer ID into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TransactionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself, sized with parent's layout
    // parameters when a parent is given. With attachToParent true the row is added by hand, which
    // needs a non-null parent.
    View view = inflater.inflate(R.layout.item_transaction_history_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
