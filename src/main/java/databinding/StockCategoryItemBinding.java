/*
 * Binds the stock category item layout, a FrameLayout root with one TextView for the category.
 * Either inflate overload inflates the root detached, adds it to the parent when requested, and
 * calls bind. bind returns the binding or throws, naming the missing category view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.atm.atm.prod.R;

/**
 * Binding for stock_category_item.
 */
public final class StockCategoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView categoryView;

  private StockCategoryItemBinding(@NonNull FrameLayout rootView, @NonNull TextView categoryView) {
    this.rootView = rootView;
    this.categoryView = categoryView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false keeps attaching under this method's control, so only the
    // addView below adds the root; with a null parent that call throws.
    View root = inflater.inflate(R.layout.stock_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_view;
      TextView categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException even though the
      // child was found.
      return new StockCategoryItemBinding((FrameLayout) rootView, categoryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
