/*
 * Resolves this URI through Firebase Dynamic Links and reports a referral code to onParseComplete.
 * The code is taken from the link's referral_code parameter only when its nav parameter equals
 * "referral", and it is saved as a preference before the callback runs. Any other link, a missing
 * link or a failed lookup reports null. Both listeners are scoped to the activity.
 */
package app.stock.ui

import android.app.Activity
import android.net.Uri
import com.atm.atm.shared.util.saveStringPreference
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

/**
 * Resolves this URI as a dynamic link and reports the referral code it carries, or null.
 */
fun Uri.parseReferralLink(activity: Activity, onParseComplete: (referralCode: String?) ->Unit) {
    FirebaseDynamicLinks.getInstance()
        .getDynamicLink(this)
        .addOnSuccessListener(activity) { pendingDynamicLinkData ->

            var deepLink: Uri? = null
            var referralCode: String? = null
            if (pendingDynamicLinkData != null && pendingDynamicLinkData.link != null) {
                deepLink = Uri.parse(pendingDynamicLinkData.link.toString())

                val navFlag = deepLink.getQueryParameter("nav")
                // A code is read only for referral links, so a missing referral_code parameter
                // still produces null.
                if(navFlag == "referral") {
                    referralCode =  deepLink.getQueryParameter("referral_code")

                    activity?.saveStringPreference("REFERRAL_CODE_RECEIVED", referralCode)
                }
            }
            onParseComplete(referralCode)
        }
        .addOnFailureListener(activity) { e ->
            onParseComplete(null)
        }

}
