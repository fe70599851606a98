/*
 * Renders one survey question: an optional reward line, the question text, any option images, an
 * answer text field, and a date picker overlay for toggle questions. The answer lives in
 * remembered local state. Each edit and each picked date is passed to onResponse as a
 * DataQuestionResponse keyed by the question id, and onValidated gets that id with a validity
 * flag. The question subtype decides the keyboard type, the phone formatting, the input filtering,
 * and whether a tap opens the picker instead of the keyboard.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.earn.inputgroup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.views.pickers.DatePicker
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import app.survey.Question
import app.survey.DataQuestionResponse
import app.common.PhoneNumberFormatter
import app.theme.AppColors
import app.theme.TextStyleCatalog
import app.theme.TitleBodyTypography
import ui.compose.atom.FlexibleImage
import state.PickerSelectionCallback
import state.UiState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun InputQuestion(
   question: Question.SimpleQuestion,
   hideAmount: Boolean,
   onResponse: (DataQuestionResponse) -> Unit = NoOpValueChange,
   onValidated: (String, Boolean) -> Unit = NoOpValidatedChange,
) {

   // Matches a whole string of one or more digits, so "123" passes and "12a" fails; the empty
   // string fails here and is allowed separately in the slider branch.
   val validator = remember { Regex("^\\d+\$") }

   // Always starts empty and is never seeded from the question, so an earlier answer is not shown
   // again when this composable is rebuilt.
   var answerText: String by remember { mutableStateOf("") }
   var isDatePickerVisible by remember { mutableStateOf(false) }

   // A new object is built on each composition, but a DatePicker only receives it in its factory,
   // so each picker keeps the callback from the composition in which it appeared.
   val pickerSelectionCallback = object : PickerSelectionCallback {
      override fun onItemSelected(uiState: UiState?, itemSelected: String) {
         answerText = itemSelected
         isDatePickerVisible = false
         // The response is sent before validation, and the picked value counts as valid when it is
         // non-empty.
         onResponse(DataQuestionResponse(question.id, answerText))
         if (question.isRequired) {
            onValidated(question.id, answerText.length > 0)
         }
      }

      // Dismiss, cancel and clear all just hide the overlay; none of them change answerText or
      // call onResponse, so a previous answer stays.
      override fun onPickerDismissed() {
         isDatePickerVisible = false
      }

      override fun onCancel() {
         isDatePickerVisible = false
      }

      override fun onClear() {
         isDatePickerVisible = false
      }
   }

   // The pager and the indicator share this state, which keeps the active dot on the current page.
   val pagerState = rememberPagerState()

   Box(modifier = Modifier
      .fillMaxWidth()
      .wrapContentHeight()) {

      Column {

         // Runs during composition, so a non-required question reports itself valid again on every
         // recomposition.
         if (!question.isRequired) {
            onValidated(question.id, true)
         }

         val reward = question.score
         // The reward line shows only for a positive score; for example, a null or 0.0 score, or
         // hideAmount set to true, hides it.
         if (reward != null && reward > 0.0 && !hideAmount) {
            Text(text = stringResource(R.string.earn_x, PhoneNumberFormatter.formatCurrency(reward)),
               modifier = Modifier
                  .fillMaxWidth()
                  .padding(start = 24.dp, end = 24.dp),
               textAlign = TextAlign.Center,
               style = TitleBodyTypography().titleMedium
            )
         }

         Spacer(modifier = Modifier.size(24.dp))
         // A null question text is drawn as an empty line.
         Text(text = question.text ?: "",
            modifier = Modifier
               .fillMaxWidth()
               .padding(start = 24.dp, end = 24.dp),
            textAlign = TextAlign.Center,
            style = TitleBodyTypography().bodyLarge
         )
         Spacer(modifier = Modifier.size(48.dp))
         val images = question.options
         // The options are shown as images. Null or empty shows nothing, one option shows a single
         // padded image, and two or more show a pager with an indicator.
         if (!images.isNullOrEmpty()) {
            val initialHeight = 204.dp
            if (images.size == 1) {
               FlexibleImage(
                  Modifier
                     .fillMaxWidth()
                     .height(initialHeight)
                     .size(initialHeight, initialHeight)
                     .padding(start = 84.dp, end = 84.dp),
                  images.first(),
                  null,
                  contentDesc = "Add data question image"
               )
            }
            else {
               // Pages map one-to-one to options, so page n shows images[n].
               HorizontalPager(
                  count = images.size,
                  modifier = Modifier
                     .wrapContentWidth()
                     .height(initialHeight),
                  state = pagerState,
                  itemSpacing = 16.dp
               ) { page ->
                  FlexibleImage(
                     Modifier
                        .wrapContentWidth()
                        .height(initialHeight)
                        .size(initialHeight, initialHeight),
                     images[page],
                     null,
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
         Spacer(modifier = Modifier.size(48.dp))
         Box {
            // These three subtypes get a number keyboard; the slider subtype also filters out
            // non-digit input.
            val isNumeric = question is Question.SimpleQuestion.SliderQuestion ||
               question is Question.SimpleQuestion.MultiSelectQuestion ||
               question is Question.SimpleQuestion.CheckboxQuestion
            // Only this subtype gets the phone icon and PhoneNumberVisualTransformation. The
            // transformation changes only what is displayed, so answerText and the response keep
            // the raw text.
            val isPhone = question is Question.SimpleQuestion.MultiSelectQuestion
            OutlinedTextField(
               value = answerText,
               onValueChange = {
                  if (question is Question.SimpleQuestion.SliderQuestion) {
                     // Input that is neither empty nor all digits is dropped, and the field keeps
                     // its old value; for example, pasting "12a4" leaves the text unchanged,
                     // though onResponse still fires with the old text.
                     if (it.isEmpty() || validator.matches(it)) {
                        answerText = it
                        if (question.isRequired) {
                           // A zip code is valid once it has exactly five digits
                           onValidated(question.id, answerText.all { char -> char.isDigit() } && answerText.length == 5)
                        }
                     }
                  }
                  else {
                     // Every other subtype accepts any text, and a required one is valid as soon
                     // as the text is non-empty.
                     answerText = it
                     if (question.isRequired) {
                        onValidated(question.id, answerText.length > 0 )
                     }
                  }

                  onResponse(DataQuestionResponse(question.id, answerText))

               },
               modifier = Modifier
                  .height(60.dp)
                  .fillMaxWidth()
                  .padding(start = 24.dp, end = 24.dp)
                  ,
               textStyle = TextStyleCatalog(AppColors.textPrimary).bodyLarge,
               label = {
                  Text(text = question.hint ?: "Type your answer", style = TextStyleCatalog().captionMedium)
               },
               leadingIcon = if (isPhone) {
                  { Icon(Icons.Filled.Phone, contentDescription = null) }
               } else null,
               visualTransformation = if (isPhone) PhoneNumberVisualTransformation() else VisualTransformation.None,
               keyboardOptions = if (isNumeric) KeyboardOptions(keyboardType = KeyboardType.Number) else KeyboardOptions.Default,
               colors = TextFieldDefaults.outlinedTextFieldColors(
                  textColor = AppColors.textPrimary,
                  backgroundColor = AppColors.inputBackground,
                  cursorColor = AppColors.textPrimary,
                  errorCursorColor = AppColors.error,
                  focusedBorderColor = AppColors.accent,
                  focusedLabelColor = AppColors.textPrimary,
                  errorLabelColor = AppColors.error,
                  placeholderColor = AppColors.textPrimary,
               ),
            )

            // Drawn after the text field inside the same Box, with matching height and padding, so
            // it sits exactly over the field.
            if (question is Question.SimpleQuestion.ToggleQuestion) {
               // Covers the text field so a tap opens the date picker instead of the keyboard
               Box(modifier = Modifier
                  .height(60.dp)
                  .fillMaxWidth()
                  .padding(start = 24.dp, end = 24.dp)
                  .clickable(
                     interactionSource = remember { MutableInteractionSource() },
                     indication = rememberRipple(bounded = true),
                     onClick = { isDatePickerVisible = true }
                  ))
            }
         }
         // Leaves empty space below the field so the content ends above the bottom-aligned picker.
         Spacer(modifier = Modifier.size(128.dp))
      }

      // Declared after the Column in the outer Box, so the dimmed full-size overlay stacks above
      // all the question content.
      if (isDatePickerVisible) {
         Box(modifier = Modifier
            .fillMaxSize()
            .background(AppColors.overlay)) {
            // The factory runs each time the overlay enters composition, so every opening builds a
            // fresh DatePicker; the no-op update never refreshes it afterward.
            AndroidView(factory = { context ->
               DatePicker(context).apply {
                  setup(pickerSelectionCallback)
               }
            },
               modifier = Modifier.align(Alignment.BottomCenter),
               update = NoOpPickerUpdate
            )
         }
      }
   }

}
