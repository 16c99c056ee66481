/*
 * Drives the search screen with a fresh backend per test. search picks the search type, types the
 * text and presses search, and results reads the names the results list would show. The tests
 * cover stored matches, refused entries, running out of searches, paging by scrolling, a shared
 * number and the suggestion sheet. Several checks use the backend's search_logs to count how many
 * requests actually reached it.
 */
package persian.number.android

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import persian.number.android.ui.main.MainActivity
import persian.number.android.ui.subscription.SubscriptionActivity

@RunWith(RobolectricTestRunner::class)
class SearchTest : WithBackend() {
    private fun MainActivity.search(text: String, typeId: Int = R.id.typePhone) {
        // The search screen's views appear only after startup, so the first call waits for the
        // button.
        waitUntil { findViewById<View>(R.id.searchButton) != null }
        findViewById<View>(typeId).performClick()
        findViewById<EditText>(R.id.searchInput).setText(text)
        findViewById<View>(R.id.searchButton).performClick()
    }

    /** The names that the results list shows, each bound as the list binds it; a loading row has none. */
    private fun MainActivity.results(): List<String> {
        val list = findViewById<RecyclerView>(R.id.resultsRecyclerView)
        waitUntil { list.visibility == View.VISIBLE && list.childCount > 0 }
        val adapter = list.adapter!!
        // Each position is bound into a new holder instead of reading visible children, so rows
        // scrolled off screen count too; mapNotNull drops rows without nameText.
        return (0 until adapter.itemCount).mapNotNull { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView?>(R.id.nameText)?.text?.toString()
        }
    }

    @Test
    fun numberAndNameSearchesShowTheStoredMatchesOrTheEmptyText() {
        val main = startApp()
        main.search("0912 123 4567")
        assertEquals(listOf("علی رضایی"), main.results())

        main.search("احمدی", R.id.typeName)
        // The list may still show the earlier number's result, so the wait is keyed on the count
        // changing to two.
        waitUntil { main.results().size == 2 }
        assertEquals(listOf("مریم احمدی", "رضا احمدی"), main.results())

        main.search("ناشناس", R.id.typeName)
        val empty = main.findViewById<TextView>(R.id.emptyStateText)
        waitUntil { empty.isShown }
        assertEquals("نتیجه‌ای یافت نشد", empty.text.toString())
    }

    @Test
    fun emptyAndShortEntriesAreRefusedWithoutARequest() {
        val main = startApp()
        main.search("  ")
        val empty = main.findViewById<TextView>(R.id.emptyStateText)
        waitUntil { empty.visibility == View.VISIBLE }
        assertEquals("لطفاً یک مقدار جستجو وارد کنید", empty.text.toString())
        main.search("12")
        waitUntil { empty.text.startsWith("حداقل") }
        // Neither the blank nor the two-character entry made a request.
        assertEquals(0, backend.state("search_logs").size())
        main.search("ناشناس", R.id.typeName)
        waitUntil { empty.text.startsWith("نتیجه") }
        assertEquals("نتیجه‌ای یافت نشد", empty.text.toString())
    }

    @Test
    fun runningOutOfSearchesOpensSubscription() {
        val main = startApp()
        // Five searches with results are allowed; their dialogs are dismissed so the sixth
        // search's effect is seen, which opens SubscriptionActivity.
        repeat(5) {
            main.search("09121234567")
            main.results()
            ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        }
        main.search("09121234567")
        follow(main, SubscriptionActivity::class.java)
    }

    @Test
    fun scrollingLoadsTheNextPageButNotIntoANewerSearch() {
        backend.addPeople(25)
        val main = startApp()
        val list = main.findViewById<RecyclerView>(R.id.resultsRecyclerView)
        main.search("نمونه", R.id.typeName)
        // With 25 matching people, the first page shows 20, and scrolling inside the wait
        // condition keeps asking until all 25 are there.
        assertEquals(20, main.results().size)
        waitUntil { list.scrollBy(0, 1_000); main.results().size == 25 }

        main.search("نمونه", R.id.typeName)
        waitUntil { main.results().size == 20 }
        list.scrollToPosition(0)
        backend.holdLaterPages()
        // Four logged searches are the first search's two pages, the repeat's first page and its
        // held second page.
        waitUntil { list.scrollBy(0, 1_000); backend.state("search_logs").size() == 4 }
        main.search("احمدی", R.id.typeName)
        waitUntil { main.results().size == 2 }
        // The held page is answered only after the newer search has shown its two names; the final
        // check confirms it was not added to them.
        backend.release()
        waitUntil { list.adapter!!.itemCount != 3 }
        assertEquals(listOf("مریم احمدی", "رضا احمدی"), main.results())
    }

    @Test
    fun aSharedNumberFillsTheSearch() {
        val main = startApp(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "+98 935 111 2233"))
        assertEquals(listOf("مریم احمدی"), main.results())
        // The shared text is put in the search field as 989351112233, with the plus sign and
        // spaces gone.
        assertEquals("989351112233", main.findViewById<EditText>(R.id.searchInput).text.toString())
    }

    @Test
    fun theSuggestionSheetStoresTheSuggestion() {
        val main = startApp()
        waitUntil { main.findViewById<View>(R.id.suggestNumberFab) != null }
        main.findViewById<View>(R.id.suggestNumberFab).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.phoneInput).setText("0912-000-1111")
        sheet.findViewById<EditText>(R.id.fullNameInput).setText("سارا کریمی")
        sheet.findViewById<View>(R.id.submitSuggestionButton).performClick()
        val stored = waitFor { backend.state("suggestions").firstOrNull()?.asJsonObject }
        // The phone number is stored with its dashes removed.
        assertEquals("09120001111", stored["phone_number"].asString)
        assertEquals("سارا کریمی", stored["name"].asString)
    }
}
