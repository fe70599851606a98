/*
 * Inflates or wraps the offer_card layout and exposes its root ConstraintLayout and ten child
 * views as typed final fields. Both inflate overloads end in bind, which looks up each required ID
 * beneath the root. If an ID is absent, bind throws a NullPointerException naming the first one it
 * cannot find. The constructor is private, so every instance comes from bind with every field
 * non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import offers.R;
import com.atm.sdk.shared.ui.views.progress_bars.CircularProgressView;

/**
 * Binding for offer_card.
 */
public final class OfferCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final ImageView ivCheckmark;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout flAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final LinearLayout llSale;

  @NonNull
  public final TextView saleAmountView;

  @NonNull
  public final TextView tvAmountOriginal;

  private OfferCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull ImageView logoView, @NonNull CircularProgressView progressView, @NonNull ImageView ivCheckmark, @NonNull TextView titleView, @NonNull FrameLayout flAmount, @NonNull TextView tvAmount, @NonNull LinearLayout llSale, @NonNull TextView saleAmountView, @NonNull TextView tvAmountOriginal) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.logoView = logoView;
    this.progressView = progressView;
    this.ivCheckmark = ivCheckmark;
    this.titleView = titleView;
    this.flAmount = flAmount;
    this.tvAmount = tvAmount;
    this.llSale = llSale;
    this.saleAmountView = saleAmountView;
    this.tvAmountOriginal = tvAmountOriginal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the inflater no parent to build layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never told to attach, so the returned view is the layout's own root;
    // attaching is done by hand below, and when attachToParent is true a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.offer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferCardBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here before searching, so when a lookup returns null and breaks
    // out of the labelled block, id still names that view for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if card_view and logo_view
      // were both absent, only card_view would be reported.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.logo_view;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.iv_checkmark;
      ImageView ivCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckmark == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.fl_amount;
      FrameLayout flAmount = ViewBindings.findChildViewById(rootView, id);
      if (flAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.ll_sale;
      LinearLayout llSale = ViewBindings.findChildViewById(rootView, id);
      if (llSale == null) {
        break missingId;
      }

      id = R.id.sale_amount_view;
      TextView saleAmountView = ViewBindings.findChildViewById(rootView, id);
      if (saleAmountView == null) {
        break missingId;
      }

      id = R.id.tv_amount_original;
      TextView tvAmountOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountOriginal == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new OfferCardBinding((ConstraintLayout) rootView, cardView, logoView, progressView, ivCheckmark, titleView, flAmount, tvAmount, llSale, saleAmountView, tvAmountOriginal);
    }
    // getResourceName gives the full package:type/entry name of the ID, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
