/*
 * Checks the update prompt, start-up reporting and push handling against WithBackend's backend.
 * The prompt appears for 1.7.7-web once the installed versionName is set to 1.7.6-web through the
 * shadow package manager. downloadFromThePrompt taps download, expects the APK link as an intent
 * and a dismissed prompt. After forceUpdate the same tap also finishes MainActivity. The other
 * tests count backend records for heartbeats, installs, popup acknowledgements and FCM tokens
 * across starts.
 */
package persian.number.android

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import persian.number.android.fcm.AppFirebaseMessagingService
import persian.number.android.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class UpdateAndPushTest : WithBackend() {
    /**
     * A getter, so every use reads the current Robolectric application.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Unlike StartTest's welcomed, this also requires isShowing, so dismissed dialogs do not
     * count.
     */
    private fun dialogShows(text: String) =
        ShadowDialog.getShownDialogs().any { d -> d.isShowing && texts(d.window!!.decorView).any { text in it } }

    /** Starts the app and taps "دانلود" on its update prompt, which offers "بعداً" unless [forced]. */
    private fun downloadFromThePrompt(forced: Boolean): MainActivity {
        // Clears dialogs from earlier starts in the same test so getLatestDialog finds this
        // start's prompt.
        ShadowDialog.reset()
        val main = startApp()
        waitUntil { dialogShows("نسخه جدید 1.7.7-web") }
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        // The negative "بعداً" button must be visible only when the update is not forced.
        assertEquals(!forced, prompt.getButton(DialogInterface.BUTTON_NEGATIVE).isShown)
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("https://example.org/app-1.7.7.apk", waitFor { shadowOf(main).nextStartedActivity }.dataString)
        assertFalse(prompt.isShowing)
        return main
    }

    @Test
    fun aNewerVersionPromptsAForcedOneEndsTheAppAndTheSameVersionDoesNot() {
        startApp()
        // Lets start-up work finish before asserting that no prompt appeared at the default
        // version.
        settle()
        assertFalse(dialogShows("نسخه جدید"))

        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.7.6-web"
        assertFalse(downloadFromThePrompt(forced = false).isFinishing)

        // Backend state changes here carry into the next start inside downloadFromThePrompt.
        backend.forceUpdate()
        assertTrue(downloadFromThePrompt(forced = true).isFinishing)
    }

    @Test
    fun theStartSendsHeartbeatAndInstallAndShowsThePopupOnce() {
        startApp()
        // The first start must both show the popup and acknowledge it exactly once.
        waitUntil { dialogShows("به برنامه خوش آمدید") && backend.state("popup_acks").size() == 1 }
        assertEquals(1, backend.state("heartbeats").size())
        assertEquals(1, backend.state("installs").size())

        ShadowDialog.reset()
        startApp()
        // A second heartbeat shows start-up reporting ran again; the popup, already acknowledged,
        // must not return.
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
        // Sending the same token again must leave the count at one.
        service.onNewToken("token-1")
        settle()
        assertEquals(1, backend.state("fcm_tokens").size())

        // A message built only from title and body data; the posted notification's text must be
        // the body.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "تخفیف")
            putString("body", "پلن ماهانه ارزان شد")
        }))
        // single() fails unless exactly one notification was posted.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("پلن ماهانه ارزان شد", posted.extras.getString(Notification.EXTRA_TEXT))
    }
}
