/*
 * Maps a TutorialStep to tooltip content, binding the step id into both click handlers. Both
 * handlers are set even when that side's CTA is null.
 */
package app.tutorial.tooltip

fun TutorialStep.toTooltipContentModel(
    leftCtaOnClick: (String) -> Unit,
    rightCtaOnClick: (String) -> Unit,
) = TooltipContentModel(
    stepId = this.id,
    headerCopy = this.header,
    bodyCopy = this.body,
    leftCtaCopy = this.leftCta?.label,
    rightCtaCopy = this.rightCta?.label,
    leftCtaOnClick = { leftCtaOnClick.invoke(this.id) },
    rightCtaOnClick = { rightCtaOnClick.invoke(this.id) },
    imageDecorationMetaData = this.imageDecorationMetaData,
)
