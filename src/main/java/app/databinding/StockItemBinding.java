/*
 * Binds stock_item, a FrameLayout root with eleven named children: a CardView, four ImageViews, a
 * LinearLayout, a FrameLayout and four TextViews. Callers inflate through either overload or pass
 * an existing root to bind. bind resolves the children one id at a time in field order and
 * constructs the binding only when all eleven exist; otherwise it throws with the first missing
 * id's resource name.
 */
package app.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.atm.atm.prod.R;

/**
 * Binding for stock_item.
 */
public final class StockItemBinding implements ViewBinding {
  /**
   * getRoot returns this field unchanged; it is the same FrameLayout that bind cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardLogo;

  @NonNull
  public final ImageView ivEtfArrow;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoBorder;

  @NonNull
  public final ImageView ivUpDownArrow;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final FrameLayout layoutStockCount;

  @NonNull
  public final TextView tvStockCount;

  @NonNull
  public final TextView tvTicker;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Reachable only from bind, after every lookup has returned a non-null view.
   */
  private StockItemBinding(@NonNull FrameLayout rootView, @NonNull CardView cardLogo, @NonNull ImageView ivEtfArrow, @NonNull ImageView ivLogo, @NonNull ImageView ivLogoBorder, @NonNull ImageView ivUpDownArrow, @NonNull LinearLayout layoutContainer, @NonNull FrameLayout layoutStockCount, @NonNull TextView tvStockCount, @NonNull TextView tvTicker, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cardLogo = cardLogo;
    this.ivEtfArrow = ivEtfArrow;
    this.ivLogo = ivLogo;
    this.ivLogoBorder = ivLogoBorder;
    this.ivUpDownArrow = ivUpDownArrow;
    this.layoutContainer = layoutContainer;
    this.layoutStockCount = layoutStockCount;
    this.tvStockCount = tvStockCount;
    this.tvTicker = tvTicker;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, which leaves the root without
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and then calling addView keeps a single attach path; when attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on failure, it still identifies the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.card_logo;
      // Searches the root's descendants for card_logo; a null result breaks to the error path
      // instead of continuing.
      CardView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.iv_etf_arrow;
      ImageView ivEtfArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEtfArrow == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // iv_logo_border is looked up after iv_logo, so a layout lacking both reports only iv_logo.
      id = R.id.iv_logo_border;
      ImageView ivLogoBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoBorder == null) {
        break missingId;
      }

      id = R.id.iv_up_down_arrow;
      ImageView ivUpDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUpDownArrow == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_stock_count;
      FrameLayout layoutStockCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockCount == null) {
        break missingId;
      }

      id = R.id.tv_stock_count;
      TextView tvStockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCount == null) {
        break missingId;
      }

      id = R.id.tv_ticker;
      TextView tvTicker = ViewBindings.findChildViewById(rootView, id);
      if (tvTicker == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Four ImageViews and four TextViews are passed by position, so swapping two arguments of
      // the same type would still compile and attach views to the wrong fields.
      return new StockItemBinding((FrameLayout) rootView, cardLogo, ivEtfArrow, ivLogo, ivLogoBorder, ivUpDownArrow, layoutContainer, layoutStockCount, tvStockCount, tvTicker, tvTitle, tvValue);
    }
    // Reached only by a break; the NullPointerException carries the full resource name, not the
    // raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
