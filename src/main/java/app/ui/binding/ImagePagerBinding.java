/*
 * Binds the view_image_pager layout to typed fields for a page indicator and a pager, with the
 * caller's parent serving as the binding's root. inflate adds the layout's views straight into
 * that parent and then passes the same parent to bind. bind looks up each required child in turn
 * and throws, naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.features.registration.views.PageIndicatorView;
import com.atm.atm.prod.R;
import com.atm.atm.shared.ui.views.workaround.ViewPagerFixed;

public final class ImagePagerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final ViewPagerFixed viewPager;

  private ImagePagerBinding(@NonNull View rootView, @NonNull PageIndicatorView pageIndicator,
      @NonNull ViewPagerFixed viewPager) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views go directly into it and it then becomes
    // the root. A null parent fails here at once with a NullPointerException whose message is
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent, so its return value is not
    // needed. bind then searches parent itself for the two children.
    inflater.inflate(R.layout.view_image_pager, parent);
    return bind(parent);
  }

  @NonNull
  public static ImagePagerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.piv_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.vp_carousel;
      ViewPagerFixed viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ImagePagerBinding(rootView, pageIndicator, viewPager);
    }
    // Reached only by a break. id still holds the id of the lookup that failed, for example
    // R.id.vp_carousel when the indicator is found but the pager is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
