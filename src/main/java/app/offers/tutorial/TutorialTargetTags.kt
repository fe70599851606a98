/*
 * Holds the tag and category ids the tutorial highlights; building it from app settings turns
 * empty ids into null.
 */
package app.offers.tutorial

import offers.TutorialAppSettingsQuery

data class TutorialTargetTags(
    val tagId: String?,
    val categoryId: String?,
) {
    constructor(data: TutorialAppSettingsQuery.AppSettings) : this(
        tagId = data.tutorialHighlightedRpTagId.ifEmpty { null },
        categoryId = data.tutorialHighlightedRpCategoryId.ifEmpty { null },
    )
}
