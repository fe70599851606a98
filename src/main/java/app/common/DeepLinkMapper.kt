/*
 * Converts between Destination values and app navigator links. parseUri accepts a link whose path
 * or host names the navigator. It reads the nav query parameter and maps its label to a
 * Destination, pulling extra query parameters for destinations that carry them, and unknown labels
 * give null. buildUri writes the reverse: path /app_navigator, nav set to the destination's
 * toString label, and any carried fields as parameters. The labels in parseUri and in
 * Destination.toString must match exactly for a link to survive a round trip.
 */
package app.common

import android.net.Uri
import app.util2.getLowerQueryParam

/**
 * Maps an app navigator deep link to its destination.
 */
fun parseUri(uri: Uri?): Destination? {
    if (uri == null) {
        return null
    }
    val isBackgroundLink =
        uri.path == "/app_navigator" || uri.host == "app_navigator" || uri.host == "/app_navigator/"

    // A link that is not a navigator link gives null without nav being read.
    return if (isBackgroundLink) {
        // Labels are compared as exact strings, including the spellings aducation and galredor,
        // which must match Destination.toString. Any other value falls to else and returns null,
        // while the label unknown maps to UnknownDestination. For web, the text null becomes a
        // real null: buildUri's web branch appends url and web_type even when they are null, and
        // Uri.Builder writes a null value as the text null.
        when (uri.getLowerQueryParam("nav")) {
            "add_data" -> Destination.AddDataDestination
            "refer" -> Destination.ReferDestination
            "tutorial" -> Destination.TutorialDestination
            "wallet" -> Destination.WalletDestination
            "account" -> Destination.AccountDestination
            "aducation" -> Destination.EducationDestination(
                uri.getLowerQueryParam("placement_id"),
                uri.getLowerQueryParam("ad_id")
            )
            "gaming" -> Destination.GamingDestination(
                uri.getLowerQueryParam("provider"),
                uri.getLowerQueryParam("placement_id")
            )
            "link_bank" -> Destination.LinkBankDestination
            "data_dating" -> Destination.DataDatingDestination
            "earn_money" -> Destination.EarnMoneyDestination
            "invest" -> Destination.InvestDestination
            "invest_explore" -> Destination.InvestExploreDestination
            "account_email" -> Destination.AccountEmailDestination
            "account_strength" -> Destination.CalroTraDestination
            "rewards" -> Destination.RewardsDestination(
                uri.getLowerQueryParam("offer_id"),
                uri.getLowerQueryParam("placement_id"),
                uri.getLowerQueryParam("category_id"),
                uri.getLowerQueryParam("offer_tag_id")
            )
            "surveys" -> Destination.SurveysDestination
            "notifications" -> Destination.NotificationsDestination
            "taldavia" -> Destination.TaldaviaDestination
            "system_settings" -> Destination.SystemSettingsDestination
            "tax_documents" -> Destination.TaxDocumentsDestination
            "galredor" -> Destination.LorneNiaDestination
            "monthly_statements" -> Destination.MonthlyStatementsDestination
            "app_review" -> Destination.AppReviewDestination
            "native_offer" -> Destination.NativeOfferDestination(
                uri.getLowerQueryParam("offer_id"),
            )
            "web" -> Destination.WebDestination(
                uri.getLowerQueryParam("url")
                    .takeIf { it != "null" },
                uri.getLowerQueryParam("web_type")
                    .takeIf { it != "null" }
            )
            "cash_advance" -> Destination.CashAdvanceDestination
            "unknown" -> Destination.UnknownDestination
            else -> null
        }
    } else {
        null
    }
}

/**
 * Builds the app navigator deep link for a destination.
 */
fun buildUri(destination: Destination?): Uri? =
    when (destination) {
        // A null destination gives a null link. The when has no else and is exhaustive over the
        // sealed class, so a new Destination subclass will not compile until it gets a branch
        // here, while parseUri needs its label added by hand.
        null -> null
        is Destination.WebDestination -> Uri.Builder()
            .path("/app_navigator")
            .appendQueryParameter("nav", destination.toString())
            .appendQueryParameter("url", destination.url)
            .appendQueryParameter("web_type", destination.webType)
            .build()

        is Destination.RewardsDestination -> Uri.Builder()
            .path("/app_navigator")
            .appendQueryParameter("nav", destination.toString())
            .apply {
                // Each optional field is appended only when non-null, so an absent field leaves no
                // parameter in the link.
                destination.offerId?.let {
                    appendQueryParameter(
                        "offer_id",
                        it
                    )
                }
                destination.placementId?.let {
                    appendQueryParameter(
                        "placement_id",
                        it
                    )
                }
                destination.categoryId?.let {
                    appendQueryParameter(
                        "category_id",
                        it
                    )
                }
                destination.offerTagId?.let {
                    appendQueryParameter(
                        "offer_tag_id",
                        it
                    )
                }
            }
            .build()

        is Destination.NativeOfferDestination -> Uri.Builder()
            .path("/app_navigator")
            .appendQueryParameter("nav", destination.toString())
            .apply {
                // Only offer_id is carried; a null offerId gives a link holding nav alone.
                destination.offerId?.let {
                    appendQueryParameter(
                        "offer_id",
                        it
                    )
                }
            }
            .build()

        is Destination.EducationDestination -> Uri.Builder()
            .path("/app_navigator")
            .appendQueryParameter("nav", destination.toString())
            .apply {
                // The parameter names placement_id and ad_id must match the ones parseUri reads
                // for the aducation label.
                destination.placementId?.let {
                    appendQueryParameter(
                        "placement_id",
                        it
                    )
                }
                destination.adId?.let {
                    appendQueryParameter(
                        "ad_id",
                        it
                    )
                }
            }
            .build()

        is Destination.GamingDestination -> Uri.Builder()
            .path("/app_navigator")
            .appendQueryParameter("nav", destination.toString())
            .apply {
                // provider is written before placement_id, but parseUri reads parameters by name,
                // so their order does not matter.
                destination.provider?.let {
                    appendQueryParameter(
                        "provider",
                        it
                    )
                }
                destination.placementId?.let {
                    appendQueryParameter(
                        "placement_id",
                        it
                    )
                }
            }
            .build()

        // Destinations without fields produce a link holding only path and nav; for example,
        // WalletDestination gives /app_navigator?nav=wallet.
        Destination.AddDataDestination,
        Destination.DataDatingDestination,
        Destination.EarnMoneyDestination,
        Destination.InvestDestination,
        Destination.CashAdvanceDestination,
        Destination.NotificationsDestination,
        Destination.InvestExploreDestination,
        Destination.WalletDestination,
        Destination.AccountDestination,
        Destination.LinkBankDestination,
        Destination.TaxDocumentsDestination,
        Destination.AccountEmailDestination,
        Destination.MonthlyStatementsDestination,
        Destination.SurveysDestination,
        Destination.AppReviewDestination,
        Destination.LorneNiaDestination,
        Destination.SystemSettingsDestination,
        Destination.ReferDestination,
        Destination.CalroTraDestination,
        Destination.TutorialDestination,
        Destination.TaldaviaDestination,
        Destination.UnknownDestination,
        -> {
            Uri.Builder()
                .path("/app_navigator")
                .appendQueryParameter("nav", destination.toString())
                .build()
        }
    }
