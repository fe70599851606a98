/*
 * Wraps an already inflated completion screen whose root is a FrameLayout. Under it sit a confetti
 * background frame, a content column, a LottieAnimationView and a congratulations text. There is
 * no inflate method, so callers inflate the layout themselves and pass its root to bind. bind
 * finds the four children in order and throws on the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegistrationCompleteBinding implements ViewBinding {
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

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a FrameLayout. The cast happens only at the return, after all four lookups
   * succeed, so in a tree missing a child, the missing view is reported before a wrong root type
   * could be.
   */
  @NonNull
  public static RegistrationCompleteBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      // Order matters for the message: fl_confetti_background, ll_registration_complete,
      // lottie_splash, then tv_congrats_body. If the last two are both absent, the error names
      // lottie_splash.
      id = R.id.fl_confetti_background;
      FrameLayout confettiBackground = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (confettiBackground == null) {
        break missingId;
      }

      id = R.id.ll_registration_complete;
      LinearLayout registrationCompleteLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (registrationCompleteLayout == null) {
        break missingId;
      }

      id = R.id.lottie_splash;
      LottieAnimationView splashAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (splashAnimation == null) {
        break missingId;
      }

      id = R.id.tv_congrats_body;
      TextView congratsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (congratsText == null) {
        break missingId;
      }

      return new RegistrationCompleteBinding((FrameLayout) rootView, confettiBackground,
          registrationCompleteLayout, splashAnimation, congratsText);
    }
    // Only reached after a break. id holds the failed lookup, and getResourceName converts it to
    // package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
