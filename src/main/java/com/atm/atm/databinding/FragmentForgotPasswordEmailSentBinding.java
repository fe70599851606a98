package com.atm.atm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for the forgot-password "email sent" layout. */
public final class FragmentForgotPasswordEmailSentBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final ConstraintLayout emailSentLayout;
    public final FrameLayout frameRoot;
    public final FrameLayout mailboxFrame;
    public final ImageView circleLightGray;
    public final ImageView mailboxImage;
    public final LinearLayout contentLayout;
    public final TextView emailSentTitle;
    public final TextView emailSentBody;
    public final TextView okButton;
    public final TextView resendText;

    private FragmentForgotPasswordEmailSentBinding(
            FrameLayout rootView,
            ConstraintLayout emailSentLayout,
            FrameLayout frameRoot,
            FrameLayout mailboxFrame,
            ImageView circleLightGray,
            ImageView mailboxImage,
            LinearLayout contentLayout,
            TextView emailSentTitle,
            TextView emailSentBody,
            TextView okButton,
            TextView resendText) {
        this.rootView = rootView;
        this.emailSentLayout = emailSentLayout;
        this.frameRoot = frameRoot;
        this.mailboxFrame = mailboxFrame;
        this.circleLightGray = circleLightGray;
        this.mailboxImage = mailboxImage;
        this.contentLayout = contentLayout;
        this.emailSentTitle = emailSentTitle;
        this.emailSentBody = emailSentBody;
        this.okButton = okButton;
        this.resendText = resendText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one that is absent, so
     * only that ID appears in the exception and later IDs are never checked.
     */
    public static FragmentForgotPasswordEmailSentBinding bind(View view) {
        int id;
        // Breaking out of this block reports the view whose ID is currently in "id" as missing.
        missingId:
        {
            id = R.id.cl_forgot_password_email_sent;
            ConstraintLayout emailSentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (emailSentLayout == null) break missingId;

            // The root itself serves as both frameRoot and rootView, so the layout's top-level
            // view must be a FrameLayout. Any other type throws ClassCastException here, after the
            // first lookup has already passed.
            FrameLayout frameRoot = (FrameLayout) view;

            id = R.id.fl_mailbox;
            FrameLayout mailboxFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (mailboxFrame == null) break missingId;

            id = R.id.img_circle_light_gray;
            ImageView circleLightGray = (ImageView) ViewBindings.findChildViewById(view, id);
            if (circleLightGray == null) break missingId;

            id = R.id.img_mailbox;
            ImageView mailboxImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (mailboxImage == null) break missingId;

            id = R.id.linearLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) break missingId;

            id = R.id.tv_email_sent;
            TextView emailSentTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (emailSentTitle == null) break missingId;

            id = R.id.tv_email_sent_body;
            TextView emailSentBody = (TextView) ViewBindings.findChildViewById(view, id);
            if (emailSentBody == null) break missingId;

            id = R.id.tv_ok;
            TextView okButton = (TextView) ViewBindings.findChildViewById(view, id);
            if (okButton == null) break missingId;

            id = R.id.tv_resend;
            TextView resendText = (TextView) ViewBindings.findChildViewById(view, id);
            if (resendText == null) break missingId;

            // frameRoot is passed twice, once as the private root and once as the public field.
            return new FragmentForgotPasswordEmailSentBinding(
                    frameRoot,
                    emailSentLayout,
                    frameRoot,
                    mailboxFrame,
                    circleLightGray,
                    mailboxImage,
                    contentLayout,
                    emailSentTitle,
                    emailSentBody,
                    okButton,
                    resendText);
        }
        // Reached only through a break, so id still holds the ID whose lookup returned null.
        // getResourceName throws Resources.NotFoundException if that ID cannot be resolved.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
