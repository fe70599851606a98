/*
 * Holds the header text, blurb text and task list for CalroTra content.
 */
package quadenor

import app.calrotra.CalroTraTask

data class CalroTraContentModel(
    val headerCopy: String,
    val blurbCopy: String,
    val taskList: List<CalroTraTask>,
)
