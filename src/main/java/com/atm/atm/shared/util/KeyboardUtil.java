/*
 * Keeps a content view's bottom padding equal to the gap between the screen's bottom and the
 * visible window frame, so the content sits above whatever covers the lower screen, such as the
 * soft keyboard; a static helper hides the keyboard. A global layout listener on the window's
 * decor view does the padding work. Lifecycle callbacks attach that listener on start and detach
 * it on stop, but only after setListening(true) has registered this object as an observer.
 */
package com.atm.atm.shared.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class KeyboardUtil implements LifecycleObserver {
    private View contentView;
    private View decorView;
    private Lifecycle lifecycle;

    /**
     * Attaches the layout listener at once, but lifecycle events reach this object only after
     * setListening(true) is called.
     */
    public KeyboardUtil(Activity activity, View contentView, Lifecycle lifecycle) {
        this.decorView = activity.getWindow().getDecorView();
        this.contentView = contentView;
        this.lifecycle = lifecycle;
        addLayoutListener();
    }

    /**
     * Example: heightPixels 2400 and a visible bottom of 1500 give a bottom padding of 900, and a
     * negative gap resets the padding to 0. setPadding also zeroes the left, top and right
     * padding, and the inequality checks skip setPadding calls that would change nothing but
     * trigger another layout pass.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);

            int heightDiff = decorView.getContext().getResources().getDisplayMetrics().heightPixels - r.bottom;
            if (heightDiff >= 0) {
                if (contentView.getPaddingBottom() != heightDiff) {
                    contentView.setPadding(0, 0, 0, heightDiff);
                }
            } else {
                if (contentView.getPaddingBottom() != 0) {
                    contentView.setPadding(0, 0, 0, 0);
                }
            }
        }
    };

    private void removeLayoutListener() {
        if (decorView.getViewTreeObserver().isAlive()) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * Removing before adding means repeated calls still leave exactly one registration.
     */
    private void addLayoutListener() {
        if (decorView.getViewTreeObserver().isAlive()) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * Does nothing when there is no activity or no focused view, because the window token comes
     * from the focused view.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * A null Boolean throws NullPointerException when it is unboxed.
     */
    public void setListening(Boolean isListening) {
        if (isListening) {
            lifecycle.addObserver(this);
            addLayoutListener();
        } else {
            removeLayoutListener();
            lifecycle.removeObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        lifecycle.removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        addLayoutListener();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        removeLayoutListener();
    }
}
