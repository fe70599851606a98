/*
 * Binds the cannot-buy-stock layout. Both inflate overloads create the layout and pass its root to
 * bind, which finds the back icon, the card container and the call-to-action button, then wraps
 * them with the FrameLayout root. A missing child throws NullPointerException naming its resource
 * id.
 */
package com.atm.atm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.atm.atm.prod.R;

/**
 * Binding for fragment_cannot_buy_stock.
 */
public final class FragmentCannotBuyStockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout llCardContainer;

  @NonNull
  public final Button ctaButton;

  private FragmentCannotBuyStockBinding(@NonNull FrameLayout rootView, @NonNull ImageView back, @NonNull LinearLayout llCardContainer, @NonNull Button ctaButton) {
    this.rootView = rootView;
    this.back = back;
    this.llCardContainer = llCardContainer;
    this.ctaButton = ctaButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCannotBuyStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCannotBuyStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so that bind runs on the detached root. When attachToParent is
    // true, the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_cannot_buy_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCannotBuyStockBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ll_card_container;
      LinearLayout llCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCardContainer == null) {
        break missingId;
      }

      id = R.id.cta_button;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, and only after all three
      // children were found.
      return new FragmentCannotBuyStockBinding((FrameLayout) rootView, back, llCardContainer, ctaButton);
    }
    // Names the first missing view in lookup order (back, then ll_card_container, then
    // cta_button), even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
