/*
 * Binds an already inflated view tree that has a ConstraintLayout root. It offers only bind and no
 * inflate, so the caller must inflate the layout elsewhere first. bind looks up six required
 * children by id. It takes the root itself as container, and it builds the object only when every
 * lookup succeeds. The first missing id is reported by name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuardianFinishBinding implements ViewBinding {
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

    /**
     * The root view itself, not a separate child: rootView and container refer to the same object.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView guardianFinishText;

    @NonNull
    public final TextView title;

    /**
     * Parameters include two ImageView and two TextView, which are only kept apart by their
     * position. The argument order in bind has to stay in step with this list.
     */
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

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No inflate method exists here, so callers pass a view they inflated themselves. That view
     * must be a ConstraintLayout for the casts to succeed.
     */
    @NonNull
    public static GuardianFinishBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            // The lookup order, starting with btn_cta, decides which id is named when several are
            // missing.
            id = R.id.btn_cta;
            Button ctaButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (ctaButton == null) {
                break missingId;
            }

            id = R.id.frameLayout2;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.iv_hold_on_image;
            ImageView holdOnImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (holdOnImage == null) {
                break missingId;
            }

            // The cast happens between lookups. Any of the first four ids that are missing is
            // reported before a wrong root type can fail here.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.tv_guardian_finish_set_up_account;
            TextView guardianFinishText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (guardianFinishText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast a second time for rootView, so both fields end up holding the same
            // ConstraintLayout.
            return new GuardianFinishBinding((ConstraintLayout) rootView, ctaButton, frame, back,
                holdOnImage, container, guardianFinishText, title);
        }
        // id holds the last id that was tried. For example, a missing tv_title comes after
        // tv_guardian_finish_set_up_account was found, so the message names tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
