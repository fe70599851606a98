/*
 * Holds the views of an information modal: an image, a Lottie animation, header and body text, a
 * close label and a call-to-action label, all under a FrameLayout root. There is no inflate
 * method, so callers inflate the layout themselves and pass its root to bind. bind searches for
 * the six children in a fixed order and either returns a binding with every field set or throws a
 * NullPointerException naming the first missing ID.
 */
package com.atm.atm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.atm.atm.prod.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInfoModalBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView closeText;

    @NonNull
    public final TextView tvCta;

    @NonNull
    public final ImageView modalImage;

    @NonNull
    public final TextView headerText;

    /**
     * The parameter order differs from the field declaration order, with modalImage second;
     * callers of this private constructor must follow the parameter list, as bind does.
     */
    private FragmentInfoModalBinding(@NonNull FrameLayout rootView, @NonNull ImageView modalImage,
            @NonNull LottieAnimationView animationView, @NonNull TextView bodyText,
            @NonNull TextView closeText, @NonNull TextView tvCta, @NonNull TextView headerText) {
        this.rootView = rootView;
        this.modalImage = modalImage;
        this.animationView = animationView;
        this.bodyText = bodyText;
        this.closeText = closeText;
        this.tvCta = tvCta;
        this.headerText = headerText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInfoModalBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run image, animation, body, close, call to action, header, and each overwrites
        // id first, so if tv_body and tv_header are both absent only tv_body is reported.
        missingId: {
            id = R.id.iv_modal_image;
            ImageView modalImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (modalImage == null) {
                break missingId;
            }

            id = R.id.lottie_animation;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.tv_body;
            TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView closeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (closeText == null) {
                break missingId;
            }

            id = R.id.tv_cta;
            TextView tvCta = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCta == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; any other root type throws
            // ClassCastException, and only after all six children were found.
            return new FragmentInfoModalBinding((FrameLayout) rootView, modalImage, animationView,
                    bodyText, closeText, tvCta, headerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
