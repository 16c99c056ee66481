package persian.number.android

import android.app.Activity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import persian.number.android.ui.main.MainActivity

/**
 * Starts the app in its host against a running backend (README): Robolectric launches
 * ActivitySplash, and each screen that the app reaches is printed with its texts.
 * Left out of the test run; started by name with -Dtest=AppRunner.
 */
@RunWith(RobolectricTestRunner::class)
class AppRunner {
    private fun print(name: String, activity: Activity) {
        settle()
        println("== $name ==")
        screenTexts(activity).forEach { println("  $it") }
        ShadowDialog.getShownDialogs().forEach { d -> println("  [dialog] " + texts(d.window!!.decorView).joinToString(" | ")) }
        ShadowDialog.reset()
    }

    @Test
    fun run() {
        System.setProperty("app.backend.url", System.getProperty("app.backend.url", "http://127.0.0.1:8080/api/"))
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        print("ActivitySplash", splash)
        val main = follow(splash, MainActivity::class.java)
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        for (i in 0 until nav.menu.size()) {
            nav.selectedItemId = nav.menu.getItem(i).itemId
            print("MainActivity: ${nav.menu.getItem(i).title}", main)
        }
    }
}
