/*
 * Binds a dialog layout that holds a web view and a close icon inside an inner frame under a
 * FrameLayout root. Only bind is provided, so the caller inflates the layout itself and passes its
 * root. bind finds the inner frame, the close icon and the web view by ID and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.atm.atm.prod.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout innerFrame;

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final WebView webView;

    private WebViewDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout innerFrame,
            @NonNull FrameLayout rootFrame, @NonNull ImageView closeIcon,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.innerFrame = innerFrame;
        this.rootFrame = rootFrame;
        this.closeIcon = closeIcon;
        this.webView = webView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_inner;
            FrameLayout innerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (innerFrame == null) {
                break missingId;
            }

            // rootFrame is the root itself rather than a found child, so the root must be a
            // FrameLayout, and rootView and rootFrame end up as the same object.
            FrameLayout rootFrame = (FrameLayout) rootView;

            id = R.id.iv_close;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.wv_webview;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new WebViewDialogBinding((FrameLayout) rootView, innerFrame, rootFrame,
                    closeIcon, webView);
        }
        // Reached only through a break, when id still holds the ID of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
