/*
 * Renders one step of a chained question flow: step pills, a close bar, a list of questions built
 * from the current container, and a Submit/Skip button pair. Each question writes its answer into
 * a shared map keyed by question id and reports validity into one flag that enables Submit. Submit
 * turns the map into DataQuestionResponse objects, clears it and passes them to onSubmit, while a
 * styled button selection submits its responses at once without the map. After either kind of
 * submit, a one-shot animation plays briefly unless containers are shown.
 */
package app.earn.brandmatch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.atm.atm.features.earn.viewmodels.AddDataResponse
import app.ui.atom.NavType
import compose.molecule.TopNavBar
import app.survey.DataQuestionResponse
import app.survey.Question
import app.survey.Question.ButtonQuestion
import app.survey.Question.QuestionGroup
import app.survey.Question.SimpleQuestion
import app.survey.Question.StyledButtonQuestion
import app.survey.toQuestion
import app.config.LottieAssets
import app.common.PhoneNumberFormatter
import app.earn.inputgroup.InputGroupQuestion
import app.earn.inputgroup.InputQuestion
import app.earn.inputgroup.InputSelectionQuestion
import app.earn.inputgroup.InputStyledSelectionQuestion
import app.util2.insertChar
import compose.molecule.TwoButtonStack
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import lornenia.ui.PillStepIndicator

@Composable
fun AddDataScreen(
    state: MutableState<EarnQuestionsContentModel?> = mutableStateOf(null),
    onSubmit: (List<DataQuestionResponse>) -> Unit = {},
    onContainerTap: (String) -> Unit = {},
    onClose: () -> Unit = {}
) {
    // Holds the validity reported by whichever question called back last, not a per-question
    // value, so the most recent callback decides whether Submit is enabled.
    val _canSubmit = remember { mutableStateOf(false) }
    // Maps question id to answer text. A later answer with the same id overwrites the earlier one,
    // and the map is emptied on each Submit that has answers.
    val _selectedAnswers = remember { mutableStateMapOf<String, String>() }
    // Set to true by a submit so the animation shows, and reset to false by the effect below.
    val isDelayed = remember { mutableStateOf(false) }
    // Zero means the list has not been measured yet. The value is passed to the styled selection
    // question.
    val listHeight = remember { mutableStateOf(0) }
    val earnState = state.value?.earnState
    // A null state or any state other than ChainedQuestion counts as not showing containers, which
    // also keeps Skip enabled.
    val showContainers = if (earnState is AddDataResponse.ChainedQuestion) {
        earnState.showContainers
    } else {
        false
    }
    Column {
        Spacer(Modifier.size(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth()
                .padding(start = 24.dp, end = 20.dp)
        ) {
            // A null state gives zero pills.
            val totalCount = state.value?.totalCount ?: 0
            // Pills with an index below the completed count are active. For example, totalCount 5
            // and completedCount 2 give five pills with the first two active.
            val completedCount = state.value?.numberQuestionsSkippedOrAnswered ?: 0
            repeat(totalCount) { index ->
                PillStepIndicator(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 4.dp),
                    isActive = index < completedCount,
                )
            }
        }
        TopNavBar(
            startPadding = 0.dp,
            endPadding = 12.dp,
            null,
            null,
            NavType.Icon.Close,
            onClose,
        )
        // The Box lets the button column sit at the bottom over the list instead of below it.
        Box(Modifier.fillMaxSize()) {
            (state.value?.earnState as? AddDataResponse.ChainedQuestion)?.questionContainer?.let { container ->
                val results: List<Question> = container.questions.map { it.toQuestion() }
                // The list exists only when the state is ChainedQuestion with a container, and
                // each container question is converted with toQuestion before display.
                LazyColumn(
                    Modifier
                        .fillMaxHeight()
                        .fillMaxWidth()
                        .onSizeChanged {
                            // Remember the first measured height of the list
                            if (listHeight.value == 0) {
                                // Only the first measurement is kept, so later size changes, such
                                // as the keyboard resizing the list, do not change the stored
                                // height.
                                listHeight.value = it.height
                            }
                        }
                ) {
                    items(results) { question ->
                        when (question) {
                            is SimpleQuestion -> {
                                InputQuestion(
                                    question,
                                    showContainers,
                                    onResponse = { response ->
                                        _selectedAnswers[response.questionId] = if (question is SimpleQuestion.DropdownQuestion) {
                                            // The answer holds cents; place the decimal point before the last two digits
                                            val digits = response.value
                                            // An answer of "5" becomes "0.05" and "42" becomes
                                            // "0.42". An empty answer becomes "0.0" and parses to
                                            // 0.0.
                                            val amount = if (digits.isNotEmpty()) {
                                                when (digits.length) {
                                                    1 -> "0.0$digits"
                                                    2 -> "0.$digits"
                                                    else -> digits.insertChar('.', digits.length - 2)
                                                }
                                            } else {
                                                "0.0"
                                            }.toDoubleOrNull()
                                            PhoneNumberFormatter.format(amount ?: 0.0)
                                        } else {
                                            // Every other simple question stores its raw value
                                            // unchanged.
                                            response.value
                                        }
                                    },
                                    onValidated = { _, valid ->
                                        _canSubmit.value = valid
                                    },
                                )
                            }

                            is StyledButtonQuestion -> {
                                // A selection here submits its own responses straight to onSubmit,
                                // skipping the map, disabling Submit and starting the animation.
                                // Answers already in the map stay there for the next Submit.
                                InputStyledSelectionQuestion(
                                    question,
                                    listHeight.value,
                                    showContainers,
                                    onSelectionChanged = { responses ->
                                        _canSubmit.value = false
                                        isDelayed.value = true
                                        onSubmit(responses)
                                    },
                                    onAnswerChanged = { responses ->
                                        if (responses.isNotEmpty()) {
                                            // All responses are stored under the first response's
                                            // id as one string joined with "|". For example,
                                            // values a, b and c become "a|b|c". An empty list
                                            // leaves the map unchanged.
                                            val questionId = responses.first().questionId
                                            var joined = ""
                                            responses.forEachIndexed { index, _ ->
                                                joined = "$joined${if (index == 0) "" else "|"}${responses[index].value}"
                                            }
                                            _selectedAnswers[questionId] = joined
                                        }
                                    },
                                    onTextChanged = { _, valid ->
                                        _canSubmit.value = valid
                                    },
                                )
                            }

                            is ButtonQuestion -> {
                                // Each response is stored under its own id. Ids missing from a
                                // later callback keep their earlier entries, because nothing
                                // removes them from the map.
                                InputSelectionQuestion(
                                    question,
                                    fromSurvey = showContainers,
                                    onSelectionsChanged = { responses ->
                                        responses.forEach { response -> _selectedAnswers[response.questionId] = response.value }
                                    },
                                    onTextChanged = { _, valid ->
                                        _canSubmit.value = valid
                                    },
                                )
                            }

                            is QuestionGroup -> {
                                // A group reports all of its answers on every change; they are
                                // submitted with Submit like the other answers.
                                InputGroupQuestion(
                                    question,
                                    showContainers,
                                    onAnswers = { responses ->
                                        if (responses.isNotEmpty()) {
                                            // The group's answers are joined with "|" the same way
                                            // as styled selections and stored as a single entry
                                            // under the first response's id.
                                            val questionId = responses.first().questionId
                                            var joined = ""
                                            responses.forEachIndexed { index, _ ->
                                                joined = "$joined${if (index == 0) "" else "|"}${responses[index].value}"
                                            }
                                            _selectedAnswers[questionId] = joined
                                        }
                                    },
                                    onAnswerChanged = { _, valid ->
                                        _canSubmit.value = valid
                                    },
                                )
                            }
                        }
                    }
                }
            }
            Column(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.BottomCenter)
            ) {
                // The animation appears only after a submit, and only while containers are hidden.
                if (!showContainers && isDelayed.value) {
                    // Hide the animation again after a short delay
                    LaunchedEffect("Delayed Run") {
                        // The effect is keyed on a constant string, so it runs once each time this
                        // branch enters composition. After 750 ms it clears isDelayed, which
                        // removes the branch, so the next submit starts a fresh run.
                        async(coroutineContext) {
                            delay(750L)
                            isDelayed.value = false
                        }.await()
                    }
                    // Loads the animation from a bundled asset. The composition is null until
                    // loading finishes, so the animation may start late on the first show.
                    val composition by rememberLottieComposition(
                        LottieCompositionSpec.Asset(LottieAssets.moneyPop)
                    )
                    // Plays a single pass stretched to a fixed 200 dp height across the padded
                    // width.
                    LottieAnimation(
                        composition,
                        modifier = Modifier
                            .height(200.dp)
                            .padding(start = 24.dp, end = 24.dp)
                            .fillMaxWidth(),
                        iterations = 1,
                        contentScale = ContentScale.FillBounds,
                    )
                }
                // The first button is Submit and is enabled by the shared validity flag. The
                // second button is Skip.
                TwoButtonStack(
                    modifier = Modifier,
                    firstEnabled = _canSubmit.value,
                    firstOnClick = {
                        val answers = _selectedAnswers.map { (id, value) -> DataQuestionResponse(id, value) }
                        if (answers.isNotEmpty()) {
                            // The answer list is built before the map is cleared, so clearing does
                            // not affect what is sent. With an empty map the click does nothing
                            // and Submit stays enabled.
                            _canSubmit.value = false
                            isDelayed.value = true
                            // Clearing before onSubmit means answers from this step cannot be sent
                            // again with the next container's answers.
                            _selectedAnswers.clear()
                            // Answers are handed on in the map's iteration order, one
                            // DataQuestionResponse per stored id.
                            onSubmit(answers)
                        }
                    },
                    firstButtonContent = { Text("Submit") },
                    secondEnabled = !showContainers,
                    showSecondButton = true,
                    secondOnClick = {
                        (earnState as? AddDataResponse.ChainedQuestion)?.let {
                            // Skip reports the container's id. It is disabled while
                            // containers are shown and does nothing unless the state is
                            // ChainedQuestion.
                            onContainerTap(it.questionContainer.id)
                        }
                    },
                    secondButtonContent = { Text("Skip") },
                )
            }
        }
    }
}
