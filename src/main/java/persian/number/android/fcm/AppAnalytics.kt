/*
 * Analytics stand-in: no analytics service is part of this build, so the signed-in user id is
 * written to the log.
 */
package persian.number.android.fcm

import android.content.Context
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppAnalytics @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    fun setUserId(id: Int) {
        Log.d("AppAnalytics", "user ${context.packageName}/$id")
    }
}
