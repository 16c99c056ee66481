/*
 * Checks caller ID by starting CallerIdService with incoming-call intents against a fresh Backend.
 * Each ring builds a new service and starts it once, and the test then reads the app's
 * notifications through Robolectric's NotificationManager shadow. An unknown number must post
 * nothing, and a known one a single notification titled with the stored name.
 */
package persian.number.android

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.telephony.TelephonyManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import persian.number.android.callerId.CallerIdService

@RunWith(RobolectricTestRunner::class)
class CallerIdTest {

    private fun ring(number: String) {
        val intent = Intent().putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number)
        Robolectric.buildService(CallerIdService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun aKnownIncomingNumberShowsItsNameAndAnUnknownOneNothing() = Backend().use {
        // Starting the app first lets ActivitySplash log in before the service makes its lookups.
        startApp()
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        ring("09990001122")
        // A missing notification cannot be waited for, so settle gives the unknown lookup time to
        // finish before the count is checked.
        settle()
        assertEquals(0, notifications.allNotifications.size)

        // The number carries the country code and spaces, and the test expects it still to resolve
        // to the stored person.
        ring("+98 912 123 4567")
        waitUntil { notifications.allNotifications.isNotEmpty() }
        // single() also fails if more than one notification was posted.
        assertEquals("علی رضایی", notifications.allNotifications.single().extras.getString(Notification.EXTRA_TITLE))
    }
}
