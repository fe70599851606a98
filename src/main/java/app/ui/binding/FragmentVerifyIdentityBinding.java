package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.atm.atm.prod.R;
import com.yuyakaido.android.cardstackview.CardStackView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a FrameLayout root that holds one required CardStackView, found under csv_container.
 */
public final class FragmentVerifyIdentityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final FrameLayout containerLayout;

  private FragmentVerifyIdentityBinding(@NonNull FrameLayout rootView, @NonNull CardStackView cardStackView,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.cardStackView = cardStackView;
    this.containerLayout = containerLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyIdentityBinding bind(@NonNull View rootView) {
    // The lookup records its ID so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.csv_container;
      CardStackView cardStackView = (CardStackView) ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      // containerLayout is the root itself, not a child, so it and rootView are the same object.
      FrameLayout containerLayout = (FrameLayout) rootView;

      return new FragmentVerifyIdentityBinding((FrameLayout) rootView, cardStackView, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
