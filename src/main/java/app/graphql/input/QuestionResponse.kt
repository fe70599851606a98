/*
 * Pairs a questionId with its response, and both are required Strings with no defaults.
 */
package app.graphql.input

data class QuestionResponse(
    val questionId: String,
    val response: String
)
