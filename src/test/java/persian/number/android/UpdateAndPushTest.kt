package persian.number.android

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import persian.number.android.fcm.AppFirebaseMessagingService

@RunWith(RobolectricTestRunner::class)
class UpdateAndPushTest : WithBackend() {
    private val app: Context get() = RuntimeEnvironment.getApplication()

    private fun dialogShows(text: String) =
        ShadowDialog.getShownDialogs().any { d -> d.isShowing && texts(d.window!!.decorView).any { text in it } }

    @Test
    fun aNewerVersionPromptsAndTheSameVersionDoesNot() {
        startApp()
        settle()
        assertFalse(dialogShows("نسخه جدید"))

        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.7.6-web"
        startApp()
        waitUntil { dialogShows("نسخه جدید 1.7.7-web") }
    }

    @Test
    fun theStartSendsHeartbeatAndInstallAndShowsThePopupOnce() {
        startApp()
        waitUntil { dialogShows("به برنامه خوش آمدید") && backend.state("popup_acks").size() == 1 }
        assertEquals(1, backend.state("heartbeats").size())
        assertEquals(1, backend.state("installs").size())

        ShadowDialog.reset()
        startApp()
        waitUntil { backend.state("heartbeats").size() == 2 }
        settle()
        assertFalse(dialogShows("به برنامه خوش آمدید"))
    }

    @Test
    fun aNewTokenIsRegisteredOnceAndAMessagePostsANotification() {
        startApp()
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        service.onNewToken("token-1")
        waitUntil { backend.state("fcm_tokens").size() == 1 }
        settle()
        service.onNewToken("token-1")
        settle()
        assertEquals(1, backend.state("fcm_tokens").size())

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "تخفیف")
            putString("body", "پلن ماهانه ارزان شد")
        }))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("پلن ماهانه ارزان شد", posted.extras.getString(Notification.EXTRA_TEXT))
    }
}
