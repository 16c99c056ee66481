package persian.number.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import persian.number.android.ui.main.MainActivity

/** Runs the main looper (and its clock) until the condition holds; the app's network calls run on other threads. */
fun waitUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
        Thread.sleep(20)
    }
}

/** Lets the app's calls in flight finish for a while. */
fun settle(ms: Long = 1_500) {
    val end = System.currentTimeMillis() + ms
    waitUntil(ms + 1_000) { System.currentTimeMillis() > end }
}

fun <T : Any> waitFor(timeoutMs: Long = 15_000, value: () -> T?): T {
    var result: T? = null
    waitUntil(timeoutMs) { value().also { result = it } != null }
    return result!!
}

/** Starts the activity that [from] started, as Android would. */
fun <T : Activity> follow(from: Activity, type: Class<T>): T {
    val intent = waitFor { shadowOf(from).nextStartedActivity }
    assertEquals(type.name, intent.component?.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** The app's start: ActivitySplash logs in and hands on to MainActivity. */
fun startApp(intent: Intent? = null): MainActivity {
    val splash = Robolectric.buildActivity(ActivitySplash::class.java, intent).setup().get()
    return follow(splash, MainActivity::class.java)
}

/** Picks a tab of the bottom navigation, as a tap would. */
fun MainActivity.openTab(itemId: Int) {
    findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = itemId
}

/** The text of the first toast that [action] leads to. */
fun toastAfter(action: () -> Unit): String {
    ShadowToast.reset()
    action()
    waitUntil { ShadowToast.getLatestToast() != null }
    return ShadowToast.getTextOfLatestToast()
}

/** Every text shown under [view], in order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}.filter { it.isNotBlank() && view.visibility == View.VISIBLE }

fun screenTexts(activity: Activity) = texts(activity.window.decorView)
