package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.atm.atm.prod.R;

import m4.a_2;
import m4.b_2;

/**
 * The root must be a ConstraintLayout, and container is that same root object. The other six
 * fields come from ID lookups.
 */
public final class GuardianFinishBinding implements a_2 {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button ctaButton;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView holdOnImage;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView guardianFinishText;

    @NonNull
    public final TextView title;

    private GuardianFinishBinding(@NonNull ConstraintLayout rootView, @NonNull Button ctaButton,
            @NonNull FrameLayout frame, @NonNull ImageView back, @NonNull ImageView holdOnImage,
            @NonNull ConstraintLayout container, @NonNull TextView guardianFinishText,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.ctaButton = ctaButton;
        this.frame = frame;
        this.back = back;
        this.holdOnImage = holdOnImage;
        this.container = container;
        this.guardianFinishText = guardianFinishText;
        this.title = title;
    }

    @NonNull
    public static GuardianFinishBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.ViewIds.btn_cta;
            Button ctaButton = (Button) b_2.a(rootView, id);
            if (ctaButton == null) {
                break missingId;
            }

            id = R.ViewIds.frameLayout2;
            FrameLayout frame = (FrameLayout) b_2.a(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.ViewIds.iv_back;
            ImageView back = (ImageView) b_2.a(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.ViewIds.iv_hold_on_image;
            ImageView holdOnImage = (ImageView) b_2.a(rootView, id);
            if (holdOnImage == null) {
                break missingId;
            }

            // The cast sits mid-sequence. A root of another type throws ClassCastException here,
            // and tv_guardian_finish_set_up_account and tv_title are never checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.ViewIds.tv_guardian_finish_set_up_account;
            TextView guardianFinishText = (TextView) b_2.a(rootView, id);
            if (guardianFinishText == null) {
                break missingId;
            }

            id = R.ViewIds.tv_title;
            TextView title = (TextView) b_2.a(rootView, id);
            if (title == null) {
                break missingId;
            }

            // back and holdOnImage are both ImageViews, and guardianFinishText and title are both
            // TextViews. Order matters, because swapped arguments still type-check.
            return new GuardianFinishBinding((ConstraintLayout) rootView, ctaButton, frame, back,
                holdOnImage, container, guardianFinishText, title);
        }
        // The message carries the resource name of whichever ID was assigned last before the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
