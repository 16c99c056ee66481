/*
 * Drives the app from its splash through login against a local Backend under Robolectric. It
 * checks that the main screen has three bottom tabs, that it lands on SearchFragment, and that a
 * dialog containing "هدیه" appears only on the first start. The second start must reuse the stored
 * user. The other test points the app at a port with no listener, expects the splash error, then
 * starts a Backend on that same port and taps the error to retry into MainActivity.
 */
package persian.number.android

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import persian.number.android.ui.main.MainActivity
import persian.number.android.ui.search.SearchFragment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Nullable because backendDownShowsErrorAndTapRetries creates it only after the failure has
     * been observed; stop closes whichever instance the test made.
     */
    private var backend: Backend? = null

    @After
    fun stop() {
        backend?.close()
    }

    /**
     * Scans every dialog Robolectric has recorded as shown, so earlier starts' dialogs still count
     * until ShadowDialog.reset is called.
     */
    private fun welcomed() = ShadowDialog.getShownDialogs().any { d -> texts(d.window!!.decorView).any { "هدیه" in it } }

    @Test
    fun loginOpensMainWithThreeTabsAndSecondStartKeepsTheUser() {
        backend = Backend()
        val main = startApp()
        assertEquals(3, main.findViewById<BottomNavigationView>(R.id.bottom_nav).menu.size())
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) is SearchFragment }
        assertTrue(welcomed())

        // Without this reset the first start's dialog would still be found and the final negative
        // check would fail.
        ShadowDialog.reset()
        startApp()
        // Counts of one show the second start registered no new user and issued no new token.
        assertEquals(1, backend!!.state("users").size())
        assertEquals(1, backend!!.state("tokens").size())
        assertTrue(!welcomed())
    }

    @Test
    fun backendDownShowsErrorAndTapRetries() {
        // Binding port 0 and closing the socket at once gives a port nothing listens on, so the
        // first login attempt cannot connect.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("app.backend.url", "http://127.0.0.1:$port/api/")
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        val error = splash.findViewById<TextView>(R.id.errorText)
        waitUntil { error.visibility == View.VISIBLE }
        assertTrue(error.text.startsWith("خطا در ورود"))

        // Reusing the same port lets the retry reach this backend through the URL already set in
        // the system property.
        backend = Backend(port)
        error.performClick()
        // The tap is expected to open a fresh splash, which must then go on to MainActivity.
        val again = follow(splash, ActivitySplash::class.java)
        follow(again, MainActivity::class.java)
    }
}
