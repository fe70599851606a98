package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the activity_splash_screen layout.
 */
public final class SplashScreenBinding implements ViewBinding {
  /**
   * Returns the root view of the bound hierarchy.
   *
   * @return The {@link RelativeLayout} at the root
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  private final RelativeLayout rootView;

  public final RelativeLayout rootLayout;

  public final ImageView logoImage;

  private SplashScreenBinding(RelativeLayout rootView,
      RelativeLayout rootLayout, ImageView logoImage) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.logoImage = logoImage;
  }

  /**
   * Create a new {@link SplashScreenBinding} inflated from {@code R.layout.activity_splash_screen}.
   *
   * @param parent The {@link ViewGroup} that provides the layout params of the new root
   * @param attachToParent Whether the inflated hierarchy should be added to {@code parent}
   * @return a new {@link SplashScreenBinding} bound to the newly inflated {@link View}
   */
  public static SplashScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added only on request, so root is always the
    // layout's own root. If parent is null while attachToParent is true, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Create a new {@link SplashScreenBinding} inflated from {@code R.layout.activity_splash_screen}
   * without a parent.
   *
   * @param inflater   The {@link LayoutInflater} used to inflate the hierarchy
   * @return a new {@link SplashScreenBinding} bound to the newly inflated root {@link View}
   */
  public static SplashScreenBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  /**
   * Bind an existing hierarchy to a new {@link SplashScreenBinding}.
   *
   * @return a new {@link SplashScreenBinding} for the provided {@link View} hierarchy.
   * @throws NullPointerException naming the required view that is missing
   */
  public static SplashScreenBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast runs before id is set, so a root that is not a RelativeLayout throws
      // ClassCastException. id is still definitely assigned at the break below, because the only
      // break follows its assignment.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.iv_splash_logo;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_splash_logo);
      if (logoImage == null) {
        break missingId;
      }

      // rootView and rootLayout are passed the same object.
      return new SplashScreenBinding((RelativeLayout) rootView, rootLayout, logoImage);
    }
    // This runs only when the logo lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
