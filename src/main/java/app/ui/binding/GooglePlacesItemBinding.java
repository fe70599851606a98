/*
 * Wraps one item_google_places_auto_complete_item row, whose root is a LinearLayout, together with
 * its bar view and two text views. The other bindings here bind the parent. This inflate instead
 * builds a standalone root, adds it to the parent only on request, and binds that root. bind
 * checks the three child IDs in order and throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class GooglePlacesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bar;

  /**
   * Refers to the same object as the root, not to a child, because bind assigns it from rootView
   * directly.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvGooglePlacesAutoCompleteCopyMain;

  @NonNull
  public final TextView tvGooglePlacesAutoCompleteCopySub;

  private GooglePlacesItemBinding(@NonNull LinearLayout rootView, @NonNull View bar,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvGooglePlacesAutoCompleteCopyMain,
      @NonNull TextView tvGooglePlacesAutoCompleteCopySub) {
    this.rootView = rootView;
    this.bar = bar;
    this.contentLayout = contentLayout;
    this.tvGooglePlacesAutoCompleteCopyMain = tvGooglePlacesAutoCompleteCopyMain;
    this.tvGooglePlacesAutoCompleteCopySub = tvGooglePlacesAutoCompleteCopySub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GooglePlacesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // adding the row. The add happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_google_places_auto_complete_item, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent works as long as attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GooglePlacesItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so bind needs a LinearLayout root. Any other view
      // type throws ClassCastException here, after bar has been found and before the text views
      // are looked up.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_google_places_auto_complete_copy_main;
      TextView tvGooglePlacesAutoCompleteCopyMain = ViewBindings.findChildViewById(rootView, id);
      if (tvGooglePlacesAutoCompleteCopyMain == null) {
        break missingId;
      }

      id = R.id.tv_google_places_auto_complete_copy_sub;
      TextView tvGooglePlacesAutoCompleteCopySub = ViewBindings.findChildViewById(rootView, id);
      if (tvGooglePlacesAutoCompleteCopySub == null) {
        break missingId;
      }

      // The same cast already succeeded for contentLayout, so casting again here cannot fail.
      return new GooglePlacesItemBinding((LinearLayout) rootView, bar, contentLayout, tvGooglePlacesAutoCompleteCopyMain,
          tvGooglePlacesAutoCompleteCopySub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
