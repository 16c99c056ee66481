/*
 * Checks the content tab's three pages against the backend's items. openContent picks the
 * bottom-nav tab and waits for its TabLayout, and pageTexts waits for list rows and returns their
 * texts in order. Selecting another tab is followed by a wait on its first text, and a second test
 * shows that a failed request leaves the list empty and shows a toast.
 */
package persian.number.android

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import persian.number.android.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class ContentTest {

    private fun MainActivity.openContent(): TabLayout {
        openTab(R.id.nav_content)
        // waitFor is needed because the tab's views are not there at once after the tab is chosen.
        return waitFor { findViewById<TabLayout>(R.id.tabLayout) }
    }

    private fun MainActivity.pageTexts(): List<String> {
        val list = findViewById<RecyclerView>(R.id.contentRecyclerView)
        waitUntil { list.childCount > 0 }
        return texts(list)
    }

    @Test
    fun faqRulesAndAboutShowTheBackendsItems() = Backend().use {
        val main = startApp()
        val tabs = main.openContent()
        assertEquals(listOf("چطور جستجو کنم؟", "شماره یا نام را وارد کنید."), main.pageTexts())
        tabs.getTabAt(1)!!.select()
        // The list still shows the earlier page's rows until the new response arrives, so the wait
        // is keyed on the first text changing.
        waitUntil { main.pageTexts().first() == "حریم خصوصی" }
        assertEquals(listOf("حریم خصوصی", "از اطلاعات برای آزار دیگران استفاده نکنید."), main.pageTexts())
        tabs.getTabAt(2)!!.select()
        waitUntil { main.pageTexts().first() == "درباره ما" }
        assertEquals(listOf("درباره ما", "جستجوی شماره‌های ایرانی."), main.pageTexts())
    }

    @Test
    fun withTheBackendDownThePageShowsTheError() {
        // use closes the backend as soon as startApp returns, so the content request made
        // afterwards cannot connect.
        val main = Backend().use { startApp() }
        assertTrue(toastAfter { main.openContent() }.contains("Failed to connect"))
        // The failure adds no rows.
        assertEquals(0, main.findViewById<RecyclerView>(R.id.contentRecyclerView).adapter!!.itemCount)
    }
}
