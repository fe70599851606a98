package app.calrotra

import app.data.graphql.AccountTaskFragment

/**
 * One account strength task: done once its completions reach the target; progress is the part
 * done, from 0 to 1.
 */
data class CalroTraTask(
    val name: String,
    val deepLink: String,
    val icon: String,
    val completed: Int,
    val total: Int,
) {
    constructor(fragment: AccountTaskFragment) : this(
        fragment.description, fragment.deepLink, fragment.icon, fragment.currentCompletions, fragment.targetCompletions
    )

    val isDone: Boolean
        get() = completed >= total

    val progress: Float
        get() = if (total <= 0) 1f else minOf(completed, total).toFloat() / total

    /** What the task adds to the account's strength: the part of it done. */
    val strength: Float
        get() = progress
}

fun List<CalroTraTask>.completedCount(): Int = count { it.isDone }
