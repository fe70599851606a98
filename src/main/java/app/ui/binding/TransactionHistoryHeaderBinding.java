/*
 * Wraps the transaction history header layout, a ConstraintLayout holding a sort Spinner and a
 * transactions label. inflate builds the layout detached, optionally adds it to parent, and passes
 * the new root to bind. bind casts the root and looks up the two children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class TransactionHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final TextView transactionsText;

  private TransactionHistoryHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull Spinner sortSpinner,
      @NonNull TextView transactionsText) {
    this.root = root;
    this.container = container;
    this.sortSpinner = sortSpinner;
    this.transactionsText = transactionsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransactionHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-ID message. The root fills container because the
      // child lookup never matches rootView itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.spinner_sort_options;
      Spinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = R.id.tv_transactions;
      TextView transactionsText = ViewBindings.findChildViewById(rootView, id);
      if (transactionsText == null) {
        break missingId;
      }

      return new TransactionHistoryHeaderBinding((ConstraintLayout) rootView, container, sortSpinner,
          transactionsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TransactionHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only as the source of layout parameters and returns the header's
    // own root, which bind requires to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.item_view_all_transaction_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
