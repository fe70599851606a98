package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.atm.atm.prod.R;

import m4.a_2;
import m4.b_2;

/**
 * Binds four required children of a tree whose root must be a FrameLayout.
 */
public final class RegistrationCompleteBinding implements a_2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout confettiBackground;

  @NonNull
  public final LinearLayout registrationCompleteLayout;

  @NonNull
  public final LottieAnimationView splashAnimation;

  @NonNull
  public final TextView congratsText;

  private RegistrationCompleteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout confettiBackground,
      @NonNull LinearLayout registrationCompleteLayout,
      @NonNull LottieAnimationView splashAnimation, @NonNull TextView congratsText) {
    this.rootView = rootView;
    this.confettiBackground = confettiBackground;
    this.registrationCompleteLayout = registrationCompleteLayout;
    this.splashAnimation = splashAnimation;
    this.congratsText = congratsText;
  }

  @NonNull
  public static RegistrationCompleteBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.fl_confetti_background;
      FrameLayout confettiBackground = (FrameLayout) b_2.a(rootView, id);
      if (confettiBackground == null) {
        break missingId;
      }

      id = R.id.ll_registration_complete;
      LinearLayout registrationCompleteLayout = (LinearLayout) b_2.a(rootView, id);
      if (registrationCompleteLayout == null) {
        break missingId;
      }

      id = R.id.lottie_splash;
      LottieAnimationView splashAnimation = (LottieAnimationView) b_2.a(rootView, id);
      if (splashAnimation == null) {
        break missingId;
      }

      id = R.id.tv_congrats_body;
      TextView congratsText = (TextView) b_2.a(rootView, id);
      if (congratsText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A missing child is therefore
      // reported before a wrong root type surfaces as ClassCastException.
      return new RegistrationCompleteBinding((FrameLayout) rootView, confettiBackground,
          registrationCompleteLayout, splashAnimation, congratsText);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
