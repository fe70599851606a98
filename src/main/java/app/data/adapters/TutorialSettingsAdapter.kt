/*
 * Converts TutorialAppSettingsQuery's appSettings object, which has two required string keys.
 * fromJson collects both in any order and skipped other keys, then fails if either is missing.
 * toJson writes them in a fixed order without opening an object, leaving the braces to the caller,
 * such as the ObjectAdapter in AppSettingsWrapperAdapter.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.TutorialAppSettingsQuery

object TutorialSettingsAdapter : Adapter<TutorialAppSettingsQuery.AppSettings> {
    /**
     * The positions here are the selectName indices: tag id is 0 and category id is 1.
     */
    private val TUTORIAL_SETTINGS_FRAGMENT_FIELDS: List<String> =
        listOf("tutorialHighlightedRpTagId", "tutorialHighlightedRpCategoryId")

    override fun fromJson(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
    ): TutorialAppSettingsQuery.AppSettings {
        // Both start null, so a key the input lacks can be detected by the !! checks at the end.
        var tutorialHighlightedRpTagId: String? = null
        var tutorialHighlightedRpCategoryId: String? = null

        // The label makes the break in else leave the while loop itself, not just the when.
        loop1@ while (true) {
            when (reader.selectName(TUTORIAL_SETTINGS_FRAGMENT_FIELDS)) {
                // A duplicate key overwrites the earlier value, so the last occurrence wins.
                0 -> tutorialHighlightedRpTagId =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> tutorialHighlightedRpCategoryId =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop1
            }
        }

        // If either key was missing, its !! throws a NullPointerException and no AppSettings is
        // built.
        return TutorialAppSettingsQuery.AppSettings(
            tutorialHighlightedRpTagId = tutorialHighlightedRpTagId!!,
            tutorialHighlightedRpCategoryId = tutorialHighlightedRpCategoryId!!,
        )
    }

    /**
     * Writes only the two pairs; the enclosing object must already be open.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TutorialAppSettingsQuery.AppSettings
    ) {
        // Tag id is always written before category id, whatever order they had in the input.
        writer.name("tutorialHighlightedRpTagId")
        StringAdapter.toJson(writer, customScalarAdapters, value.tutorialHighlightedRpTagId)
        writer.name("tutorialHighlightedRpCategoryId")
        StringAdapter.toJson(writer, customScalarAdapters, value.tutorialHighlightedRpCategoryId)
    }
}
