/*
 * Builds a fixed list of five tutorial pages from string resources when it is created, and hands
 * that list to observers through tutorialPagesLive on request. loadReferralInfo fetches the
 * referral config and passes its title to ReferralLinkCreator. When the creator calls back, it
 * stores the referral code and exposes the link through linkUrl. Failures in that chain go to
 * errorEvent. The page list is complete before any method can run, so publishTutorialPages needs
 * no prior call.
 */
package com.atm.atm.features.dashboard.viewmodels

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.common.ReferralLinkCreator
import app.dashboard.content.DashboardContentModel
import app.data.ReferralRepository
import app.userdata.UserData
import analytics.EventPublisherRepository
import portfolio.InvestmentAccount
import com.atm.atm.application.ATMApplication
import com.atm.atm.features.registration.models.TutorialPage
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ATMInfoModalViewModel(
    private val app: ATMApplication,
    private val resources: Resources,
    private val referralRepository: ReferralRepository,
    private val eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository) {

    private val navigateEvent = MutableLiveData<DashboardContentModel?>()
    private val referralEvent = MutableLiveData<UserData?>()
    private val fetchError = MutableLiveData<Exception?>()
    /**
     * Receives errors raised anywhere in the referral chain, including inside the map step.
     */
    val errorEvent = MutableLiveData<Exception?>()
    private val loadingState = MutableLiveData<Boolean?>()
    private val linkResult = MutableLiveData<InvestmentAccount?>()
    /**
     * Holds no value until publishTutorialPages posts the list.
     */
    val tutorialPagesLive = MutableLiveData<ArrayList<TutorialPage>?>()
    private val tutorialPages: ArrayList<TutorialPage>
    /**
     * Holds the link from loadReferralInfo. Only this class can replace the LiveData, but callers
     * can still set its value.
     */
    var linkUrl = MutableLiveData<String?>()
        private set

    init {
        // The capacity of five matches the five pages added below, each ending with one of the
        // companion's page ids.
        val pages = ArrayList<TutorialPage>(5)
        pages.add(
            TutorialPage(
                true,
                2131231580,
                resources.getString(R.string.tutorial_page_1_header),
                resources.getString(R.string.tutorial_page_1_body_hide_brand_data),
                resources.getString(R.string.next),
                false,
                false,
                0f,
                0f,
                false,
                TUTORIAL_PAGE_1
            )
        )
        pages.add(
            TutorialPage(
                false,
                2131231581,
                resources.getString(R.string.tutorial_page_2_header),
                resources.getString(R.string.tutorial_page_2_body),
                resources.getString(R.string.next),
                false,
                false,
                0f,
                0f,
                false,
                TUTORIAL_PAGE_2
            )
        )
        pages.add(
            TutorialPage(
                true,
                2131231582,
                resources.getString(R.string.tutorial_page_3_header),
                resources.getString(R.string.tutorial_page_3_body),
                resources.getString(R.string.next),
                false,
                false,
                60f,
                60f,
                false,
                TUTORIAL_PAGE_3
            )
        )
        pages.add(
            TutorialPage(
                false,
                2131231583,
                resources.getString(R.string.tutorial_page_4_header),
                resources.getString(R.string.tutorial_page_4_body),
                resources.getString(R.string.next),
                false,
                false,
                50f,
                50f,
                true,
                TUTORIAL_PAGE_4
            )
        )
        // Only this last page takes the im_ready label instead of next.
        pages.add(
            TutorialPage(
                true,
                2131231584,
                resources.getString(R.string.tutorial_page_5_header),
                resources.getString(R.string.tutorial_page_5_body),
                resources.getString(R.string.im_ready),
                true,
                false,
                50f,
                50f,
                false,
                TUTORIAL_PAGE_5
            )
        )
        tutorialPages = pages
    }



    /**
     * Builds the link on the main thread after the config arrives. The subscription goes into the
     * inherited disposables.
     */
    fun loadReferralInfo() {
        disposables.add(
            referralRepository.fetchReferralConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .map { response ->
                    val title: String? = response.title
                    val appPackageName: String = app.packageName
                    // A missing title is passed as an empty string.
                    ReferralLinkCreator.createReferralLink(
                        title ?: "",
                        appPackageName,
                        app.getAppId(),
                        app.getApplicationId()
                    ) { result ->
                        ReferralLinkCreator.setReferralCode(result)
                        // This uses setValue, which Android allows only on the main thread.
                        linkUrl.value = result
                    }
                }
                .subscribe(IgnoreResultCallback)
                { throwable ->
                    errorEvent.postValue(throwable as Exception)
                }
        )
    }

    /**
     * Posts the same list instance every time, so all observers share it. Because it uses
     * postValue, it may be called from any thread.
     */
    fun publishTutorialPages() {
        tutorialPagesLive.postValue(tutorialPages)
    }

    /**
     * These are the page ids given as the last argument of each TutorialPage.
     */
    companion object {
        private const val TUTORIAL_PAGE_1 = "tutorial_page_1"
        private const val TUTORIAL_PAGE_2 = "tutorial_page_2"
        private const val TUTORIAL_PAGE_3 = "tutorial_page_3"
        private const val TUTORIAL_PAGE_4 = "tutorial_page_4"
        private const val TUTORIAL_PAGE_5 = "tutorial_page_5"
    }
}
