// Stand-in for the Adjoe SDK (io.adjoe:adjoe-sdk-android, not served): the callback of the SDK's initialisation.
package io.adjoe.sdk;

public interface AdjoeInitialisationListener {
    void onInitialisationFinished();

    void onInitialisationError(Exception e);
}
