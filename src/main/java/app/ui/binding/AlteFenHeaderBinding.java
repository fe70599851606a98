/*
 * Binds the required child views of layout view_data_vault_header to public final fields, so
 * callers reach them without their own lookups. inflate adds the layout's views straight into the
 * given parent and hands that parent to bind, so the parent itself becomes the binding root. bind
 * resolves every view in a fixed order and builds the binding only when all are present. Otherwise
 * it throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsario.shared.ui.lists.base.DelegatedRecyclerView;
import com.atm.atm.prod.R;

public final class AlteFenHeaderBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ConstraintLayout appBarLayoutContainer;

  @NonNull
  public final DelegatedRecyclerView drvBaseList;

  @NonNull
  public final TextView tvAlteFenHeader;

  @NonNull
  public final View viewBackground;

  private AlteFenHeaderBinding(@NonNull View rootView,
      @NonNull ConstraintLayout appBarLayoutContainer, @NonNull DelegatedRecyclerView drvBaseList,
      @NonNull TextView tvAlteFenHeader, @NonNull View viewBackground) {
    this.root = rootView;
    this.appBarLayoutContainer = appBarLayoutContainer;
    this.drvBaseList = drvBaseList;
    this.tvAlteFenHeader = tvAlteFenHeader;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * A parent is required because the two-argument inflate attaches the views to it at once. That
   * parent, not a new inflated view, is what bind searches and what getRoot later returns. The
   * explicit check turns a null parent into a NullPointerException with message "parent" before
   * any inflation.
   */
  @NonNull
  public static AlteFenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_data_vault_header, parent);
    return bind(parent);
  }

  @NonNull
  public static AlteFenHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // appBarLayoutContainer comes from id cl_app_bar_layout_container and drvBaseList from
      // drv_base_list. Renaming either id needs the matching change here.
      id = R.id.cl_app_bar_layout_container;
      ConstraintLayout appBarLayoutContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutContainer == null) {
        break missingId;
      }

      id = R.id.drv_base_list;
      DelegatedRecyclerView drvBaseList = (DelegatedRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (drvBaseList == null) {
        break missingId;
      }

      // tvAlteFenHeader is bound from id tv_data_vault_header, so its field name and its id differ
      // as well.
      id = R.id.tv_data_vault_header;
      TextView tvAlteFenHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlteFenHeader == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new AlteFenHeaderBinding(rootView, appBarLayoutContainer, drvBaseList,
          tvAlteFenHeader, viewBackground);
    }
    // getResourceName turns the int left in id by the last assignment into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
