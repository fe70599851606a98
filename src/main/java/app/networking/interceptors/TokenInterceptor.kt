/*
 * Adds an Authorization header holding the token of the first stored row from placementDao, read
 * inside a database transaction on the calling thread. More than one row is reported to
 * Crashlytics, but the first row's token is still used.
 */
package app.networking.interceptors

import android.text.TextUtils
import com.atm.atm.application.ATMApplication
import com.atm.atm.shared.data.db.ATMDatabase
import com.atm.atm.shared.data.networking.interceptors.TokenInterceptorUserDBException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TokenInterceptor(private val application: ATMApplication) : Interceptor {
    companion object

    private fun addAuthorizationHeader(
        db: ATMDatabase,
        requestBuilder: Request.Builder
    ) {
        val placements = db.placementDao.getAllUsers()
        // E.g. rows with IDs 4 and 7 report "4,7".
        if (placements.size > 1) {
            val userIds = placements.map { user -> user.id }
            val concatenatedIds = TextUtils.join(",", userIds)
            FirebaseCrashlytics.getInstance()
                .recordException(TokenInterceptorUserDBException(concatenatedIds))
        }
        // No rows or a null token means no header; the token is sent without any prefix.
        placements.firstOrNull()?.token?.let { token ->
            requestBuilder.addHeader("Authorization", token)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        val db = ATMDatabase.getDatabase(application)
        db.runInTransaction {
            addAuthorizationHeader(db, requestBuilder)
        }
        return chain.proceed(requestBuilder.build())
    }
}
