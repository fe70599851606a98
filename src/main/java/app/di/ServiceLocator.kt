/*
 * Maps integer list view types to ViewTypeDelegate instances for list adapters. Each delegate is
 * wrapped in a Kotlin lazy, so it is built on the first createSection call for its type and then
 * reused. Because ServiceLocator is an object, that one instance serves every caller in the
 * process. The private provider getters only unwrap those lazies, and createSection picks one by
 * type through a when, returning null for any number not listed. Adding a row kind takes a lazy, a
 * provider and a when branch with an unused type number.
 */
package app.di

import adapter.delegate.ViewTypeDelegate
import app.invest.delegates.ButtonGradientDelegate
import app.invest.delegates.ButtonRowDelegate
import app.invest.delegates.SearchItemDelegate
import app.invest.delegates.SignificantRoleEntryDelegate
import app.invest.delegates.TextViewWithDrawableDelegate
import app.offers2.OfferCardListDelegate
import bravoLin.AlteFenDataUpdatedListItemDelegate
import bravoLin.AlteFenListItemDelegate
import bravoLin.AlteFenVerifyEmailListItemDelegate
import bravoLin.AlteFenVerifyPhoneListItemDelegate
import bravoLin.UpdateDataCardListItemDelegate
import features.registration.delegates.VerifyIdentityCardDelegate
import features.settings.delegates.InvestmentDocumentListItemDelegate
import features.settings.delegates.LinkBankAccountListItemDelegate
import features.settings.delegates.LinkedBankAccountListItemDelegate
import features.settings.delegates.OssLicenseListItemDelegate
import features.settings.delegates.PersonalInformationListItemDelegate
import features.settings.delegates.SettingsSectionListItemDelegate
import features.settings.delegates.TaldaviaCardListItemDelegate
import needhelp.NeedHelpListItemDelegate
import ui.lists.delegates.BarListItemDelegate
import ui.lists.delegates.CopyListItemDelegate
import ui.lists.delegates.CopyWithMoreListItemDelegate
import ui.lists.delegates.GooglePlacesAutoCompleteItemListItemDelegate as GooglePlacesAutoCompleteItemDelegate
import ui.lists.delegates.PaginationLoaderDelegate
import ui.lists.delegates.SpacerListItemDelegate
import wallet.history.delegates.TransactionHistoryListItemDelegate
import wallet.history.delegates.ViewAllTransactionHistoryHeaderListItemDelegate

object ServiceLocator {

  /**
   * The default lazy mode is synchronized, so concurrent first requests for a type still create
   * only one delegate, and a delegate whose type is never requested is never constructed. One
   * instance is shared by every list that uses its type, so per-list data has to live in the
   * ListItem or the view holder, not in the delegate.
   */
  private val googlePlacesAutoCompleteFactory = lazy { GooglePlacesAutoCompleteItemDelegate() }
  private val transactionHistoryFactory = lazy { TransactionHistoryListItemDelegate() }
  private val barFactory = lazy { BarListItemDelegate() }
  private val alteFenFactory = lazy { AlteFenListItemDelegate() }
  private val copyFactory = lazy { CopyListItemDelegate() }
  private val paginationLoaderFactory = lazy { PaginationLoaderDelegate() }
  private val verifyIdentityCardFactory = lazy { VerifyIdentityCardDelegate() }
  private val spacerFactory = lazy { SpacerListItemDelegate() }
  private val updateDataCardFactory = lazy { UpdateDataCardListItemDelegate() }
  private val alteFenVerifyEmailFactory = lazy { AlteFenVerifyEmailListItemDelegate() }
  private val alteFenVerifyPhoneFactory = lazy { AlteFenVerifyPhoneListItemDelegate() }
  private val alteFenDataUpdatedFactory = lazy { AlteFenDataUpdatedListItemDelegate() }
  private val viewAllTransactionHistoryHeaderFactory = lazy { ViewAllTransactionHistoryHeaderListItemDelegate() }
  private val significantRoleEntryFactory = lazy { SignificantRoleEntryDelegate() }
  private val copyWithMoreFactory = lazy { CopyWithMoreListItemDelegate() }
  private val searchItemFactory = lazy { SearchItemDelegate() }
  private val settingsSectionFactory = lazy { SettingsSectionListItemDelegate() }
  private val personalInformationFactory = lazy { PersonalInformationListItemDelegate() }
  private val linkedBankAccountFactory = lazy { LinkedBankAccountListItemDelegate() }
  private val ossLicenseFactory = lazy { OssLicenseListItemDelegate() }
  private val investmentDocumentFactory = lazy { InvestmentDocumentListItemDelegate() }
  private val linkBankAccountFactory = lazy { LinkBankAccountListItemDelegate() }
  private val needHelpFactory = lazy { NeedHelpListItemDelegate() }
  private val buttonRowFactory = lazy { ButtonRowDelegate() }
  private val textViewWithDrawableFactory = lazy { TextViewWithDrawableDelegate() }
  private val buttonGradientFactory = lazy { ButtonGradientDelegate() }
  private val offerCardListFactory = lazy { OfferCardListDelegate() }
  private val taldaviaFactory = lazy { TaldaviaCardListItemDelegate() }

  /**
   * Each getter reads .value on every access, which runs the lazy once and afterwards returns the
   * stored delegate. For example, two calls to createSection(24) yield the identical
   * SpacerListItemDelegate.
   */
  private val googlePlacesAutoCompleteProvider get() = googlePlacesAutoCompleteFactory.value
  private val transactionHistoryProvider get() = transactionHistoryFactory.value
  private val barProvider get() = barFactory.value
  private val alteFenProvider get() = alteFenFactory.value
  private val copyProvider get() = copyFactory.value
  private val paginationLoaderProvider get() = paginationLoaderFactory.value
  private val verifyIdentityCardProvider get() = verifyIdentityCardFactory.value
  private val spacerProvider get() = spacerFactory.value
  private val updateDataCardProvider get() = updateDataCardFactory.value
  private val alteFenVerifyEmailProvider get() = alteFenVerifyEmailFactory.value
  private val alteFenVerifyPhoneProvider get() = alteFenVerifyPhoneFactory.value
  private val alteFenDataUpdatedProvider get() = alteFenDataUpdatedFactory.value
  private val viewAllTransactionHistoryHeaderProvider get() = viewAllTransactionHistoryHeaderFactory.value
  private val significantRoleEntryProvider get() = significantRoleEntryFactory.value
  private val copyWithMoreProvider get() = copyWithMoreFactory.value
  private val searchItemProvider get() = searchItemFactory.value
  private val settingsSectionProvider get() = settingsSectionFactory.value
  private val personalInformationProvider get() = personalInformationFactory.value
  private val linkedBankAccountProvider get() = linkedBankAccountFactory.value
  private val ossLicenseProvider get() = ossLicenseFactory.value
  private val investmentDocumentProvider get() = investmentDocumentFactory.value
  private val linkBankAccountProvider get() = linkBankAccountFactory.value
  private val needHelpProvider get() = needHelpFactory.value
  private val buttonRowProvider get() = buttonRowFactory.value
  private val textViewWithDrawableProvider get() = textViewWithDrawableFactory.value
  private val buttonGradientProvider get() = buttonGradientFactory.value
  private val offerCardListProvider get() = offerCardListFactory.value
  private val taldaviaProvider get() = taldaviaFactory.value

  // Returns the shared delegate for a list item view type, or null if none is registered
  fun createSection(type: Int): ViewTypeDelegate? {
    // Type numbers are sparse: 4 and 5 are mapped but 6 is not, so createSection(6) falls to else
    // and returns null, as do 1 to 3, negatives and anything above 49. In a when the first
    // matching branch wins, so giving a new delegate a number already listed here would leave that
    // delegate unreachable.
    return when (type) {
      4 -> ossLicenseProvider
      5 -> googlePlacesAutoCompleteProvider
      7 -> transactionHistoryProvider
      8 -> barProvider
      // Type 10 maps to LinkedBankAccountListItemDelegate, while 40 maps to the similarly named
      // LinkBankAccountListItemDelegate. They are separate instances, and swapping the two numbers
      // would bind items with the other delegate.
      10 -> linkedBankAccountProvider
      17 -> copyProvider
      20 -> alteFenProvider
      22 -> paginationLoaderProvider
      23 -> verifyIdentityCardProvider
      24 -> spacerProvider
      26 -> updateDataCardProvider
      27 -> alteFenVerifyEmailProvider
      28 -> alteFenVerifyPhoneProvider
      29 -> alteFenDataUpdatedProvider
      31 -> viewAllTransactionHistoryHeaderProvider
      32 -> significantRoleEntryProvider
      34 -> copyWithMoreProvider
      35 -> searchItemProvider
      37 -> settingsSectionProvider
      38 -> personalInformationProvider
      39 -> investmentDocumentProvider
      40 -> linkBankAccountProvider
      41 -> needHelpProvider
      42 -> buttonRowProvider
      43 -> textViewWithDrawableProvider
      44 -> buttonGradientProvider
      // After 45 the next mapped number is 49, so 46 to 48 return null.
      45 -> offerCardListProvider
      // Type 49 resolves to the delegate that renders the Compose taldavia card.
      49 -> taldaviaProvider
      else -> null
    }
  }
}
