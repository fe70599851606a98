/*
 * Gives typed access to the offer_item layout: a LinearLayout root holding a nested offer list, an
 * icon, a header text and a description text. inflate creates the tree and passes the root to
 * bind. bind looks up four children in order and casts the root. Any absent child stops it with a
 * NullPointerException that names the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.sdk.shared.ui.lists.base.OfferDelegatedRecyclerView;

import offers.R;

public final class OfferItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OfferDelegatedRecyclerView drvRewardsPortalOfferHistory;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvDescription;

  private OfferItemBinding(@NonNull LinearLayout rootView,
      @NonNull OfferDelegatedRecyclerView drvRewardsPortalOfferHistory, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull TextView tvHeader,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.drvRewardsPortalOfferHistory = drvRewardsPortalOfferHistory;
    this.icon = icon;
    this.container = container;
    this.tvHeader = tvHeader;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always sees the item root. A true attachToParent needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferItemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_offers_list;
      // The nested list is the first lookup. If it is absent, the error names item_offers_list
      // even when later ids are missing too.
      OfferDelegatedRecyclerView drvRewardsPortalOfferHistory = ViewBindings.findChildViewById(rootView, id);
      if (drvRewardsPortalOfferHistory == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // container is the root itself. Its cast comes after two successful lookups, so a wrong root
      // type surfaces only once the list and icon exist.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.item_title_text;
      // The header is searched under the whole root, so a view with item_title_text inside the
      // nested list's children could also match.
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // tvDescription is looked up by info_text, an id TwoTextBinding also uses for its firstText.
      id = R.id.info_text;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new OfferItemBinding((LinearLayout) rootView, drvRewardsPortalOfferHistory, icon, container, tvHeader,
          tvDescription);
    }
    // Reached only by a break. getResourceName resolves the failed id so the message reads as a
    // resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
