package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.atm.atm.prod.R;

/**
 * Binds one personal-information row. The LinearLayout root is also exposed as contentLayout, so
 * both refer to one view.
 */
public final class PersonalInformationItemBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final ImageView caratIcon;

  public final ImageView lockIcon;

  public final LinearLayout contentLayout;

  public final TextView copyText;

  public final TextView headerText;

  private PersonalInformationItemBinding(LinearLayout rootView,
      ImageView caratIcon, ImageView lockIcon,
      LinearLayout contentLayout, TextView copyText,
      TextView headerText) {
    this.rootView = rootView;
    this.caratIcon = caratIcon;
    this.lockIcon = lockIcon;
    this.contentLayout = contentLayout;
    this.copyText = copyText;
    this.headerText = headerText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PersonalInformationItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent for layout params but attached only when asked.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_personal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PersonalInformationItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_carat;
      ImageView caratIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (caratIcon == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView lockIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      // contentLayout needs no lookup because it is the root cast. Sitting between lookups, it
      // leaves id unchanged for the error message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_copy;
      TextView copyText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView headerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new PersonalInformationItemBinding((LinearLayout) rootView, caratIcon, lockIcon,
          contentLayout, copyText, headerText);
    }
    // id still names the lookup that returned null, for example the tv_copy id when the copy text
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
