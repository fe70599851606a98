/*
 * Holds the badge, icon and badge text views of the invest header button layout once bind has
 * found all three under a root. inflate adds the layout directly into the given parent and binds
 * that parent, so the parent becomes the root and getRoot returns it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.atm.atm.prod.R;

/**
 * Binding for invest_header_button.
 */
public final class InvestHeaderButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View badgeView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvBadge;

  private InvestHeaderButtonBinding(@NonNull View rootView, @NonNull View badgeView, @NonNull ImageView icon, @NonNull TextView tvBadge) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.icon = icon;
    this.tvBadge = tvBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InvestHeaderButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Parent must be non-null. With a parent, inflate attaches the new views as its children, and
    // repeating the call adds another set.
    inflater.inflate(R.layout.invest_header_button, parent);
    return bind(parent);
  }

  @NonNull
  public static InvestHeaderButtonBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the lookup that failed. For example, a missing tv_badge after
    // badge_view and icon were found reports tv_badge.
    missingId: {
      id = R.id.badge_view;
      View badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      return new InvestHeaderButtonBinding(rootView, badgeView, icon, tvBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
