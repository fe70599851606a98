/*
 * Gives typed access to the two_text layout, a LinearLayout root with two texts. inflate creates
 * the tree and delegates to bind. bind casts the root, then requires info_text and value_text in
 * that order before building the binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import offers.R;

public final class TwoTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView tvViewAll;

  private TwoTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView firstText, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.container = container;
    this.firstText = firstText;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that bind sees the layout root. Attaching requires a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.two_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // Cast ahead of both lookups, so a wrong root type fails with ClassCastException first.
      // container and the private root field are the same object.
      LinearLayout container = (LinearLayout) rootView;
      // firstText is found by info_text and tvViewAll by value_text. info_text is the same id
      // OfferItemBinding uses for its subtitleText.
      id = R.id.info_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.value_text;
      // This lookup runs only after info_text is found. If both ids are absent, the error names
      // info_text.
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      return new TwoTextBinding((LinearLayout) rootView, container, firstText, tvViewAll);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
