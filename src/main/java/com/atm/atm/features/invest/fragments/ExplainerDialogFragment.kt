/*
 * Shows a full-screen explainer whose content comes from a parcelable content model stored in the
 * fragment arguments. newInstance wraps the fragment in a navigation descriptor, and
 * createFragment puts the model under the key that onViewCreated reads back. renderModel then
 * fills the title, body, image and optional learn-more link, and buildText styles the body when
 * titled sections are present. The back and done buttons both pop through the activity's back
 * handling.
 */
package com.atm.atm.features.invest.fragments

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.atm.atm.databinding.DialogExplainerBinding
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import com.atm.atm.shared.ui.base.WebViewActivity
import app.ui.util.dpToPxFloat
import com.atm.atm.shared.util.getScreenHeight
import app.ui.util.setVisible
import ui.extensions.applyWindowInsetListener
import ui.extensions.setPaddingBottomDp
import ui.extensions.setPaddingOrDefault
import app.util.toPixelsInt
import app.common.viewmodel.viewBinding

class ExplainerDialogFragment : BaseFragment(R.layout.dialog_explainer) {
  private val binding: DialogExplainerBinding by viewBinding(DialogExplainerBinding::bind)

  init { setStatusBarFlag(false) }

  private fun renderModel(model: ExplainerDialogContentModel?) {
    // A fragment created without the model in its arguments fails here, so it must be built
    // through newInstance or createFragment.
    if (model == null) throw Throwable("ExplainerDialogContentModel")

    // Fill screen height
    context?.let { binding.llContainer.minimumHeight = it.getScreenHeight() }

    // Render UI
    binding.backButton.setOnClickListener(this::onBackButtonClick)
    binding.doneButton.setOnClickListener(this::onCloseClick)
    binding.titleText.text = model.title
    // Only a non-null titledText switches to the spanned layout; otherwise the body is shown
    // unstyled.
    binding.tvExplainer.text = if (model.titledText != null) buildText(model.text, model.titledText) else model.text
    // The link shows only for a non-empty URL, so an empty string hides it just as null does.
    binding.tvLearnMore.setVisible(model.learnMoreUrl != null && model.learnMoreUrl.isNotEmpty())
    if (!model.learnMoreUrl.isNullOrEmpty()) {
      // The explainer gets a smaller bottom gap (8 instead of 16) when the link sits directly
      // below it.
      binding.tvExplainer.setPaddingOrDefault(paddingBottom = toPixelsInt(8f, resources))
      binding.tvLearnMore.setOnClickListener { openLearnMore(model, it) }
    } else {
      binding.tvExplainer.setPaddingOrDefault(paddingBottom = toPixelsInt(16f, resources))
    }
    model.imageResourceId?.let { binding.ivExplainerImage.setImageResource(it) }
    binding.additionalImageText.text = model.additionalImageHeaderText
    (binding.ivExplainerImage.layoutParams as LinearLayout.LayoutParams).let { layoutParams ->
      model.overrideImageWidth?.toFloat()?.let { width ->
        layoutParams.width = toPixelsInt(width, resources)
      }
      model.overrideImageHeight?.toFloat()?.let { height ->
        layoutParams.height = toPixelsInt(height, resources)
      }
    }
    binding.ivExplainerImage.setVisible(model.imageResourceId != null)
  }

  /**
   * Builds the body, a blank line, then each pair as its title line over its body, with blank
   * lines between pairs but none after the last. For text "A" and pairs (T1, B1), (T2, B2) the
   * result is "A\n\nT1\nB1\n\nT2\nB2"; an empty list leaves "A\n\n".
   */
  private fun buildText(text: String, footnote: List<Pair<String, String>>): SpannableStringBuilder {
    return SpannableStringBuilder().apply {
      SpannableString(text).apply {
        setSpan(TextAppearanceSpan(context, R.style.Body1), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // SpannableString has no append, so this call goes to the outer builder and adds the
        // styled string itself.
        append(this)
      }
      append("\n\n")
      footnote.forEachIndexed { index, fragmentExplainerFootnote ->
        append(SpannableString(fragmentExplainerFootnote.first).apply {
          setSpan(TextAppearanceSpan(context, R.style.Subheadline), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
        append("\n")
        append(SpannableString(fragmentExplainerFootnote.second).apply {
          setSpan(TextAppearanceSpan(context, R.style.Body1), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
        if (index < footnote.size - 1) append("\n\n")
      }
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    (view?.parent?.parent?.parent as? View)?.fitsSystemWindows = false
    (view?.parent as? View)?.fitsSystemWindows = false
    view?.fitsSystemWindows = false
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The key must match the one used in createFragment.
    renderModel(arguments?.getParcelable("bundle_content_model"))
    binding.llContainer.applyWindowInsetListener()
    binding.llContainer.setPaddingBottomDp()

    // The navigation bar background gets an elevation of 8, converted through dpToPxFloat; if the
    // view is not found nothing changes.
    activity?.window?.decorView?.findViewById<View>(android.R.id.navigationBarBackground)?.let { navigationBar ->
      navigationBar.elevation = dpToPxFloat(8f, resources)
    }

    onReady()
  }

  private fun onBackButtonClick(view: View) {
    activity?.onBackPressed()
  }

  private fun onCloseClick(view: View) {
    activity?.onBackPressed()
  }

  private fun openLearnMore(model: ExplainerDialogContentModel, view: View) {
    WebViewActivity.start(view.context, model.learnMoreUrl.orEmpty())
  }

  /**
   * Empty hook, called last in onViewCreated once the model has been rendered.
   */
  fun onReady() {}

  companion object {
    /**
     * The screen is added to the back stack and slides in from the bottom, so the back and done
     * buttons return to the previous screen.
     */
    fun newInstance(contentModel: ExplainerDialogContentModel): BaseActivity.Nav {
      return BaseActivity.Nav(
        createFragment(contentModel),
        "ExplainerDialogFragment",
        addToBackStack = true,
        transition = FragmentTransition.SlideInBottom,
        fragmentTransaction = ViewMode.Compact
      )
    }

    private fun createFragment(model: ExplainerDialogContentModel): ExplainerDialogFragment {
      return ExplainerDialogFragment().apply {
        arguments = bundleOf(
          "bundle_content_model" to model
        )
      }
    }
  }
}
