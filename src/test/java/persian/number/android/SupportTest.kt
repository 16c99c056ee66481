/*
 * Runs the support ticket flow against a Backend that use closes at the end. The flow reaches
 * SupportActivity from the content tab's support button, shows the empty-list state after a failed
 * load, creates tickets through the new-ticket dialog, and replies inside a ticket. backend.fail
 * controls which requests fail, and resuming the activity reloads the list. create fills whatever
 * dialog is latest, so each call relies on the FAB opening a fresh sheet.
 */
package persian.number.android

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import persian.number.android.ui.support.SupportActivity
import persian.number.android.ui.support.SupportTicketDetailActivity

@RunWith(RobolectricTestRunner::class)
class SupportTest {

    /**
     * Works on ShadowDialog.getLatestDialog, so no other dialog may open between the FAB click and
     * the field input.
     */
    private fun SupportActivity.create(subject: String, message: String) {
        findViewById<View>(R.id.newTicketFab).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.newTicketSubjectInput).setText(subject)
        sheet.findViewById<EditText>(R.id.newTicketMessageInput).setText(message)
        sheet.findViewById<View>(R.id.createTicketButton).performClick()
    }

    @Test
    fun ticketsAreCreatedListedOpenedAndAnswered() = Backend().use { backend ->
        val main = startApp()
        // Arms the failure before SupportActivity opens so its first ticket load fails.
        backend.fail("v1/tickets")
        main.openTab(R.id.nav_content)
        waitFor { main.findViewById<View>(R.id.supportButton) }.performClick()
        val support = follow(main, SupportActivity::class.java)
        val empty = support.findViewById<TextView>(R.id.ticketsEmptyText)
        // Visible empty text that is not the no-tickets message means the load-error message is
        // shown.
        waitUntil { empty.isShown && !empty.text.startsWith("تیکتی") }
        // Lets the failed load finish before the failure setting changes, so the reload below is a
        // separate request.
        settle()
        backend.fail("")
        // Resuming triggers the reload, which must now succeed and show the no-tickets message.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(support)
        waitUntil { empty.text.startsWith("تیکتی") }
        assertEquals("تیکتی ثبت نشده است", empty.text.toString())

        // A blank subject is rejected with a toast, and the next line dismisses that sheet before
        // a real ticket is made.
        assertEquals("موضوع و پیام تیکت را کامل وارد کنید", toastAfter { support.create(" ", "پیام") })
        ShadowDialog.getLatestDialog().dismiss()
        support.create("ورود", "کد نمی‌آید")
        // Waiting for the first ticket on the backend keeps the two creations in order, so
        // numbering reads #1 then #2.
        waitUntil { backend.state("tickets").size() == 1 }
        support.create("پرداخت", "پرداخت ناموفق")
        val list = support.findViewById<RecyclerView>(R.id.ticketsRecyclerView)
        waitUntil { list.childCount == 2 }
        assertEquals(listOf("#1 - ورود", "#2 - پرداخت"), texts(list).filter { it.startsWith("#") })

        // Row 0 is ticket #1, whose first message is the one later shown in the detail list.
        list.getChildAt(0).performClick()
        val detail = follow(support, SupportTicketDetailActivity::class.java)
        val messages = detail.findViewById<RecyclerView>(R.id.messagesRecyclerView)
        waitUntil { messages.childCount == 1 }
        detail.findViewById<EditText>(R.id.replyMessageInput).setText("هنوز نمی‌آید")
        detail.findViewById<View>(R.id.replyButton).performClick()
        waitUntil { messages.childCount == 2 }
        // Each message row gives a sender label and then its text; both messages come from the
        // user.
        assertEquals(listOf("شما", "کد نمی‌آید", "شما", "هنوز نمی‌آید"), texts(messages))
    }
}
