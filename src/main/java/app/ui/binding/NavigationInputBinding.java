/*
 * Binds an input field layout: a header, an editable text field, an error row with a warning icon
 * and message, and a separator view. inflate merges the layout into the parent and binds the
 * parent, so the parent is the root. bind resolves seven ids in a fixed order. It returns a
 * binding only when every view exists, and otherwise throws an exception naming the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.atm.atm.prod.R;

public final class NavigationInputBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final EditText etNavigation;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout llEditableInlineItem;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHeader;

  private NavigationInputBinding(@NonNull View rootView, @NonNull View bar,
      @NonNull EditText etNavigation, @NonNull ImageView ivWarning,
      @NonNull LinearLayout llEditableInlineItem, @NonNull LinearLayout llError,
      @NonNull TextView tvError, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.bar = bar;
    this.etNavigation = etNavigation;
    this.ivWarning = ivWarning;
    this.llEditableInlineItem = llEditableInlineItem;
    this.llError = llError;
    this.tvError = tvError;
    this.tvHeader = tvHeader;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent, and parent is the root, so its own type is not
    // limited by this binding.
    inflater.inflate(R.layout.view_navigation_input, parent);
    return bind(parent);
  }

  @NonNull
  public static NavigationInputBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bar;
      // The bar is looked up as a plain View, so it may be any widget type. This class uses the
      // same id name bar as the bottom bar item binding, where it must be an ImageView.
      View bar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.et_navigation;
      // etNavigation must be an EditText or one of its subclasses. Any other view with this id
      // fails the cast before the null check.
      EditText etNavigation = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etNavigation == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.ll_editable_inline_item;
      // llEditableInlineItem and llError must both be LinearLayouts. A different layout type with
      // either id throws ClassCastException, not the missing-view error.
      LinearLayout llEditableInlineItem = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llEditableInlineItem == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // All seven references are final and fixed at bind time, so later changes to the view tree
      // are not reflected in this binding.
      return new NavigationInputBinding(rootView, bar, etNavigation, ivWarning, llEditableInlineItem,
          llError, tvError, tvHeader);
    }
    // Only the first missing id is reported. For example, if et_navigation and tv_header are both
    // absent, the message names et_navigation, because the break happens right after that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
