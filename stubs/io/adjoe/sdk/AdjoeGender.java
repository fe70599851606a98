// Stand-in for the Adjoe SDK (io.adjoe:adjoe-sdk-android, not served): the user's gender as the dashboard hands it to the SDK.
package io.adjoe.sdk;

public enum AdjoeGender {
    MALE,
    FEMALE,
    UNKNOWN
}
