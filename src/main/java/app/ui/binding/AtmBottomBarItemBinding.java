/*
 * Binds the five child views of a bottom bar item layout, one of them a Lottie animation view, to
 * typed public fields. inflate merges the layout into the parent and binds the parent. bind looks
 * up each child by id in a fixed order. It either builds the binding with all five views or throws
 * an exception naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import com.atm.atm.prod.R;

public final class AtmBottomBarItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bar;

  @NonNull
  public final FrameLayout flImageContainer;

  @NonNull
  public final ImageView ivBottomBarHome;

  @NonNull
  public final LottieAnimationView lottieTab;

  @NonNull
  public final TextView tvHome;

  private AtmBottomBarItemBinding(@NonNull View rootView, @NonNull ImageView bar,
      @NonNull FrameLayout flImageContainer, @NonNull ImageView ivBottomBarHome,
      @NonNull LottieAnimationView lottieTab, @NonNull TextView tvHome) {
    this.rootView = rootView;
    this.bar = bar;
    this.flImageContainer = flImageContainer;
    this.ivBottomBarHome = ivBottomBarHome;
    this.lottieTab = lottieTab;
    this.tvHome = tvHome;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AtmBottomBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated children are attached straight to parent, so parent acts as the root that bind
    // searches for the five ids.
    inflater.inflate(R.layout.view_atm_bottom_bar_item, parent);
    return bind(parent);
  }

  @NonNull
  public static AtmBottomBarItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bar;
      // findChildViewById searches the root's descendants and returns null when the id is absent.
      // If the view found has a different type, this cast throws ClassCastException instead.
      ImageView bar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.fl_image_container;
      FrameLayout flImageContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flImageContainer == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bar_home;
      ImageView ivBottomBarHome = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBarHome == null) {
        break missingId;
      }

      id = R.id.lottie_tab;
      LottieAnimationView lottieTab = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lottieTab == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded, so every field of the new binding is
      // non-null.
      return new AtmBottomBarItemBinding(rootView, bar, flImageContainer, ivBottomBarHome, lottieTab,
          tvHome);
    }
    // This runs only after a break, and id still holds the id whose lookup failed. For example, if
    // bar, fl_image_container and iv_bottom_bar_home are found but lottie_tab is not, the message
    // names lottie_tab, and tv_home is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
