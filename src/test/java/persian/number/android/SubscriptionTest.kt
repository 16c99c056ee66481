/*
 * Goes from app start to SubscriptionActivity through the profile's buy button, then checks the
 * plan list, the payment redirect, what happens on return, and discount codes against the backend
 * from WithBackend. openPlans returns only once both plan rows are bound. payMonthly taps the
 * second row and returns the data URI of the activity it starts, which the tests treat as the
 * payment page. Pausing and resuming the controller simulates coming back from that page, which
 * makes the app verify the purchase.
 */
package persian.number.android

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import persian.number.android.ui.main.MainActivity
import persian.number.android.ui.subscription.SubscriptionActivity

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest : WithBackend() {
    /** From the app's start to the plans, through the profile's buy button. */
    private fun openPlans(): ActivityController<SubscriptionActivity> {
        val main = startApp()
        main.openTab(R.id.nav_profile)
        waitFor { main.findViewById<View>(R.id.buyPackageButton) }.performClick()
        // The click is only seen as a started intent, so the subscription screen is built by hand
        // from that intent.
        val intent = waitFor { shadowOf(main).nextStartedActivity }
        val controller = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup()
        val plans = controller.get().findViewById<RecyclerView>(R.id.plansRecyclerView)
        // Two rows, the free plan and the monthly plan, as the first test's text check confirms.
        waitUntil { plans.childCount == 2 }
        return controller
    }

    /** Taps the monthly plan and returns the payment page that the app opens. */
    private fun SubscriptionActivity.payMonthly(): String {
        // Row 1 is the monthly plan; row 0 is the free one.
        findViewById<RecyclerView>(R.id.plansRecyclerView).getChildAt(1)
            .findViewById<View>(R.id.purchaseButton).performClick()
        return waitFor { shadowOf(this).nextStartedActivity }.dataString!!
    }

    private fun SubscriptionActivity.applyDiscount(code: String): String {
        val status = findViewById<TextView>(R.id.discountStatusText)
        findViewById<EditText>(R.id.discountCodeInput).setText(code)
        findViewById<View>(R.id.discountApplyButton).performClick()
        // Waits out the in-progress status text so the returned string is the final result.
        waitUntil { !status.text.startsWith("در حال") }
        return status.text.toString()
    }

    @Test
    fun plansShowAnUnpaidReturnFailsAndDiscountsPreview() {
        val controller = openPlans()
        val screen = controller.get()
        val plans = texts(screen.findViewById(R.id.plansRecyclerView))
        assertTrue(plans.containsAll(listOf("پلن رایگان", "تا 3 جستجو", "رایگان", "پلن ماهانه", "برای 30 روز")))

        val page = screen.payMonthly()
        // The payment page sits under the backend root with "api/" removed, at pay/A followed by
        // an id.
        assertTrue(page.startsWith(backend.url.removeSuffix("api/") + "pay/A"))
        // Returning without paying must also leave the first purchase recorded with
        // verification_status "failed".
        assertEquals("تایید پرداخت ناموفق بود", toastAfter { controller.pause().resume() })
        assertEquals("failed", backend.state("purchases")[0].asJsonObject["verification_status"].asString)

        // Worked numbers: a final price of 40,000 with 10,000 off means a 50,000 base, so OFF20
        // takes 20 percent.
        assertEquals("✅ تخفیف اعمال شد — قیمت نهایی: 40,000 تومان (تخفیف: 10,000 تومان)", screen.applyDiscount("OFF20"))
        assertEquals("❌ کد تخفیف معتبر نیست", screen.applyDiscount("NOPE"))
    }

    @Test
    fun aPaymentThatTestCodeMarksPaidMakesTheSubscriptionActive() {
        val controller = openPlans()
        val page = controller.get().payMonthly()
        // The last path segment of the payment page is the id that markPaid marks as paid.
        backend.markPaid(page.substringAfterLast("/"))
        controller.pause().resume()

        // After a verified payment the subscription screen is expected to move on to MainActivity.
        val main = follow(controller.get(), MainActivity::class.java)
        main.openTab(R.id.nav_profile)
        val name = waitFor { main.findViewById<TextView>(R.id.subscriptionNameText) }
        waitUntil { name.text.toString() == "پلن ماهانه" }
        assertEquals("✅ فعال", main.findViewById<TextView>(R.id.subscriptionStatusText).text.toString())
    }
}
