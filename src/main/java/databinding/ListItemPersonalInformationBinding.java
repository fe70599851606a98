package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.atm.atm.prod.R;

/**
 * Binds one personal-information row. The LinearLayout root is also exposed as clRow, so
 * both refer to one view.
 */
public final class ListItemPersonalInformationBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivCarat;

  public final ImageView ivLock;

  public final LinearLayout clRow;

  public final TextView tvCopy;

  public final TextView tvHeader;

  private ListItemPersonalInformationBinding(LinearLayout rootView,
      ImageView ivCarat, ImageView ivLock,
      LinearLayout clRow, TextView tvCopy,
      TextView tvHeader) {
    this.rootView = rootView;
    this.ivCarat = ivCarat;
    this.ivLock = ivLock;
    this.clRow = clRow;
    this.tvCopy = tvCopy;
    this.tvHeader = tvHeader;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemPersonalInformationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent for layout params but attached only when asked.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_personal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemPersonalInformationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_carat;
      ImageView ivCarat = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivCarat == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // clRow needs no lookup because it is the root cast. Sitting between lookups, it
      // leaves id unchanged for the error message.
      LinearLayout clRow = (LinearLayout) rootView;

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new ListItemPersonalInformationBinding((LinearLayout) rootView, ivCarat, ivLock,
          clRow, tvCopy, tvHeader);
    }
    // id still names the lookup that returned null, for example the tv_copy id when the copy text
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
