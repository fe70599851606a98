package com.atm.atm.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.atm.atm.features.registration.views.PhoneNumberInputViewV2;
import com.atm.atm.prod.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the login screen, rooted at a SwipeRefreshLayout that is also exposed as
 * refreshLayout. All fifteen looked-up views are required.
 */
public final class FragmentUnifiedLoginBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final ImageView firstBar;

    @NonNull
    public final ImageView secondBar;

    @NonNull
    public final FrameLayout unifiedLoginFrame;

    @NonNull
    public final TextView loginWithEmailText;

    @NonNull
    public final PhoneNumberInputViewV2 phoneInput;

    @NonNull
    public final LinearLayout loginButtonsLayout;

    @NonNull
    public final LinearLayout loginFieldsLayout;

    @NonNull
    public final TextView mobileSignInFailedText;

    @NonNull
    public final ImageView googleSignInIcon;

    @NonNull
    public final TextView mobileNumberFailedText;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout unifiedLoginLayout;

    @NonNull
    public final TextView colonyHeaderText;

    /**
     * Parameters follow bind's lookup order, with refreshLayout placed where the root is cast,
     * between the layouts and the texts. Four ImageViews, three LinearLayouts and five TextViews
     * share types, so a swap compiles and binds the wrong view.
     */
    private FragmentUnifiedLoginBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView firstBar,
            @NonNull ImageView secondBar, @NonNull Button nextButton,
            @NonNull ImageView googleSignInIcon, @NonNull FrameLayout unifiedLoginFrame,
            @NonNull PhoneNumberInputViewV2 phoneInput, @NonNull ImageView backArrow,
            @NonNull LinearLayout loginButtonsLayout, @NonNull LinearLayout loginFieldsLayout,
            @NonNull LinearLayout unifiedLoginLayout,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView subtitleText,
            @NonNull TextView colonyHeaderText, @NonNull TextView loginWithEmailText,
            @NonNull TextView mobileNumberFailedText, @NonNull TextView mobileSignInFailedText) {
        this.rootView = rootView;
        this.firstBar = firstBar;
        this.secondBar = secondBar;
        this.nextButton = nextButton;
        this.googleSignInIcon = googleSignInIcon;
        this.unifiedLoginFrame = unifiedLoginFrame;
        this.phoneInput = phoneInput;
        this.backArrow = backArrow;
        this.loginButtonsLayout = loginButtonsLayout;
        this.loginFieldsLayout = loginFieldsLayout;
        this.unifiedLoginLayout = unifiedLoginLayout;
        this.refreshLayout = refreshLayout;
        this.subtitleText = subtitleText;
        this.colonyHeaderText = colonyHeaderText;
        this.loginWithEmailText = loginWithEmailText;
        this.mobileNumberFailedText = mobileNumberFailedText;
        this.mobileSignInFailedText = mobileSignInFailedText;
    }

    /**
     * Declared after the constructor but final and assigned there like the rest; it is the same
     * object as rootView.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * The first absent id in this order is reported, and later ids are not looked up. A view found
     * under an id but of another type throws ClassCastException at its cast instead of the
     * missing-view error.
     */
    @NonNull
    public static FragmentUnifiedLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bar2;
            ImageView firstBar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstBar == null) {
                break missingId;
            }

            id = R.id.bar3;
            ImageView secondBar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondBar == null) {
                break missingId;
            }

            id = R.id.btn_login_next;
            Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.btn_sign_in_google;
            ImageView googleSignInIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (googleSignInIcon == null) {
                break missingId;
            }

            id = R.id.fl_unified_login;
            FrameLayout unifiedLoginFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (unifiedLoginFrame == null) {
                break missingId;
            }

            id = R.id.input_phone_number;
            PhoneNumberInputViewV2 phoneInput = (PhoneNumberInputViewV2) ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.iv_back_arrow;
            ImageView backArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backArrow == null) {
                break missingId;
            }

            id = R.id.ll_login_buttons;
            LinearLayout loginButtonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (loginButtonsLayout == null) {
                break missingId;
            }

            id = R.id.ll_login_fields;
            LinearLayout loginFieldsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (loginFieldsLayout == null) {
                break missingId;
            }

            id = R.id.ll_unified_login;
            LinearLayout unifiedLoginLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (unifiedLoginLayout == null) {
                break missingId;
            }

            // The root is cast without a lookup, so it is never reported missing; a root that
            // isn't a SwipeRefreshLayout throws ClassCastException here, before the five text
            // views are checked.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.textView7;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_header_atm_colony;
            TextView colonyHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (colonyHeaderText == null) {
                break missingId;
            }

            id = R.id.tv_login_with_email;
            TextView loginWithEmailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loginWithEmailText == null) {
                break missingId;
            }

            id = R.id.tv_mobile_number_failed;
            TextView mobileNumberFailedText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mobileNumberFailedText == null) {
                break missingId;
            }

            id = R.id.tv_mobile_sign_in_failed;
            TextView mobileSignInFailedText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mobileSignInFailedText == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as refreshLayout.
            return new FragmentUnifiedLoginBinding((SwipeRefreshLayout) rootView, firstBar, secondBar,
                    nextButton, googleSignInIcon, unifiedLoginFrame, phoneInput, backArrow,
                    loginButtonsLayout, loginFieldsLayout, unifiedLoginLayout, refreshLayout,
                    subtitleText, colonyHeaderText, loginWithEmailText, mobileNumberFailedText,
                    mobileSignInFailedText);
        }
        // Reached only through a break; id then holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
