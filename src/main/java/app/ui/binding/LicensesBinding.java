/*
 * Gives typed access to the views of a licenses screen whose root is a NestedScrollView: a back
 * control, an image, a text, and a list inside a container. Only bind is provided, so the caller
 * passes in a view that is already inflated. bind checks five required children and casts the
 * root, and it throws if a child is absent or the root has the wrong type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsario.shared.ui.lists.base.DelegatedRecyclerView;
import com.atm.atm.prod.R;

public final class LicensesBinding implements ViewBinding {
  /**
   * Same object as scrollView; both refer to the root passed to bind.
   */
  private final NestedScrollView rootView;

  public final DelegatedRecyclerView licenseList;

  public final FrameLayout backContainer;

  public final ImageView licensesImage;

  public final LinearLayout licensesContainer;

  public final NestedScrollView scrollView;

  public final TextView licensesText;

  private LicensesBinding(NestedScrollView view, DelegatedRecyclerView licenseList,
      FrameLayout backContainer, ImageView licensesImage, LinearLayout licensesContainer,
      NestedScrollView scrollView, TextView licensesText) {
    this.rootView = view;
    this.licenseList = licenseList;
    this.backContainer = backContainer;
    this.licensesImage = licensesImage;
    this.licensesContainer = licensesContainer;
    this.scrollView = scrollView;
    this.licensesText = licensesText;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LicensesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      DelegatedRecyclerView licenseList = ViewBindings.findChildViewById(rootView, R.id.drv_licenses);
      if (licenseList == null) {
        id = R.id.drv_licenses;
        break missingId;
      }

      FrameLayout backContainer = ViewBindings.findChildViewById(rootView, R.id.fl_back);
      if (backContainer == null) {
        id = R.id.fl_back;
        break missingId;
      }

      ImageView licensesImage = ViewBindings.findChildViewById(rootView, R.id.imageView18);
      if (licensesImage == null) {
        id = R.id.imageView18;
        break missingId;
      }

      LinearLayout licensesContainer = ViewBindings.findChildViewById(rootView, R.id.ll_licenses);
      if (licensesContainer == null) {
        id = R.id.ll_licenses;
        break missingId;
      }

      // The root doubles as scrollView. This cast throws ClassCastException for any other root
      // type, but only after the first four lookups succeed, so a missing child among them is
      // reported first.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      TextView licensesText = ViewBindings.findChildViewById(rootView, R.id.textView10);
      if (licensesText == null) {
        id = R.id.textView10;
        break missingId;
      }

      // The root is cast a second time for the constructor, and this cast cannot fail because the
      // earlier one already succeeded.
      return new LicensesBinding((NestedScrollView) rootView, licenseList, backContainer, licensesImage, licensesContainer, scrollView, licensesText);
    }
    // Reached only through a break, with id naming the first absent view. For example, it names
    // R.id.fl_back when the list was found but the back container was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
