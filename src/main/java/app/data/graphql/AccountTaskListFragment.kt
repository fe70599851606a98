/*
 * Holds a task list value, a nullable list of tasks that each pair a type name with a task
 * fragment, and an optional completion time.
 */
package app.data.graphql

import java.util.Date

data class AccountTaskListFragment(
    val accountTaskList: String,
    val accountTasks: List<AccountTask?>?,
    val completedAt: Date?
) {
  data class AccountTask(
      val __typename: String,
      val accountTaskFragment: AccountTaskFragment
  )
}
