/*
 * Binds the sign-in screen's views: two images, a linear container, a plain expander view and
 * three text views, with a FrameLayout as the root. There is no inflate method, so callers must
 * pass in a view that is already inflated. bind checks the seven ids in order and stops at the
 * first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.atm.atm.prod.R;

public final class AuthSignInBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgLogo;

  @NonNull
  public final LinearLayout clAuthSignIn;

  @NonNull
  public final View expander;

  @NonNull
  public final ImageView ivTopograph;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final TextView tvUsePassword;

  private AuthSignInBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgLogo,
      @NonNull LinearLayout clAuthSignIn, @NonNull View expander, @NonNull ImageView ivTopograph,
      @NonNull TextView tvLogout, @NonNull TextView tvUnlock, @NonNull TextView tvUsePassword) {
    this.rootView = rootView;
    this.bgLogo = bgLogo;
    this.clAuthSignIn = clAuthSignIn;
    this.expander = expander;
    this.ivTopograph = ivTopograph;
    this.tvLogout = tvLogout;
    this.tvUnlock = tvUnlock;
    this.tvUsePassword = tvUsePassword;
  }

  /**
   * This overrides getRoot with the narrower FrameLayout return type, so callers can use the
   * root's layout type without casting.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthSignInBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_logo;
      ImageView bgLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bgLogo == null) {
        break missingId;
      }

      id = R.id.cl_auth_sign_in;
      LinearLayout clAuthSignIn = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clAuthSignIn == null) {
        break missingId;
      }

      id = R.id.expander;
      // The expander is kept as a plain View, so any widget type with this id passes and no cast
      // can fail here.
      View expander = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (expander == null) {
        break missingId;
      }

      id = R.id.iv_topograph;
      ImageView ivTopograph = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivTopograph == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.tv_use_password;
      TextView tvUsePassword = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvUsePassword == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a FrameLayout
      // throws ClassCastException here and not as a missing-id error.
      return new AuthSignInBinding((FrameLayout) rootView, bgLogo, clAuthSignIn, expander,
          ivTopograph, tvLogout, tvUnlock, tvUsePassword);
    }
    // id holds the last id assigned before the break. A missing tv_unlock is reported even when
    // tv_use_password is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
