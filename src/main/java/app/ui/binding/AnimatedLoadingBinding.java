/*
 * Gives typed access to the five views of the animated loading layout: one container and four
 * images. inflate attaches the layout to a parent that is required, then binds from that parent,
 * so the parent is the binding's root. bind searches for each view by id in a fixed order and
 * throws a NullPointerException naming the first one missing. The binding is created only when
 * every lookup succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class AnimatedLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivAntLoader;

  @NonNull
  public final ImageView ivCloudLarge;

  @NonNull
  public final ImageView ivCloudMedium;

  @NonNull
  public final ImageView ivCloudSmall;

  private AnimatedLoadingBinding(@NonNull View rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivAntLoader, @NonNull ImageView ivCloudLarge,
      @NonNull ImageView ivCloudMedium, @NonNull ImageView ivCloudSmall) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivAntLoader = ivAntLoader;
    this.ivCloudLarge = ivCloudLarge;
    this.ivCloudMedium = ivCloudMedium;
    this.ivCloudSmall = ivCloudSmall;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate call attaches the layout's views to it; the returned
    // view is not used, and the lookups in bind run against parent.
    inflater.inflate(R.layout.view_animated_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static AnimatedLoadingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The lookups run in field order. If iv_cloud_medium were the only absent view, the first
    // three lookups would succeed, the fourth would break out, and the error would name
    // iv_cloud_medium.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_ant_loader;
      ImageView ivAntLoader = ViewBindings.findChildViewById(rootView, id);
      if (ivAntLoader == null) {
        break missingId;
      }

      id = R.id.iv_cloud_large;
      ImageView ivCloudLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudLarge == null) {
        break missingId;
      }

      id = R.id.iv_cloud_medium;
      ImageView ivCloudMedium = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudMedium == null) {
        break missingId;
      }

      id = R.id.iv_cloud_small;
      ImageView ivCloudSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudSmall == null) {
        break missingId;
      }

      return new AnimatedLoadingBinding(rootView, flContainer, ivAntLoader, ivCloudLarge,
          ivCloudMedium, ivCloudSmall);
    }
    // Reached only by a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
