/*
 * Caller ID: started with an incoming number (TelephonyManager.EXTRA_INCOMING_NUMBER), it asks the
 * backend's match-phone-numbers call for the name behind it, while a token is saved, and shows that
 * name in a notification. An unknown number, or no token, shows nothing.
 */
package persian.number.android.callerId

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.telephony.TelephonyManager
import androidx.core.app.NotificationCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import persian.number.android.R
import persian.number.android.data.remote.ApiService
import persian.number.android.data.remote.MatchPhoneNumbersRequest
import persian.number.android.data.repository.DataStoreManager

/**
 * Hilt_CallerIdService injects this service in onCreate, so apiService and dataStoreManager are
 * set before any onStartCommand.
 */
@AndroidEntryPoint
class CallerIdService : Hilt_CallerIdService() {

    @Inject lateinit var apiService: ApiService
    @Inject lateinit var dataStoreManager: DataStoreManager

    /**
     * SupervisorJob keeps one failed lookup from cancelling the scope for later starts. Main runs
     * showName and stopSelf on the main thread, and only the network call moves to IO.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Binding is refused; the service runs only through start requests.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The number is null when the intent is null or lacks the extra. In that case the
        // coroutine only calls stopSelf.
        val number = intent?.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
        scope.launch {
            // The check short-circuits, so a null or blank number never reads the token. A null
            // token skips the lookup entirely.
            if (!number.isNullOrBlank() && dataStoreManager.getTokenAsync() != null) {
                val name = withContext(Dispatchers.IO) {
                    // Any failure of the request becomes a null name, so the service shows no
                    // notification instead of crashing.
                    runCatching {
                        // Only the one number is sent, and the first match with a non-blank
                        // app_name wins. For example, matches with app_name null, "" and "B" give
                        // "B".
                        apiService.matchPhoneNumbers(MatchPhoneNumbersRequest(listOf(number)))
                            .matches.firstOrNull { !it.app_name.isNullOrBlank() }?.app_name
                    }.getOrNull()
                }
                if (name != null) showName(number, name)
            }
            // stopSelf(startId) stops the service only if no newer start has arrived. An older
            // lookup that finishes late leaves a newer one running.
            stopSelf(startId)
        }
        // If the process is killed, the system does not restart the service to redeliver the call.
        return START_NOT_STICKY
    }

    private fun showName(number: String, name: String) {
        val manager = getSystemService(NotificationManager::class.java)
        // Channels exist from Android O. Creating the same channel id again does not add a second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "شناسایی تماس", NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_logo)
            .setContentTitle(name)
            .setContentText(number)
            .setAutoCancel(true)
            .build()
        // The id comes from the number's hash, so a repeat call from one number replaces its
        // notification. Numbers whose hashes collide replace each other too.
        manager.notify(number.hashCode(), notification)
    }

    override fun onDestroy() {
        // Cancelling the scope drops lookups still in flight, so no notification or stopSelf
        // follows destruction.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val CHANNEL_ID = "caller_id"
    }
}
