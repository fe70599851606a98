// Stand-in for the Branch SDK (io.branch.sdk.android:library, not served): attribution and deep links through
// Branch's servers. There is no Branch server: a session has no Branch link to resolve, so its referring
// parameters say that no Branch link was clicked and carry an incoming non-Branch link as "+non_branch_link".
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class Branch {
    private static final Branch INSTANCE = new Branch();
    private final Map<String, String> requestMetadata = new HashMap<>();
    private String identity;

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static Branch getInstance() {
        return INSTANCE;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder();
    }

    public void setRequestMetadata(String key, String value) {
        requestMetadata.put(key, value);
    }

    public void setIdentity(String userIdentity) {
        identity = userIdentity;
    }

    public void logout() {
        identity = null;
    }

    public static final class InitSessionBuilder {
        private BranchReferralInitListener callback;
        private Uri data;

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        public void init() {
            JSONObject params = new JSONObject();
            try {
                params.put("+clicked_branch_link", false);
                if (data != null) {
                    params.put("+non_branch_link", data.toString());
                }
            } catch (JSONException e) {
                Log.w("Branch", e);
            }
            if (callback != null) {
                callback.onInitFinished(params, null);
            }
        }

        public void reInit() {
            init();
        }
    }
}
