package app.common

import android.net.Uri

/**
 * The user's referral link: built from the referral code as the link that a new user's sign-up
 * reads back (nav "referral" with the code, see parseReferralLink), and kept for sharing.
 */
object ReferralLinkCreator {
    private var referralCode: String? = null

    fun getReferralCode(): String? = referralCode

    fun setReferralCode(code: String?) {
        referralCode = code
    }

    /**
     * [packageName], [appId] and [appVersion] name the app that opens the link; the link itself
     * only carries the code.
     */
    fun createReferralLink(
        code: String,
        packageName: String,
        appId: String?,
        appVersion: String?,
        onLinkCreated: (String) -> Unit,
    ) {
        val link = Uri.Builder()
            .scheme("exampleapp")
            .authority("app_navigator")
            .path("/")
            .appendQueryParameter("nav", "referral")
            .appendQueryParameter("referral_code", code)
            .build()
        onLinkCreated(link.toString())
    }
}
