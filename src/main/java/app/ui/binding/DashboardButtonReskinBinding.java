/*
 * Holds typed references to the required views of layout view_dashboard_button_reskin. inflate
 * attaches the layout's views directly into the supplied parent and then binds that parent, so the
 * parent is the root that getRoot returns. bind looks up each view by id beneath the root, in
 * field order, and builds the binding only after every lookup succeeds. A missing view ends in a
 * NullPointerException that names its resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class DashboardButtonReskinBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ImageView ivButtonIcon;

  @NonNull
  public final ImageView ivGradientBackground;

  @NonNull
  public final TextView tvActionsAmount;

  @NonNull
  public final TextView tvButtonName;

  @NonNull
  public final TextView tvFooterText;

  @NonNull
  public final View viewForegroundRipple;

  private DashboardButtonReskinBinding(@NonNull View rootView, @NonNull ImageView ivButtonIcon,
      @NonNull ImageView ivGradientBackground, @NonNull TextView tvActionsAmount,
      @NonNull TextView tvButtonName, @NonNull TextView tvFooterText,
      @NonNull View viewForegroundRipple) {
    this.root = rootView;
    this.ivButtonIcon = ivButtonIcon;
    this.ivGradientBackground = ivGradientBackground;
    this.tvActionsAmount = tvActionsAmount;
    this.tvButtonName = tvButtonName;
    this.tvFooterText = tvFooterText;
    this.viewForegroundRipple = viewForegroundRipple;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * The null check is needed because the two-argument inflate adds the views to parent and bind
   * then treats parent as the root. A second call on the same parent adds the views to it again.
   */
  @NonNull
  public static DashboardButtonReskinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_dashboard_button_reskin, parent);
    return bind(parent);
  }

  @NonNull
  public static DashboardButtonReskinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_button_icon;
      // Each cast assumes the view under that id has the declared type. A view of another type
      // fails with ClassCastException instead of the missing-view message.
      ImageView ivButtonIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivButtonIcon == null) {
        break missingId;
      }

      id = R.id.iv_gradient_background;
      ImageView ivGradientBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGradientBackground == null) {
        break missingId;
      }

      id = R.id.tv_actions_amount;
      TextView tvActionsAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionsAmount == null) {
        break missingId;
      }

      // If the layout lacks only tv_button_name, the three lookups above succeed and this one
      // breaks out with id still equal to R.id.tv_button_name, so the exception message names that
      // resource.
      id = R.id.tv_button_name;
      TextView tvButtonName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvButtonName == null) {
        break missingId;
      }

      id = R.id.tv_footer_text;
      TextView tvFooterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFooterText == null) {
        break missingId;
      }

      // viewForegroundRipple is kept as a plain View, so any view type under this id is accepted
      // without a cast.
      id = R.id.view_foreground_ripple;
      View viewForegroundRipple = ViewBindings.findChildViewById(rootView, id);
      if (viewForegroundRipple == null) {
        break missingId;
      }

      return new DashboardButtonReskinBinding(rootView, ivButtonIcon, ivGradientBackground,
          tvActionsAmount, tvButtonName, tvFooterText, viewForegroundRipple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
