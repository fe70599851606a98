/*
 * Registers a Leanplum action that shows a blast snackbar built from the message's arguments. When
 * the action fires, display is queued until an activity is active, then the arguments are read
 * from the action context and passed to BlastSnackbar, which is attached to the activity's content
 * frame and shown.
 */
package com.leanplum;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import com.atm.atm.prod.R;
import com.leanplum.callbacks.ActionCallback;
import com.leanplum.callbacks.VariablesChangedCallback;

import app.core.main.ui.common.views.snackbar.BlastSnackbar;

/**
 * Class that acts as an action to display the blast snackbar.
 */
@Keep
public class BlastSnackbarTemplate {

  private static final String NAME = "Blast Snackbar";
  private static final String TITLE = "snackbar_title";
  private static final String MESSAGE = "snackbar_message";
  private static final String DURATION = "snackbar_duration_in_seconds";
  private static final String IS_INDEFINITE = "snackbar_is_indefinite";
  private static final String INCLUDE_BUTTON = "snackbar_include_btn";
  private static final String INCLUDE_URL = "snackbar_include_url";

  @Keep
  public static void register() {
    // Each argument gets a default (empty strings, not indefinite, four seconds) that is used when
    // a message leaves it unset.
    Leanplum.defineAction(NAME, 3,
        new ActionArgs()
            .with(TITLE, "")
            .with(MESSAGE, "")
            .with(IS_INDEFINITE, Boolean.valueOf(false))
            .with(DURATION, Integer.valueOf(4))
            .with(INCLUDE_BUTTON, "")
            .with(INCLUDE_URL, ""),
        new ActionCallback() {
          @Override public boolean onResponse(final ActionContext context) {

            // Showing waits for an active activity, because the snackbar needs that activity's
            // view tree to attach to.
            LeanplumActivityHelper.queueActionUponActive(
                new VariablesChangedCallback() {
                  @Override public void variablesChanged() {
                    Activity activity = LeanplumActivityHelper.getCurrentActivity();
                    // The duration is read as a Number and cut by intValue, so 2.7 becomes 2.
                    BlastSnackbar.make(
                          (ViewGroup) activity.findViewById(R.id.content_frame),
                          context.stringNamed(TITLE),
                          context.stringNamed(MESSAGE),
                          context.booleanNamed(IS_INDEFINITE),
                          context.numberNamed(DURATION).intValue(),
                          context.stringNamed(INCLUDE_BUTTON),
                          context.stringNamed(INCLUDE_URL))
                        .show();
                  }
                });

            // Returns before the snackbar appears, since display happens later in the queued
            // callback.
            return true;
          }
        });
  }
}
