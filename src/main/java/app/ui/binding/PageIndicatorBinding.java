/*
 * Binds a page indicator layout made of an animated image view and a LinearLayout container.
 * inflate merges the layout into the given parent and binds the parent, so the parent is the root.
 * bind finds the image first and then the container, and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.atm.atm.prod.R;

public final class PageIndicatorBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivTutorialIndicatorAnim;

  @NonNull
  public final LinearLayout llIndicatorContainer;

  private PageIndicatorBinding(@NonNull View rootView, @NonNull ImageView ivTutorialIndicatorAnim,
      @NonNull LinearLayout llIndicatorContainer) {
    this.rootView = rootView;
    this.ivTutorialIndicatorAnim = ivTutorialIndicatorAnim;
    this.llIndicatorContainer = llIndicatorContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views go straight into parent, so parent must not already contain other views
    // with these ids if the intended ones are to be found.
    inflater.inflate(R.layout.view_page_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static PageIndicatorBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_tutorial_indicator_anim;
      // The animated indicator is looked up as an ImageView. A view of another type with this id
      // throws ClassCastException.
      ImageView ivTutorialIndicatorAnim = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialIndicatorAnim == null) {
        break missingId;
      }

      id = R.id.ll_indicator_container;
      // This container is looked up only if the animated image was found. Otherwise control has
      // already left the block.
      LinearLayout llIndicatorContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llIndicatorContainer == null) {
        break missingId;
      }

      // Both children are resolved before the binding is created, so both fields are non-null in
      // any binding returned.
      return new PageIndicatorBinding(rootView, ivTutorialIndicatorAnim, llIndicatorContainer);
    }
    // getResourceName throws if the id is not defined in the root's resources. Otherwise it yields
    // the full name, for example one that ends in ll_indicator_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
