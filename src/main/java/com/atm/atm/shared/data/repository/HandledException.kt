/*
 * Wraps a list of exceptions in one throwable and sets no message of its own.
 */
package com.atm.atm.shared.data.repository

class HandledException(val errors: List<Exception>) : Exception()
