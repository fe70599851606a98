// Stand-in for the com.nortafen.m2m location-beacon SDK's listener (a vendor SDK, not public): the callbacks
// that the application implements.
package com.nortafen.m2m;

import org.json.JSONObject;

public interface M2MListener {
    void engagementReceived();

    void engagementDismissed();

    void engagementNotAvailable();

    void engagementShowing();

    void onStartM2MService();

    void onM2MServiceStopped();

    void onDetection(JSONObject exData);

    void onAvailableOpps(JSONObject exData);

    void onM2mDecisionWithData(JSONObject exData);
}
