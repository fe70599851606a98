package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.TutorialAppSettingsQuery

object TutorialSettingsAdapter : b_2<TutorialAppSettingsQuery.AppSettings> {
    /**
     * Branch numbers in a follow this order: 0 is the tag id, 1 the category id. Reordering the
     * list means renumbering the branches.
     */
    private val TUTORIAL_SETTINGS_FRAGMENT_FIELDS: List<String> =
        listOf("tutorialHighlightedRpTagId", "tutorialHighlightedRpCategoryId")

    override fun a(
        reader: f_2, customScalarAdapters: p_2,
    ): TutorialAppSettingsQuery.AppSettings {
        var tutorialHighlightedRpTagId: String? = null
        var tutorialHighlightedRpCategoryId: String? = null

        loop1@ while (true) {
            when (reader.h1(TUTORIAL_SETTINGS_FRAGMENT_FIELDS)) {
                0 -> tutorialHighlightedRpTagId =
                    d_2.a.a(reader, customScalarAdapters)
                1 -> tutorialHighlightedRpCategoryId =
                    d_2.a.a(reader, customScalarAdapters)
                else -> break@loop1
            }
        }

        // Both ids are required: if either name never came up in the loop, !! throws
        // NullPointerException here.
        return TutorialAppSettingsQuery.AppSettings(
            tutorialHighlightedRpTagId = tutorialHighlightedRpTagId!!,
            tutorialHighlightedRpCategoryId = tutorialHighlightedRpCategoryId!!,
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: TutorialAppSettingsQuery.AppSettings
    ) {
        // Keys are written in the same order as the field list.
        writer.r0("tutorialHighlightedRpTagId")
        d_2.a.b(writer, customScalarAdapters, value.tutorialHighlightedRpTagId)
        writer.r0("tutorialHighlightedRpCategoryId")
        d_2.a.b(writer, customScalarAdapters, value.tutorialHighlightedRpCategoryId)
    }
}
