/*
 * Renders one styled-button survey question as a Compose column with an optional reward line, the
 * question text, a preview area and an answer area whose form depends on how many buttons the
 * question has. Remembered state holds the selection: one nullable button for single-choice
 * questions and a state list for multiple-choice ones. While a selection exists, the preview shows
 * its labels instead of the option images. More than 20 buttons switch the answers to a filterable
 * dropdown with removable chips; fewer flow two per row. Changes go out through onSelectionChanged
 * (single choice), onAnswerChanged (whole list, multiple choice) and onTextChanged (question id
 * plus answered flag, required questions).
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
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.PhoneNumberFormatter
import app.survey.DataQuestionResponse
import app.survey.Question.StyledButtonQuestion
import app.survey.StyledButton
import app.theme.AppColors
import app.theme.Dimensions
import app.theme.DisplayHeadlineTypography
import app.theme.LabelTypography
import app.theme.TextStyleCatalog
import app.ui.atom.ATMButton
import app.theme.TitleBodyTypography
import app.util.toComposeColor
import com.atm.atm.prod.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import ui.compose.atom.FlexibleImage

/**
 * width is a pixel value compared against the column's first measured height to size a spacer
 * above the flowing buttons; 0 disables that spacer. hasError decides whether a single-choice pick
 * stays on screen after it is reported.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalLayoutApi::class)
@Composable
fun InputStyledSelectionQuestion(
   inputQuestion: StyledButtonQuestion,
   width: Int = 0,
   isCompact: Boolean,
   hasError: Boolean = false,
   onSelectionChanged: (List<DataQuestionResponse>) -> Unit = {},
   onAnswerChanged: (List<DataQuestionResponse>) -> Unit = {},
   onTextChanged: (String, Boolean) -> Unit = { _, _ -> }
) {
   // Only one of these two holders is written for a given question, chosen by isMultiple. The
   // preview and the chip row still check both, so either kind of selection replaces the option
   // images.
   val selectedButton = remember { mutableStateOf<StyledButton?>(null) }
   val selectedButtonList = remember { mutableStateListOf<StyledButton>() }
   // Outline drawn only on flowing buttons that are currently selected; unselected ones get no
   // border.
   val selectedBorder = BorderStroke(2.dp, AppColors.primary)
   // isExpanded shows the dropdown list in the many-buttons branch, and textFieldValue is the
   // filter applied to that list.
   var isExpanded by remember { mutableStateOf(false) }
   var textFieldValue by remember { mutableStateOf("") }
   // The pager and the indicator share this state, so the dots follow the visible page.
   val pagerState = rememberPagerState()
   // Holds a pixel size captured once by onSizeChanged. The spacer below is width minus this value
   // in dp. Example: width 1200 and a captured 900 give 300 px, which is 150.dp at density 2.0.
   var dialogWidth by remember { mutableStateOf(0) }
   val spacerHeight = with(LocalDensity.current) { (width - dialogWidth).toDp() }
   // Remembered per composable instance, so a different question passed to the same instance can
   // be detected on recomposition.
   var lastQuestionId by remember { mutableStateOf("") }
   // A new question is measured again
   if (lastQuestionId != inputQuestion.id) {
      // Setting dialogWidth back to 0 re-arms the one-time capture in onSizeChanged, so the spacer
      // is recomputed from the new question's layout.
      lastQuestionId = inputQuestion.id
      dialogWidth = 0
   }
   // Clears both selection holders and the filter text and closes the dropdown. After a
   // single-choice pick with hasError false, this puts the preview back on the option images while
   // the callers keep the reported answer.
   fun resetState() {
      selectedButton.value = null
      selectedButtonList.clear()
      textFieldValue = ""
      isExpanded = false
   }
   // Sends the full current multiple-choice selection, not the change, in the order buttons were
   // added. Deselecting the last button sends an empty list.
   fun emitAnswers() {
      val answers = selectedButtonList.map { button ->
         DataQuestionResponse(
            questionId = inputQuestion.id,
            value = button.value
         )
      }
      onAnswerChanged(answers)
   }
   Column(
      modifier = Modifier
         .fillMaxWidth()
         .wrapContentHeight()
         .onSizeChanged {
            // Only the first nonzero measurement is kept. Later size changes, such as the preview
            // switching from images to labels, leave it alone until the question id changes.
            if (dialogWidth == 0) {
               dialogWidth = it.height
            }
         }
   ) {
      // Questions that are not required always count as answered
      if (!inputQuestion.isRequired) {
         // This runs during composition, so the callback fires again on every recomposition, not
         // just once per question.
         onTextChanged(inputQuestion.id, true)
      }
      val reward = inputQuestion.score
      // The reward line is hidden when the score is null, zero or negative, or when the layout is
      // compact.
      if (reward != null && reward > 0.0 && !isCompact) {
         Text(
            text = stringResource(R.string.earn_x, PhoneNumberFormatter.formatCurrency(reward)),
            modifier = Modifier
               .fillMaxWidth()
               .padding(start = 24.dp, end = 24.dp),
            textAlign = TextAlign.Center,
            style = TitleBodyTypography().titleMedium
         )
      }
      Spacer(modifier = Modifier.size(24.dp))
      Text(
         text = inputQuestion.text ?: "",
         modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp),
         textAlign = TextAlign.Center,
         style = TextStyleCatalog().bodyLarge
      )
      Spacer(modifier = Modifier.size(48.dp))
      // Preview priority runs single selection first, then the multiple-choice list, then the
      // option images.
      if (selectedButton.value != null) {
         val option = selectedButton.value
         Box(
            modifier = Modifier
               .fillMaxWidth()
               .height(204.dp)
         ) {
            // textDark is both the fallback passed to toComposeColor and the color used when
            // buttonColor is null.
            val color = option?.buttonColor?.toComposeColor(AppColors.textDark) ?: AppColors.textDark
            Text(
               text = option?.label ?: "",
               modifier = Modifier
                  .fillMaxWidth()
                  .padding(start = 24.dp, end = 24.dp)
                  .align(Alignment.Center),
               textAlign = TextAlign.Center,
               style = DisplayHeadlineTypography(color).displayMedium
            )
         }
      } else if (selectedButtonList.isNotEmpty()) {
         // Each selected label is stacked as its own headline, in selection order.
         selectedButtonList.forEach { button ->
            val color = button.buttonColor?.toComposeColor(AppColors.textDark) ?: AppColors.textDark
            Text(
               text = button.label ?: "",
               modifier = Modifier
                  .fillMaxWidth()
                  .padding(start = 24.dp, end = 24.dp),
               textAlign = TextAlign.Center,
               style = DisplayHeadlineTypography(color).displayMedium
            )
         }
      } else {
         // Options are image URLs; a null or empty list leaves the preview area blank apart from
         // the spacers.
         val options = inputQuestion.options
         if (options != null && options.isNotEmpty()) {
            // A single image is shown centred, with no pager or indicator.
            if (options.size == 1) {
               FlexibleImage(
                  modifier = Modifier
                     .fillMaxWidth()
                     .height(204.dp)
                     .defaultMinSize(minWidth = 204.dp, minHeight = 204.dp)
                     .padding(start = 84.dp, end = 84.dp),
                  imageUrl = options.first(),
                  placeholderRes = null,
                  contentDesc = "Add data question image"
               )
            } else {
               // Two or more images go in a swipeable pager with a dot indicator underneath.
               HorizontalPager(
                  count = options.size,
                  modifier = Modifier
                     .wrapContentWidth()
                     .height(204.dp),
                  state = pagerState,
                  itemSpacing = 16.dp
               ) { page ->
                  FlexibleImage(
                     modifier = Modifier
                        .wrapContentWidth()
                        .height(204.dp)
                        .defaultMinSize(minWidth = 204.dp, minHeight = 204.dp),
                     imageUrl = options[page],
                     placeholderRes = null,
                     contentDesc = "Add data question image"
                  )
               }
               HorizontalPagerIndicator(
                  pagerState = pagerState,
                  modifier = Modifier
                     .align(Alignment.CenterHorizontally)
                     .padding(16.dp),
                  activeColor = AppColors.Indicator.active,
                  inactiveColor = AppColors.Indicator.inactive,
                  indicatorWidth = 8.dp,
                  indicatorHeight = 8.dp,
                  spacing = 8.dp,
                  indicatorShape = CircleShape
               )
            }
         }
      }
      Spacer(modifier = Modifier.size(48.dp))
      // The threshold is strict: 21 or more buttons use the dropdown, 20 or fewer use the
      // two-column grid.
      if (inputQuestion.buttons.size > 20) {
         Column(
            modifier = Modifier
               .fillMaxWidth()
               .wrapContentHeight()
               .padding(start = 24.dp, end = 24.dp)
         ) {
            Row {
               // Typing opens the list when the text is non-empty and closes it again once the
               // text is cleared.
               TextField(
                  value = textFieldValue,
                  onValueChange = {
                     textFieldValue = it
                     isExpanded = textFieldValue.isNotEmpty()
                  },
                  modifier = Modifier
                     .height(60.dp)
                     .weight(1f),
                  textStyle = TextStyleCatalog(AppColors.textDark).bodyLarge,
                  label = {
                     Text(
                        text = "Select or type an answer" + if (inputQuestion.isMultiple) "(s)" else "",
                        style = LabelTypography(AppColors.deepGreen).labelLarge
                     )
                  },
                  colors = TextFieldDefaults.textFieldColors(
                     textColor = AppColors.textDark,
                     backgroundColor = AppColors.inputBackground,
                     cursorColor = AppColors.textDark,
                     errorCursorColor = AppColors.error,
                     focusedIndicatorColor = AppColors.primary,
                     focusedLabelColor = AppColors.textDark,
                     errorLabelColor = AppColors.error,
                     placeholderColor = AppColors.textDark
                  )
               )
               // The arrow toggles the list and clears the filter, so opening it this way lists
               // every button.
               Box(
                  modifier = Modifier
                     .size(60.dp)
                     .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(bounded = true),
                        onClick = {
                           isExpanded = !isExpanded
                           textFieldValue = ""
                        }
                     ),
                  contentAlignment = Alignment.Center
               ) {
                  Image(
                     painter = painterResource(id = 2131231125),
                     contentDescription = "Dropdown arrow",
                     modifier = Modifier.size(24.dp)
                  )
               }
            }
            // The chip row appears when either selection holder has content, whichever mode the
            // question uses.
            val showSelection = selectedButtonList.isNotEmpty() || selectedButton.value != null
            AnimatedVisibility(visible = showSelection) {
               LazyRow(
                  contentPadding = PaddingValues(top = 8.dp, end = 24.dp, bottom = 8.dp),
                  horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start)
               ) {
                  // Multiple choice shows one removable chip per selected button. Tapping a chip
                  // removes that button and re-emits the whole list.
                  if (inputQuestion.isMultiple) {
                     items(selectedButtonList) { button ->
                        ATMButton(
                           modifier = Modifier
                              .height(40.dp)
                              .weight(1f),
                           onClick = {
                              if (selectedButtonList.contains(button)) {
                                 // The contains check stops a stale chip from removing anything
                                 // when its button is already gone.
                                 selectedButtonList.remove(button)
                              }
                              emitAnswers()
                              if (inputQuestion.isRequired) {
                                 // The answered flag is reported only for required questions;
                                 // optional ones are reported as answered during composition.
                                 onTextChanged(inputQuestion.id, selectedButtonList.isNotEmpty())
                              }
                           },
                           isLoading = false,
                           enabled = true,
                           outlined = true,
                           border = BorderStroke(2.dp, AppColors.primary)
                        ) {
                           Text(
                              text = button.label,
                              modifier = Modifier
                                 .height(40.dp)
                                 .wrapContentWidth(),
                              textAlign = TextAlign.Center,
                              style = LabelTypography(AppColors.primary).labelLarge
                           )
                           Spacer(modifier = Modifier.size(4.dp))
                           Image(
                              painter = painterResource(id = 2131231193),
                              contentDescription = "Close arrow",
                              modifier = Modifier.size(24.dp)
                           )
                        }
                     }
                  } else {
                     // Single choice shows at most one chip. Tapping it clears the pick and marks
                     // a required question unanswered, but onSelectionChanged is not called with
                     // an empty list.
                     item {
                        val button = selectedButton.value
                        if (button != null) {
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
                              enabled = true,
                              outlined = true,
                              border = BorderStroke(2.dp, AppColors.primary)
                           ) {
                              Text(
                                 text = button.label,
                                 modifier = Modifier
                                    .height(40.dp)
                                    .wrapContentWidth(),
                                 textAlign = TextAlign.Center,
                                 style = LabelTypography(AppColors.primary).labelLarge
                              )
                              Spacer(modifier = Modifier.size(4.dp))
                              Image(
                                 painter = painterResource(id = 2131231193),
                                 contentDescription = "Close arrow",
                                 modifier = Modifier.size(24.dp)
                              )
                           }
                        }
                     }
                  }
               }
            }
            // The dropdown has a fixed 250.dp height, so long matches scroll inside the
            // LazyColumn.
            AnimatedVisibility(visible = isExpanded) {
               Column(
                  modifier = Modifier
                     .fillMaxWidth()
                     .height(250.dp)
                     .clip(RoundedCornerShape(8.dp))
                     .background(AppColors.surface)
               ) {
                  LazyColumn(
                     modifier = Modifier.padding(start = 24.dp, end = 24.dp)
                  ) {
                     item {
                        Spacer(modifier = Modifier.height(16.dp))
                     }
                     // Matching is a case-insensitive substring test on the label; empty filter
                     // text matches every button. Example: "ye" keeps "Yes" and "Maybe yet" but
                     // drops "No".
                     val matchingButtons = inputQuestion.buttons.filter { button ->
                        button.label.contains(textFieldValue, ignoreCase = true)
                     }
                     items(matchingButtons) { button ->
                        Row(
                           modifier = Modifier
                              .height(48.dp)
                              .fillMaxWidth()
                              .clickable(
                                 interactionSource = remember { MutableInteractionSource() },
                                 indication = rememberRipple(bounded = true),
                                 onClick = {
                                    textFieldValue = ""
                                    if (inputQuestion.isMultiple) {
                                       // Tapping toggles membership: a selected button is removed,
                                       // an unselected one is appended to the end.
                                       if (selectedButtonList.contains(button)) {
                                          selectedButtonList.remove(button)
                                       } else {
                                          selectedButtonList.add(button)
                                       }
                                       if (inputQuestion.isRequired) {
                                          onTextChanged(inputQuestion.id, selectedButtonList.isNotEmpty())
                                       }
                                       emitAnswers()
                                    } else {
                                       // Single choice reports a one-element list built from the
                                       // tapped button's value.
                                       selectedButton.value = button
                                       val value = selectedButton.value
                                       if (value != null) {
                                          onSelectionChanged(
                                             listOf(DataQuestionResponse(questionId = inputQuestion.id, value = value.value))
                                          )
                                          if (inputQuestion.isRequired) {
                                             onTextChanged(inputQuestion.id, selectedButton.value != null)
                                          }
                                          // When hasError is false, the state is wiped right after
                                          // reporting, so the chip and marker disappear. With
                                          // hasError true, the pick stays visible.
                                          if (!hasError) {
                                             resetState()
                                          }
                                          // The list closes after a single-choice pick whether or
                                          // not the selection was kept; multiple-choice picks
                                          // leave it open.
                                          isExpanded = false
                                       }
                                    }
                                 }
                              ),
                           verticalAlignment = Alignment.CenterVertically
                        ) {
                           Text(
                              text = button.label,
                              modifier = Modifier
                                 .wrapContentSize()
                                 .padding(start = 24.dp, end = 24.dp),
                              style = TextStyleCatalog().bodyLarge
                           )
                           Spacer(modifier = Modifier.weight(1f))
                           // The marker image appears on rows already chosen in either mode, so
                           // the list reflects the current selection.
                           if (selectedButton.value == button || selectedButtonList.contains(button)) {
                              Image(
                                 painter = painterResource(id = 2131231177),
                                 contentDescription = "Dropdown arrow",
                                 modifier = Modifier.size(24.dp)
                              )
                           }
                        }
                     }
                     item {
                        Spacer(modifier = Modifier.height(16.dp))
                     }
                  }
               }
            }
         }
      } else {
         // Pushes the buttons down by the height left over after the first measurement
         if (dialogWidth != 0 && width != 0 && spacerHeight > 0.dp) {
            // The height is the dp value of width minus dialogWidth, used only after a capture has
            // happened and when the result is positive.
            Spacer(modifier = Modifier.height(spacerHeight))
         }
         // maxItemsInEachRow = 2 together with weight(1f) on each button splits every row into two
         // equal columns; an odd last button fills its row alone.
         FlowRow(
            modifier = Modifier
               .fillMaxWidth()
               .wrapContentHeight()
               .padding(start = 24.dp, end = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            maxItemsInEachRow = 2
         ) {
            inputQuestion.buttons.forEach { button ->
               val isSelected = selectedButton.value?.value == button.value || selectedButtonList.contains(button)
               ATMButton(
                  modifier = Modifier
                     .height(56.dp)
                     .weight(1f)
                     .padding(bottom = 16.dp),
                  onClick = {
                     if (inputQuestion.isMultiple) {
                        // Same toggle as the dropdown rows: the required flag is updated first,
                        // then the full list is emitted.
                        if (selectedButtonList.contains(button)) {
                           selectedButtonList.remove(button)
                        } else {
                           selectedButtonList.add(button)
                        }
                        if (inputQuestion.isRequired) {
                           onTextChanged(inputQuestion.id, selectedButtonList.isNotEmpty())
                        }
                        emitAnswers()
                     } else {
                        // Same single-choice reporting as in the dropdown, but there is no list to
                        // close here.
                        selectedButton.value = button
                        val value = selectedButton.value
                        if (value != null) {
                           onSelectionChanged(
                              listOf(DataQuestionResponse(questionId = inputQuestion.id, value = value.value))
                           )
                           if (inputQuestion.isRequired) {
                              onTextChanged(inputQuestion.id, selectedButton.value != null)
                           }
                           if (!hasError) {
                              resetState()
                           }
                        }
                     }
                  },
                  isLoading = false,
                  enabled = true,
                  outlined = true,
                  border = if (isSelected) selectedBorder else null
               ) {
                  Column(
                     modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .defaultMinSize(minHeight = 40.dp),
                     verticalArrangement = Arrangement.Center,
                     horizontalAlignment = Alignment.CenterHorizontally
                  ) {
                     // shortDescription is shown above the label and renders as empty text when
                     // null.
                     Text(
                        text = button.shortDescription ?: "",
                        modifier = Modifier
                           .wrapContentHeight()
                           .wrapContentWidth(),
                        textAlign = TextAlign.Center,
                        style = LabelTypography(AppColors.primary).labelLarge
                     )
                     Text(
                        text = button.label,
                        modifier = Modifier
                           .wrapContentHeight()
                           .wrapContentWidth(),
                        textAlign = TextAlign.Center,
                        style = LabelTypography(AppColors.primary).labelLarge
                     )
                  }
               }
            }
         }
      }
      // A fixed 128.dp of trailing space follows the answer area in every branch.
      Spacer(modifier = Modifier.size(128.dp))
   }
}
