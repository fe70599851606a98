/*
 * Renders one button-based question as a section of a Compose screen: an optional reward caption,
 * the question text, one image or a paged image carousel, then the answer options. Questions with
 * more than 20 buttons get a search field, a filterable dropdown and a row of removable chips.
 * Other questions get a two-column grid of outlined buttons. Multiple-choice taps toggle items in
 * currentList and send the whole list through onSelectionsEmitted, while single-choice taps set
 * selectedButton and call onSelectionsChanged. For required questions, both paths tell
 * onTextChanged whether an answer exists. Selection, search text and dropdown state live in
 * remembered state and are cleared whenever the question id changes.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.earn.inputgroup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.common.PhoneNumberFormatter
import ui.compose.atom.FlexibleImage
import app.survey.Button
import app.survey.Question.ButtonQuestion
import app.survey.DataQuestionResponse
import app.theme.AppColors
import app.theme.TextStyleCatalog
import app.theme.TitleBodyTypography
import app.ui.atom.ATMButton
import app.ui.atom.ButtonColors
import com.atm.atm.prod.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState

/**
 * Draws one question and reports answers only through the three callbacks. animateHeight is a
 * pixel height used to pad short option grids, fromSurvey hides the reward caption, and isTypeList
 * decides whether a single-choice pick stays selected after it is reported.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalLayoutApi::class)
@Composable
fun InputSelectionQuestion(
    inputQuestion: ButtonQuestion,
    animateHeight: Int = 0,
    fromSurvey: Boolean,
    isTypeList: Boolean = false,
    onSelectionsChanged: (List<DataQuestionResponse>) -> Unit = {},
    onSelectionsEmitted: (List<DataQuestionResponse>) -> Unit = {},
    onTextChanged: (questionId: String, hasValue: Boolean) -> Unit = { _, _ -> }
) {
    // Holds the current single-choice pick. It is read only when inputQuestion.isMultiple is
    // false, and the multiple-choice paths use currentList instead.
    val selectedButton = remember { mutableStateOf<Button?>(null) }

    // Local list to track selected items
    val currentList = remember { mutableStateListOf<Button>() }
    // Built on each composition and put on grid buttons whose item is currently picked. Unpicked
    // buttons get a null border.
    val selectedBorder = BorderStroke(2.dp, AppColors.primary)

    // Controls whether the dropdown panel of the large-list layout is shown. Typing, the arrow box
    // and a single-choice pick all change it.
    var isExpanded by remember { mutableStateOf(false) }
    // Search text for the large-list layout. Options are filtered by it, and it is cleared after
    // each pick and each arrow tap.
    var text by remember { mutableStateOf("") }

    val pagerState = rememberPagerState()
    // Column height in pixels from the first size report after a reset. The guard in onSizeChanged
    // keeps later reports from overwriting it until something sets it back to 0.
    var measuredHeight by remember { mutableStateOf(0) }
    // Pixel gap between the height the caller passes and the measured height, converted to dp. For
    // example, with animateHeight 2000, measuredHeight 1500 and density 2.5, this gives 200.dp of
    // padding above the grid.
    val spaceText = with(LocalDensity.current) { (animateHeight - measuredHeight).toDp() }

    // Id of the question the remembered state belongs to. Comparing it with inputQuestion.id shows
    // when the same composable is reused for a different question.
    var lastQuestionId by remember { mutableStateOf("") }

    // Works out the minimum grid button width so that two buttons and one gap fill the padded
    // width. For example, a 400dp screen gives a 352dp container and (352 − 16) / 2 = 168dp per
    // button.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    val containerMaxWidth = screenWidthDp - 48.dp
    val itemGap = 16.dp
    val itemW = (containerMaxWidth - itemGap) / 2f

    // Clears the local pick, the multi-select list, the search text and the dropdown together. It
    // does not call any callback, so the caller keeps whatever was last reported.
    fun resetSelection() {
        selectedButton.value = null
        currentList.clear()
        text = ""
        isExpanded = false
    }

    // currentList only appends on add, so responses come out in the order the items were tapped.
    // Each response pairs the question id with the button's value, not its label.
    fun emitSelections() {
        // Map current local list to DataQuestionResponse and emit
        onSelectionsEmitted(currentList.map { DataQuestionResponse(inputQuestion.id, it.value) })
    }

    // A new question starts with a clean selection
    if (lastQuestionId != inputQuestion.id) {
        // Runs during composition, before anything is drawn, so the new question never shows the
        // previous question's picks. measuredHeight is cleared so that the next size report
        // re-measures the layout.
        lastQuestionId = inputQuestion.id
        measuredHeight = 0
        resetSelection()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged {
                // Only the first report after a reset is kept. Without this check the column's own
                // growth, for example from the dropdown opening, would keep changing spaceText.
                if (measuredHeight == 0) {
                    measuredHeight = it.height
                }
            }
    ) {
        // An optional question is reported as having a value every time this column composes. Any
        // gate the caller builds on onTextChanged therefore never blocks on optional questions.
        if (!inputQuestion.isRequired) {
            onTextChanged(inputQuestion.id, true)
        }

        // The caption appears only when a positive score exists and the question is shown outside
        // a survey. The score goes through PhoneNumberFormatter.format before it is put into the
        // string resource.
        if (inputQuestion.score != null && inputQuestion.score > 0 && !fromSurvey) {
            Text(
                text = stringResource(
                    R.string.earn_x,
                    PhoneNumberFormatter.format(inputQuestion.score)
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp),
                textAlign = TextAlign.Center,
                style = TextStyleCatalog().captionLarge,
            )
        }

        Spacer(modifier = Modifier.size(24.dp))
        Text(
            text = inputQuestion.text ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp),
            textAlign = TextAlign.Center,
            style = TextStyleCatalog().bodyLarge,
        )
        Spacer(modifier = Modifier.size(48.dp))
        val options = inputQuestion.options
        // A null or empty options list draws no image at all. Exactly one entry draws a single
        // fixed-height image, and two or more entries switch to the pager.
        if (!options.isNullOrEmpty()) {
            if (options.size == 1) {
                FlexibleImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(180.dp)
                        .defaultMinSize(180.dp, 180.dp)
                        .padding(start = 24.dp, end = 24.dp),
                    imageUrl = options.first(),
                    contentDesc = "Add data question image"
                )
            } else {

                // Pages through option images at a fixed 180dp height. Its state comes from
                // rememberPagerState, which resetSelection does not touch, so the page index can
                // carry over to a new question.
                HorizontalPager(
                    count = options.size,
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(180.dp),
                    state = pagerState,
                    itemSpacing = 16.dp
                ) { page ->
                    FlexibleImage(
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(180.dp)
                            .defaultMinSize(180.dp, 180.dp),
                        imageUrl = options[page],
                        contentDesc = "Add data question image"
                    )
                }
                // Shows one dot per page, bound to the same pagerState so that the active dot
                // follows swipes.
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(16.dp),
                    activeColor = AppColors.PagerIndicator.active,
                    inactiveColor = AppColors.PagerIndicator.inactive,
                    indicatorWidth = 8.dp,
                    indicatorHeight = 8.dp,
                    spacing = 8.dp,
                    indicatorShape = CircleShape
                )
            }
        }

        Spacer(modifier = Modifier.size(48.dp))

        // The layout choice depends only on the button count: 21 or more buttons use the
        // searchable dropdown, and 20 or fewer use the grid.
        if (inputQuestion.buttons.size > 20) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 24.dp, end = 24.dp)
            ) {
                Row {
                    // Typing opens the dropdown as soon as the text is non-empty and closes it
                    // when the text is cleared. The typed text never becomes an answer; it only
                    // filters the options.
                    TextField(
                        value = text,
                        onValueChange = {
                            text = it
                            isExpanded = text.isNotEmpty()
                        },
                        modifier = Modifier
                            .height(60.dp)
                            .weight(1f),
                        textStyle = TextStyleCatalog(AppColors.textPrimary).bodyLarge,
                        label = {
                            Text(
                                text = "Select or type an answer${if (inputQuestion.isMultiple) "(s)" else ""}",
                                style = TextStyleCatalog().bodyMedium,
                            )
                        },
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = AppColors.textPrimary,
                            backgroundColor = AppColors.inputBackground,
                            cursorColor = AppColors.textPrimary,
                            errorCursorColor = AppColors.error,
                            focusedIndicatorColor = AppColors.primary,
                            focusedLabelColor = AppColors.textPrimary,
                            errorLabelColor = AppColors.error,
                            placeholderColor = AppColors.textPrimary
                        )
                    )
                    // Tapping the arrow box toggles the dropdown and clears the search. Opening it
                    // this way therefore always lists every button, and closing it drops any
                    // partial filter.
                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = rememberRipple(bounded = true),
                                onClick = {
                                    isExpanded = !isExpanded
                                    text = ""
                                }
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(2131231125),
                            contentDescription = "Dropdown arrow",
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }

                // The chip row appears once anything is picked in either mode. The condition reads
                // both selectedButton and currentList, so it covers single and multiple choice
                // alike.
                AnimatedVisibility(visible = currentList.isNotEmpty() || selectedButton.value != null) {
                    LazyRow(
                        contentPadding = PaddingValues(top = 8.dp, end = 24.dp, bottom = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start)
                    ) {
                        // Multiple choice shows one removable chip per picked item, in tap order.
                        // Single choice shows at most one chip.
                        if (inputQuestion.isMultiple) {
                            // Tapping a chip removes its item, emits the shortened list, and for
                            // required questions reports whether anything is still picked. For
                            // example, removing the last of two chips reports false.
                            items(currentList) { item ->
                                ATMButton(
                                    modifier = Modifier
                                        .height(40.dp)
                                        .weight(1f),
                                    onClick = {
                                        if (currentList.contains(item)) {
                                            // The check keeps a chip from removing an item that is
                                            // already gone from the list.
                                            currentList.remove(item)
                                        }
                                        emitSelections()
                                        if (inputQuestion.isRequired) {
                                            onTextChanged(inputQuestion.id, currentList.isNotEmpty())
                                        }
                                    },
                                    isLoading = false,
                                    outlined = true,
                                    colors = ButtonColors.OUTLINED,
                                    border = BorderStroke(2.dp, AppColors.primary)
                                ) {
                                    Text(
                                        text = item.label,
                                        modifier = Modifier
                                            .height(40.dp)
                                            .wrapContentWidth(),
                                        textAlign = TextAlign.Center,
                                        style = TextStyleCatalog(AppColors.primary).bodyMedium,
                                    )
                                    Spacer(modifier = Modifier.size(4.dp))
                                    Image(
                                        painter = painterResource(2131231193),
                                        contentDescription = "Close arrow",
                                        modifier = Modifier.size(24.dp)
                                    )
                                }
                            }
                        } else {
                            // The single-choice chip slot is one list item that either draws the
                            // current pick or draws nothing.
                            item {
                                if (selectedButton.value != null) {
                                    // Tapping this chip clears the pick and, for required
                                    // questions, reports no value. It does not call
                                    // onSelectionsChanged, so the caller still holds the last
                                    // reported response.
                                    ATMButton(
                                        modifier = Modifier
                                            .height(40.dp)
                                            .weight(1f),
                                        onClick = {
                                            selectedButton.value = null
                                            if (inputQuestion.isRequired) {
                                                onTextChanged(inputQuestion.id, false)
                                            }
                                        },
                                        isLoading = false,
                                        outlined = true,
                                        colors = ButtonColors.OUTLINED,
                                        border = BorderStroke(2.dp, AppColors.primary)
                                    ) {
                                        Text(
                                            text = selectedButton.value?.label ?: "",
                                            modifier = Modifier
                                                .height(40.dp)
                                                .wrapContentWidth(),
                                            textAlign = TextAlign.Center,
                                            style = TextStyleCatalog(AppColors.primary).bodyMedium,
                                        )
                                        Spacer(modifier = Modifier.size(4.dp))
                                        Image(
                                            painter = painterResource(2131231193),
                                            contentDescription = "Close arrow",
                                            modifier = Modifier.size(24.dp)
                                        )
                                    }
                                } else if (inputQuestion.isRequired) {
                                    onTextChanged(inputQuestion.id, false)
                                }
                            }
                        }
                    }
                }

                // The panel has a fixed 250dp height, so long option lists scroll inside the
                // LazyColumn rather than growing the screen.
                AnimatedVisibility(visible = isExpanded) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(250.dp)
                            .clip(RoundedCornerShape(CornerSize(8.dp)))
                            .background(AppColors.cardBackground)
                    ) {
                        // Set during composition each time the panel composes. The onSizeChanged
                        // guard then accepts the next height report, so spaceText follows the
                        // taller layout.
                        measuredHeight = 0
                        LazyColumn(modifier = Modifier.padding(start = 24.dp, end = 24.dp)) {
                            item { Spacer(modifier = Modifier.height(8.dp)) }
                            // Matching is a case-insensitive substring test on the label. For
                            // example, "ca" keeps "Canada" and "Jamaica", and empty text keeps
                            // every button.
                            val filtered = inputQuestion.buttons.filter { it.label.contains(text, true) }
                            items(filtered) { item ->
                                Row(
                                    modifier = Modifier
                                        .height(48.dp)
                                        .fillMaxWidth()
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = rememberRipple(bounded = true),
                                            onClick = {
                                                text = ""
                                                if (inputQuestion.isMultiple) {
                                                    // Multiple choice toggles the tapped item, so
                                                    // tapping an item twice removes it again. The list
                                                    // is emitted after each change, and required
                                                    // questions also report whether it is non-empty.
                                                    if (currentList.contains(item)) {
                                                        currentList.remove(item)
                                                    } else {
                                                        currentList.add(item)
                                                    }
                                                    if (inputQuestion.isRequired) {
                                                        onTextChanged(
                                                            inputQuestion.id,
                                                            currentList.isNotEmpty()
                                                        )
                                                    }
                                                    emitSelections()
                                                } else {
                                                    // Single choice stores the pick, sends it as a
                                                    // one-element list and, for required questions,
                                                    // reports true. The value is read back into a local
                                                    // so that the null check smart-casts it for building
                                                    // the response.
                                                    selectedButton.value = item
                                                    val selected = selectedButton.value
                                                    if (selected != null) {
                                                        onSelectionsChanged(
                                                            listOf(DataQuestionResponse(inputQuestion.id, selected.value))
                                                        )
                                                        if (inputQuestion.isRequired) {
                                                            onTextChanged(
                                                                inputQuestion.id,
                                                                selectedButton.value != null
                                                            )
                                                        }
                                                        // Unless isTypeList is set, the pick is cleared
                                                        // right after it is reported. The dropdown then
                                                        // shows no mark and no chip, and the caller keeps
                                                        // only the reported answer.
                                                        if (!isTypeList) {
                                                            resetSelection()
                                                        }
                                                        // Closes the panel after a single-choice pick.
                                                        // Multiple-choice picks leave it open so that more
                                                        // items can be toggled.
                                                        isExpanded = false
                                                    }
                                                }
                                            }
                                        ),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = item.label,
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .padding(start = 24.dp, end = 24.dp),
                                        style = TextStyleCatalog().bodyLarge,
                                    )
                                    Spacer(modifier = Modifier.weight(1f))
                                    // An image is drawn at the row's end for an item that is the
                                    // single pick or is in the multi-select list. Both tests use
                                    // equality on Button.
                                    if (selectedButton.value == item || currentList.contains(item)) {
                                        Image(
                                            painter = painterResource(2131231177),
                                            contentDescription = "Dropdown arrow",
                                            modifier = Modifier.size(24.dp)
                                        )
                                    }
                                }
                            }
                            item { Spacer(modifier = Modifier.height(8.dp)) }
                        }
                    }
                }
            }
        } else {

            // Pads above the grid only after a height has been measured, when the caller gave a
            // target height, and when that target is taller than the measured layout. This lowers
            // a short grid toward the bottom of the space the caller reserved.
            if (measuredHeight != 0 && animateHeight != 0 && spaceText > 0.dp) {
                Spacer(modifier = Modifier.height(spaceText))
            }

            // Holds at most two buttons per row, and each button has a minimum width of itemW. A
            // lone button in the last row therefore keeps half width instead of stretching.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 24.dp, end = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(itemGap),
                maxItemsInEachRow = 2
            ) {
                // Button order follows inputQuestion.buttons, and every button is drawn with no
                // filtering in this layout.
                inputQuestion.buttons.forEach { item ->
                    ATMButton(
                        modifier = Modifier
                            .height(IntrinsicSize.Min)
                            .defaultMinSize(minWidth = itemW)
                            .padding(bottom = 16.dp),
                        onClick = {
                            if (inputQuestion.isMultiple) {
                                if (currentList.contains(item)) {
                                    currentList.remove(item)
                                } else {
                                    currentList.add(item)
                                }
                                // Emit updated selections
                                if (inputQuestion.isRequired) {
                                    onTextChanged(
                                        inputQuestion.id,
                                        currentList.isNotEmpty()
                                    )
                                }
                                emitSelections()
                            } else {
                                selectedButton.value = item
                                val selected = selectedButton.value
                                if (selected != null) {
                                    onSelectionsChanged(
                                        listOf(DataQuestionResponse(inputQuestion.id, selected.value))
                                    )
                                    if (inputQuestion.isRequired) {
                                        onTextChanged(
                                            inputQuestion.id,
                                            selectedButton.value != null
                                        )
                                    }
                                    if (!isTypeList) {
                                        resetSelection()
                                    }
                                }
                            }
                        },
                        isLoading = false,
                        outlined = true,
                        colors = ButtonColors.OUTLINED,
                        border = if (selectedButton.value?.value == item.value || currentList.contains(item)) {
                            selectedBorder
                        } else {
                            null
                        }
                    ) {
                        Text(
                            text = item.label,
                            modifier = Modifier
                                .height(IntrinsicSize.Min)
                                .wrapContentWidth(),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Visible,
                            style = TextStyleCatalog(AppColors.primary).bodyMedium,
                        )
                    }
                }
            }

        }
        // Trailing space that lets the last grid row or the dropdown scroll clear of anything the
        // caller overlays at the bottom.
        Spacer(modifier = Modifier.size(128.dp))
    }

}
