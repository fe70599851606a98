package com.atm.atm.features.data_vault.viewmodels

import app.survey.Question2
import app.vault.items.AlteFenQuestionContentModel

/** The data vault's rows of one question: a group gives one row for each of its questions. */
fun Question2.toAlteFenList(questionContainerId: String, categoryId: String?): List<AlteFenQuestionContentModel> =
    if (this is Question2.InputGroup) {
        questions.filterNotNull().flatMap { it.toAlteFenList(questionContainerId, categoryId) }
    } else {
        listOf(AlteFenQuestionContentModel(questionContainerId, this, categoryId))
    }
