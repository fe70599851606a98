/*
 * Defines every place an app navigator link can lead to. Five destinations are classes carrying
 * optional query values, and the rest are singleton objects. toString supplies the nav label used
 * when building links, so it doubles as the link format and must stay in step with the labels
 * parseUri matches.
 */
package app.common

sealed class Destination {

    /**
     * These are plain classes, not data classes, so two instances with the same fields are not
     * equal; compare them by type and fields instead.
     */
    class WebDestination(
        val url: String? = null,
        val webType: String? = null,
    ) : Destination()

    /**
     * placementId has no default, so it must always be passed, even as null.
     */
    class RewardsDestination(
        val offerId: String? = null,
        val placementId: String?,
        val categoryId: String? = null,
        val offerTagId: String? = null,
    ) : Destination()

    class NativeOfferDestination(val offerId: String? = null) : Destination()

    class EducationDestination(
        val placementId: String? = null,
        val adId: String? = null,
    ) : Destination()

    class GamingDestination(
        val provider: String? = null,
        val placementId: String? = null,
    ) : Destination()

    object WalletDestination : Destination()
    object AccountDestination : Destination()
    object AddDataDestination : Destination()
    object DataDatingDestination : Destination()
    object EarnMoneyDestination : Destination()
    object SurveysDestination : Destination()
    object InvestDestination : Destination()
    object InvestExploreDestination : Destination()
    object LinkBankDestination : Destination()
    object TaxDocumentsDestination : Destination()
    object MonthlyStatementsDestination : Destination()
    object AppReviewDestination : Destination()
    object LorneNiaDestination : Destination()
    object SystemSettingsDestination : Destination()
    object AccountEmailDestination : Destination()
    object CalroTraDestination : Destination()
    object ReferDestination : Destination()
    object TutorialDestination : Destination()
    object TaldaviaDestination : Destination()
    object NotificationsDestination : Destination()
    object CashAdvanceDestination : Destination()

    /**
     * Reached from the nav label unknown, and it still builds a link like any other object.
     */
    object UnknownDestination : Destination()

    override fun toString(): String {
        // The when needs no else because the class is sealed. Objects are matched by equality and
        // classes by is, and is also works for the objects matched that way. The labels aducation,
        // galredor and account_strength differ from their type names, and they are what links
        // carry.
        return when (this) {
            WalletDestination -> "wallet"
            AccountDestination -> "account"
            is DataDatingDestination -> "data_dating"
            AddDataDestination -> "add_data"
            EarnMoneyDestination -> "earn_money"
            InvestDestination -> "invest"
            InvestExploreDestination -> "invest_explore"
            is RewardsDestination -> "rewards"
            is NativeOfferDestination -> "native_offer"
            SurveysDestination -> "surveys"
            LinkBankDestination -> "link_bank"
            TaxDocumentsDestination -> "tax_documents"
            MonthlyStatementsDestination -> "monthly_statements"
            LorneNiaDestination -> "galredor"
            SystemSettingsDestination -> "system_settings"
            AppReviewDestination -> "app_review"
            CalroTraDestination -> "account_strength"
            ReferDestination -> "refer"
            is WebDestination -> "web"
            is EducationDestination -> "aducation"
            is GamingDestination -> "gaming"
            AccountEmailDestination -> "account_email"
            NotificationsDestination -> "notifications"
            CashAdvanceDestination -> "cash_advance"
            TutorialDestination -> "tutorial"
            TaldaviaDestination -> "taldavia"
            UnknownDestination -> "unknown"
        }
    }

    companion object
}
