/*
 * Holds a task's display text, icon and deep link alongside its current and target completion
 * counts.
 */
package app.data.graphql

data class AccountTaskFragment (
    val currentCompletions: Int,
    val deepLink: String,
    val description: String,
    val icon: String,
    val targetCompletions: Int
)
