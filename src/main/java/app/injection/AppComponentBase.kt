package app.injection

import com.atm.atm.application.ATMApplication

/**
 * What the application asks of its object graph.
 */
interface AppComponentBase {
    fun inject(application: ATMApplication)
}
