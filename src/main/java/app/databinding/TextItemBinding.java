/*
 * Binds text_item, whose root is itself the single TextView, so the binding exposes that view
 * twice: as getRoot and as tvTextItem. Only the three-argument inflate exists; pass a null parent
 * to inflate detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.atm.atm.prod.R;

/**
 * Binding for text_item.
 */
public final class TextItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTextItem;

  private TextItemBinding(@NonNull TextView rootView, @NonNull TextView tvTextItem) {
    this.rootView = rootView;
    this.tvTextItem = tvTextItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    // No id lookup happens, so bind cannot fail on a missing child; a root that is not a TextView
    // throws ClassCastException.
    return new TextItemBinding((TextView) rootView, (TextView) rootView);
  }
}
