/*
 * Factory methods that each derive one app-wide dependency from the Application, holding no state.
 * provideApplication casts, so it throws ClassCastException unless the Application is an
 * ATMApplication. provideLocalStore builds a new AnalyticsTracker on every call.
 */
package app.di2

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.atm.atm.application.ATMApplication
import com.atm.atm.shared.data.db.ATMDatabase

class AppModule2 {

    fun provideLocalStore(app: Application) : AnalyticsTracker {
        return AnalyticsTracker(app)
    }

    fun provideAppContext(app: Application): Context {
        return app.applicationContext
    }

    fun provideDatabase(
        app: Application
    ): ATMDatabase {
        return ATMDatabase.getDatabase(app.applicationContext)
    }

    fun provideApplication(app: Application): ATMApplication {
        return app as ATMApplication
    }

    fun provideResources(app: Application): Resources {
        return app.resources
    }
}
