/*
 * Binds the text input and cancel label of the view_search layout. inflate attaches the layout
 * into a required parent and hands that parent to bind. bind looks up et_search and then
 * tv_cancel, and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as EditText. If et_search resolves to a view of another class, bind fails with
   * ClassCastException rather than the missing-ID message.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView cancelText;

  private SearchBinding(@NonNull View rootView, @NonNull EditText searchInput,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Null is refused because parent becomes the root that bind searches and that getRoot returns.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_search, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new SearchBinding(rootView, searchInput, cancelText);
    }
    // For example, if tv_cancel is absent but et_search is present, id still holds tv_cancel here
    // and its qualified name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
