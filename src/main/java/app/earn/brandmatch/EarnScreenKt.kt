/*
 * Shows the earn flow as one full-screen composable that picks a sub-screen from the subtype of
 * the current earnState and passes user actions to callbacks supplied by the caller. Its inputs
 * are MutableState holders, so when the caller changes them the screen recomposes. EarnScreen
 * itself writes only showDelayedRun. Above the chosen sub-screen it stacks a skeleton loader, a
 * pull-refresh indicator and, for the first second, an animated loading view.
 */
package app.earn.brandmatch

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.atm.atm.features.data_vault.views.AnimatedLoadingView
import com.atm.atm.features.earn.viewmodels.AddDataResponse.ChainedPartnerBid
import com.atm.atm.features.earn.viewmodels.AddDataResponse.ChainedQuestion
import com.atm.atm.features.earn.viewmodels.AddDataResponse.CompleteAddData
import com.atm.atm.features.earn.viewmodels.AddDataResponse.EmptyStateAddData
import app.theme.AppColors
import app.graphql.input.PartnerBidActionChoiceEnum
import offers.OfferClickListener
import app.offers.model.PartnerOffer
import app.survey.DataQuestionResponse
import compose.template.FullScreenTemplate
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EarnScreen(
    earnState: MutableState<EarnQuestionsContentModel?> = mutableStateOf(null),
    isLoading: MutableState<Boolean> = mutableStateOf(false),
    showSkeleton: MutableState<Boolean> = mutableStateOf(true),
    showDelayedRun: MutableState<Boolean> = mutableStateOf(true),
    offerClickListener: OfferClickListener? = null,
    onYesResponses: (String, List<DataQuestionResponse>) -> Unit = { _, _ -> },
    onNoResponses: (String, List<DataQuestionResponse>) -> Unit = { _, _ -> },
    onTrackEvent: (String) -> Unit = {},
    onAnswer: (String, PartnerBidActionChoiceEnum) -> Unit = { _, _ -> },
    onComplete: () -> Unit = {},
    onPartnerSelected: (PartnerOffer, String) -> Unit = { _, _ -> },
    onAddDataTap: () -> Unit = {},
    onTrackState: (String) -> Unit = {},
    onClose: () -> Unit = {},
) {
    // This state only mirrors isLoading. Because onRefresh is empty, pulling down starts no reload
    // from here. The indicator shows only while the caller holds isLoading true.
    val progressStyle = rememberPullRefreshState(
        refreshing = isLoading.value,
        onRefresh = {},
        refreshingOffset = 75.dp
    )
    FullScreenTemplate(
        modifier = Modifier.systemBarsPadding(),
        backgroundColor = AppColors.darkSurface
    ) {
        // A null model, a null earnState or any other subtype lands in the empty else branch,
        // which leaves only the overlays drawn below.
        when (val state = earnState.value?.earnState) {
            is ChainedQuestion -> {
                // This runs in an effect keyed on the state, so it fires once per ChainedQuestion
                // state, not on every recomposition of this branch.
                LaunchedEffect(state) { onTrackState("state_ad") }
                // The sub-screen gets the whole earnState holder, not the narrowed state. On
                // submit, the responses go to onNoResponses when showContainers is true and to
                // onYesResponses otherwise, in both cases with the question container id.
                AddDataScreen(
                    state = earnState,
                    onSubmit = { responses ->
                        if (state.showContainers)
                            onNoResponses(state.questionContainer.id, responses)
                        else
                            onYesResponses(state.questionContainer.id, responses)
                    },
                    onContainerTap = onTrackEvent,
                    onClose = onClose
                )
            }

            is ChainedPartnerBid -> {
                LaunchedEffect(state) { onTrackState("state_dd") }
                // Earn is sent as YES and skip as NO through onAnswer with the same question id,
                // so the caller handles both with one callback.
                BrandMatchScreen(
                    partnerBid = state.partnerBid,
                    onEarn = { questionId ->
                        onAnswer(questionId, PartnerBidActionChoiceEnum.YES)
                    },
                    onSkip = { questionId ->
                        onAnswer(questionId, PartnerBidActionChoiceEnum.NO)
                    },
                    onBack = onClose
                )
            }

            is CompleteAddData -> {
               // This runs in an effect keyed on the state, so onComplete fires once per
               // CompleteAddData state rather than on each recomposition.
               LaunchedEffect(state) { onComplete.invoke() }
                // The rewards tap records its tracking state before calling onAddDataTap, so the
                // event is logged even if that callback navigates away.
                EarnCompletionScreen(
                    state = state,
                    onSeeRewards = {
                        onTrackState("button_tap.add_data_summary_rewards")
                        onAddDataTap()
                    },
                    onClose = onClose
                )
            }

            is EmptyStateAddData -> {
                // The offers screen needs both a non-null data value and at least one partner
                // offer. A null data value or an empty offer list both fall back to the plain
                // empty screen.
                if (state.data != null && state.data.myPartnerOffers.isNotEmpty()) {
                    EarnEmptyWithOffersScreen(
                        partnerOfferCategory = state.data,
                        offerClickListener = offerClickListener,
                        onOfferSelected = onPartnerSelected,
                        onAction = onClose
                    )
                } else {
                    EarnEmptyScreen(
                        onSeeRewards = {
                            onTrackState("button_tap.add_data_zero_state_rewards")
                            onAddDataTap()
                        },
                        onClose = onClose
                    )
                }
            }

            else -> {
            }
        }
        // The overlays are placed after the state branch, so they draw above whichever sub-screen
        // was chosen.
        earnSkeletonLoader(showSkeleton = showSkeleton)
        PullRefreshIndicator(
            refreshing = isLoading.value,
            state = progressStyle,
            modifier = Modifier.align(Alignment.TopCenter),
            backgroundColor = AppColors.refreshIndicatorBackground,
            contentColor = AppColors.refreshIndicatorContent
        )

        // Shows the loading view until one second has passed
        if (!showDelayedRun.value) return@FullScreenTemplate
        // The constant key starts this effect only once while the block stays composed. After 1000
        // ms the flag becomes false, and the next recomposition returns early above. That removes
        // both this effect and the AndroidView.
        LaunchedEffect(key1 = "Delayed Run") {
            // The child runs in the effect's own context and is awaited at once, so this acts as a
            // plain delay. If the block leaves composition first, the delay is cancelled and the
            // flag stays unchanged.
            val deferredAwait = async(this.coroutineContext) {
                delay(1000)
                showDelayedRun.value = false
            }
            deferredAwait.await()
        }
        // The factory creates the loading view once. The update lambda is empty, so nothing is
        // pushed to the view on recomposition.
        AndroidView(
            factory = { context -> AnimatedLoadingView(context) },
            modifier = Modifier.fillMaxSize(),
            update = { _ -> }
        )
    }
}
