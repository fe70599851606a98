/*
 * Inflates or wraps the offer_history layout, a LinearLayout root with three required text views.
 * Both inflate forms route through bind, which finds each ID beneath the root or throws a
 * NullPointerException naming the first one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import offers.R;

/**
 * Binding for offer_history.
 */
public final class OfferHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView amountView;

  private OfferHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView nameView, @NonNull TextView dateView, @NonNull TextView amountView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.dateView = dateView;
    this.amountView = amountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater; true requires a non-null
    // parent, and the parent is still passed so layout params can be built from it.
    View root = inflater.inflate(R.layout.offer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferHistoryBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID that came back null: with
    // date_view missing, the message names date_view even if amount_view is also missing.
    int id;
    missingId: {
      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.amount_view;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      return new OfferHistoryBinding((LinearLayout) rootView, nameView, dateView, amountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
