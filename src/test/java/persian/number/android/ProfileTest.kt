/*
 * Drives the profile tab with a fresh backend per test from WithBackend. Each test starts the app,
 * opens the profile and waits for the user's name, then clicks rows, sheets and dialogs. It
 * asserts on the texts shown, on toasts caught with toastAfter, on started intents and on the
 * backend's stored lists. Sheets and dialogs are reached through ShadowDialog's latest dialog, so
 * each helper reads the dialog straight after the click that shows it.
 */
package persian.number.android

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import persian.number.android.ui.main.MainActivity
import persian.number.android.ui.subscription.SubscriptionActivity

@RunWith(RobolectricTestRunner::class)
class ProfileTest : WithBackend() {
    private fun MainActivity.openProfile(): MainActivity {
        openTab(R.id.nav_profile)
        // A non-empty name marks the profile as loaded; the safe calls cover the view not being
        // inflated yet.
        waitUntil { findViewById<TextView>(R.id.userFullNameText)?.text?.isNotEmpty() == true }
        return this
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MainActivity.editName(first: String) {
        findViewById<View>(R.id.editProfileButton).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.firstNameInput).setText(first)
        sheet.findViewById<View>(R.id.saveProfileButton).performClick()
    }

    private fun MainActivity.sheetTexts(row: Int): List<String> {
        findViewById<View>(row).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // A GONE progress bar marks the list as loaded. Dismissing the sheet afterwards means the
        // next call works with the sheet its own click opens.
        waitUntil { sheet.findViewById<View>(R.id.listProgressBar).visibility == View.GONE }
        return texts(sheet.window!!.decorView).also { sheet.dismiss() }
    }

    /**
     * Depth-first search returning the first EditText under view, for a dialog whose input is
     * found only by type.
     */
    private fun editText(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editText(group.getChildAt(it)) } }

    @Test
    fun theProfileShowsTheUserAndTheFreePlansDaysAndSearches() {
        val main = startApp().openProfile()
        assertEquals("کاربر", main.text(R.id.userFullNameText))
        assertEquals("بدون اشتراک", main.text(R.id.subscriptionNameText))
        main.findViewById<View>(R.id.buyPackageButton).performClick()
        val subscription = follow(main, SubscriptionActivity::class.java)
        val plans = subscription.findViewById<RecyclerView>(R.id.plansRecyclerView)
        // Waits until both plans are shown, then buys the first.
        waitUntil { plans.childCount == 2 }
        plans.getChildAt(0).findViewById<View>(R.id.purchaseButton).performClick()

        // The purchase returns to a new MainActivity, whose profile is opened again.
        val again = follow(subscription, MainActivity::class.java).openProfile()
        waitUntil { again.text(R.id.subscriptionNameText) == "پلن رایگان" }
        // The pattern accepts either 6 or 7 remaining days.
        assertTrue(again.text(R.id.remainingText).matches(Regex("زمان باقی‌مانده: [67] روز")))
        assertEquals("3", again.text(R.id.statCreditValue))
    }

    @Test
    fun aNewNameIsSavedAndAnEmptyOneIsRefused() {
        val main = startApp().openProfile()
        main.editName("سارا")
        waitUntil { main.text(R.id.userFullNameText) == "سارا" }
        // A blank name of one space is refused with a toast, and the name saved before stays.
        assertEquals("نام الزامی است", toastAfter { main.editName(" ") })
        assertEquals("سارا", main.text(R.id.userFullNameText))
    }

    @Test
    fun logoutClearsTheTokenAndStartsTheSplash() {
        val main = startApp().openProfile()
        main.findViewById<View>(R.id.logoutButton).performClick()
        val splash = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(ActivitySplash::class.java.name, splash.component?.className)
        // After logout the backend holds no tokens.
        assertEquals(0, backend.state("tokens").size())
    }

    @Test
    fun recentSearchesAndPurchasesLoad() {
        val main = startApp()
        waitFor { main.findViewById<EditText>(R.id.searchInput) }.setText("09121234567")
        main.findViewById<View>(R.id.searchButton).performClick()
        // The backend must have logged the search before the profile opens, or the recent-searches
        // sheet could load without it.
        waitUntil { backend.state("search_logs").size() == 1 }
        main.openProfile()
        assertTrue(main.sheetTexts(R.id.rowRecentSearches).contains("شماره: 09121234567"))
        // Nothing has been bought, so the purchases sheet shows its empty text.
        assertTrue(main.sheetTexts(R.id.rowPurchases).contains("خریدی برای نمایش وجود ندارد"))
    }

    @Test
    fun theDailyBonusIsGivenOnceADay() {
        val main = startApp().openProfile()
        val row = main.findViewById<View>(R.id.rowDailyBonus)
        assertEquals("2 جستجو اضافه شد", toastAfter { row.performClick() })
        // A second claim on the same day is refused.
        assertEquals("جایزه روزانه امروز دریافت شده است", toastAfter { row.performClick() })
    }

    @Test
    fun aFriendsReferralCodeCreditsAndAnUnknownOneIsRefused() {
        // A second user is logged in directly over HTTP with its own android_id, so a real
        // referral code exists in the backend's users list.
        val friend = URL(backend.url + "v1/auth/login").openConnection() as HttpURLConnection
        friend.requestMethod = "POST"
        friend.doOutput = true
        friend.setRequestProperty("Content-Type", "application/json")
        friend.outputStream.use { it.write("""{"android_id":"friend"}""".toByteArray()) }
        assertEquals(200, friend.responseCode)
        val code = backend.state("users").map { it.asJsonObject }
            .first { it["android_id"].asString == "friend" }["referral_code"].asString

        val main = startApp().openProfile()
        fun redeem(text: String) = toastAfter {
            main.findViewById<View>(R.id.redeemReferralButton).performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            editText(dialog.window!!.decorView)!!.setText(text)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        // An unknown code is refused first; after the friend's code is accepted, the redeem button
        // becomes disabled.
        assertEquals("کد معرف نامعتبر است", redeem("ZZZ999"))
        assertEquals("کد معرف ثبت شد", redeem(code))
        waitUntil { !main.findViewById<View>(R.id.redeemReferralButton).isEnabled }
    }

    @Test
    fun aGoodRatingOpensTheStoreReviewAndALowOneReachesSupport() {
        val main = startApp().openProfile()
        fun rate(position: Int) = toastAfter {
            // position is the index in the rating dialog's list; index 0 gives the review bonus
            // and opens a myket link, and index 4 files a support ticket with the subject "بازخورد
            // 1 ستاره".
            main.findViewById<View>(R.id.rowMyketReview).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, position, 0)
        }
        assertEquals("جایزه نظر ثبت شد", rate(0))
        assertEquals("myket", shadowOf(main).nextStartedActivity.data?.scheme)
        assertEquals("بازخورد شما به پشتیبانی رسید", rate(4))
        assertEquals("بازخورد 1 ستاره", backend.state("tickets")[0].asJsonObject["subject"].asString)
    }

    @Test
    fun sharingSendsTheLinkWithTheReferralCode() {
        val main = startApp().openProfile()
        // The share row is used only after the referral card shows, by which point the referral
        // code has loaded.
        waitUntil { main.findViewById<View>(R.id.referralCard).visibility == View.VISIBLE }
        main.findViewById<View>(R.id.rowShareApp).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The app's user is the only one in this test's backend, so users[0] holds its code.
        val code = backend.state("users")[0].asJsonObject["referral_code"].asString
        // The chooser wraps the share intent in EXTRA_INTENT, whose text must contain the referral
        // link path.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/r/$code"))
    }
}
