/*
 * Converts the answerQuestion result of the answer-questions mutation, which carries three
 * optional parts: the next data container, a partner bid and a list of errors. Each part goes to
 * its own adapter through obj(true), which buffers the nested object so that adapter can rewind
 * over it, and through nullable(). The errors part also goes through list(). toJson writes the
 * three names in the fixed order of RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.graphql.AnswerQuestionsMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PartnerBidResultAdapter : Adapter<AnswerQuestionsMutation.AnswerQuestion> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AnswerQuestionsMutation.AnswerQuestion {
    var nextAvailableDataContainer: AnswerQuestionsMutation.NextAvailableDataContainer? = null
    var partnerBid: AnswerQuestionsMutation.PartnerBid2? = null
    var errors: List<AnswerQuestionsMutation.ErrorItem>? = null
    // Keys can arrive in any order because each is matched by name. For example, {"errors": [],
    // "partnerBid": null} hits branch 2 and then branch 1, and leaves nextAvailableDataContainer
    // null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> nextAvailableDataContainer = NodeWithTypenameAdapter.obj(
            true).nullable().fromJson(reader, customScalarAdapters)
        1 -> partnerBid = ResultWithTypenameAdapter.obj(
            true).nullable().fromJson(reader, customScalarAdapters)
        // nullable() sits outside list(), so the whole errors array may be null while each element
        // is read as a non-null object.
        2 -> errors = TaskNodeAdapter.obj(
            true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AnswerQuestionsMutation.AnswerQuestion(
        nextAvailableDataContainer = nextAvailableDataContainer,
        partnerBid = partnerBid,
        errors = errors
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AnswerQuestionsMutation.AnswerQuestion
  ) {
    writer.name("nextAvailableDataContainer")
    NodeWithTypenameAdapter.obj(
        true).nullable().toJson(writer, customScalarAdapters, value.nextAvailableDataContainer)
    writer.name("partnerBid")
    ResultWithTypenameAdapter.obj(
        true).nullable().toJson(writer, customScalarAdapters, value.partnerBid)
    writer.name("errors")
    TaskNodeAdapter.obj(
        true).list().nullable().toJson(writer, customScalarAdapters, value.errors)
  }

  private val RESPONSE_NAMES = listOf<String>(
    "nextAvailableDataContainer",
    "partnerBid",
    "errors"
  )
}
