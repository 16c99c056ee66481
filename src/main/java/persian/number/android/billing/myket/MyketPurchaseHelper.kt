/*
 * Takes users through a payment that the backend starts on a web page, not through an in-app
 * store. launchPurchaseFlow asks the server to start a transaction for a plan. It then reports a
 * free grant at once, opens the returned payment page in a custom tab, or reports an error. The
 * purchase id and authority from that reply stay in volatile fields, so resumeAfterReturn can ask
 * the server for the status when the user comes back and report the outcome through the listener.
 * startIap must run first to store the activity, and stopService cancels every coroutine and drops
 * the activity.
 */
package persian.number.android.billing.myket

import android.net.Uri
import androidx.activity.result.ActivityResultRegistry
import androidx.browser.customtabs.CustomTabsIntent
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import persian.number.android.billing.PaymentExtras
import persian.number.android.data.remote.ApiServiceEntryPoint
import persian.number.android.data.remote.ZarinpalInitiateRequest
import persian.number.android.data.remote.ZarinpalStatusRequest

class MyketPurchaseHelper(
    private val listener: PurchaseListener
) {
    interface PurchaseListener {
        fun onConsumeFinished(purchase: MyketPurchaseInfo)
        fun onErrorInPayment(error: String)
    }

    /**
     * The SupervisorJob stops one failed launch from cancelling the whole scope. The Main
     * dispatcher runs listener callbacks on the main thread, while network calls move to IO.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Held weakly so the helper does not keep a destroyed activity alive. Once it is collected, a
     * purchase reports an error and a resume returns silently.
     */
    private var activityRef: WeakReference<android.app.Activity>? = null

    /**
     * Set only when a payment page is opened, and cleared once a final status arrives. While it is
     * null, resumeAfterReturn does nothing.
     */
    @Volatile private var pendingPurchaseId: Long? = null
    @Volatile private var pendingAuthority: String? = null

    /**
     * Always reports ready with no error message, so the callback cannot signal a failure here.
     */
    fun startIap(activity: android.app.Activity, onReady: (Boolean, String?) -> Unit) {
        activityRef = WeakReference(activity)
        onReady(true, null)
    }

    fun launchPurchaseFlow(sku: String, activityResultRegistry: ActivityResultRegistry) {
        val activity = activityRef?.get()
        if (activity == null) {
            listener.onErrorInPayment("Activity در دسترس نیست")
            return
        }
        val planId = parsePlanIdFromSku(sku)
        if (planId == null) {
            listener.onErrorInPayment("شناسه پلن نامعتبر است")
            return
        }
        // A blank discount code becomes null, so an input of "  " is sent as no code at all.
        val discount = PaymentExtras.pendingDiscountCode?.trim()?.ifBlank { null }
        scope.launch {
            runCatching {
                val resp = withContext(Dispatchers.IO) {
                    ApiServiceEntryPoint.get(activity).initiateZarinpal(
                        ZarinpalInitiateRequest(
                            plan_id = planId,
                            discount_code = discount,
                            provider = "app",
                        )
                    )
                }
                // A free reply skips the payment page and leaves the pending fields untouched. If
                // purchase_id is missing, orderId becomes "0" and the token becomes "free-0".
                if (resp.free == true) {
                    val fakeInfo = MyketPurchaseInfo(
                        orderId = (resp.purchase_id ?: 0L).toString(),
                        purchaseToken = "free-${resp.purchase_id ?: 0L}",
                        signature = "",
                        packageName = activity.packageName,
                        purchaseTime = System.currentTimeMillis(),
                        originalSku = sku,
                        signedData = "{\"mode\":\"free\"}",
                        developerPayload = ""
                    )
                    listener.onConsumeFinished(fakeInfo)
                } else if (resp.ok && !resp.payment_url.isNullOrBlank()) {
                    // Stored before the tab opens, so a later resumeAfterReturn can find this
                    // transaction.
                    pendingPurchaseId = resp.purchase_id
                    pendingAuthority = resp.authority
                    val ci = CustomTabsIntent.Builder().setShowTitle(true).build()
                    ci.launchUrl(activity, Uri.parse(resp.payment_url))
                } else {
                    // The server's own message takes priority over the fallback text.
                    listener.onErrorInPayment(resp.message ?: "ایجاد تراکنش زرین‌پال ناموفق بود")
                }
            }.onFailure { e ->
                listener.onErrorInPayment(e.message ?: "خطا در ارتباط با درگاه")
            }
        }
    }

    fun resumeAfterReturn() {
        // Nothing pending means no page was opened, or its result was already reported.
        val purchaseId = pendingPurchaseId ?: return
        val activity = activityRef?.get() ?: return
        scope.launch {
            // Any failure here is ignored; the pending purchase stays for a later check
            runCatching {
                val resp = withContext(Dispatchers.IO) {
                    ApiServiceEntryPoint.get(activity).zarinpalStatus(
                        ZarinpalStatusRequest(purchase_id = purchaseId)
                    )
                }
                // Success needs both ok and "verified". Any other status, such as one still in
                // progress, leaves the pending fields for a later call.
                if (resp.ok && resp.verification_status == "verified") {
                    val info = MyketPurchaseInfo(
                        orderId = purchaseId.toString(),
                        purchaseToken = pendingAuthority ?: "",
                        signature = "",
                        packageName = activity.packageName,
                        purchaseTime = System.currentTimeMillis(),
                        originalSku = null,
                        signedData = "{\"ref_id\":\"${resp.ref_id ?: ""}\"}",
                        developerPayload = ""
                    )
                    // The listener runs before the pending state is cleared, so a second resume
                    // started meanwhile could still see the same purchase id.
                    listener.onConsumeFinished(info)
                    pendingPurchaseId = null
                    pendingAuthority = null
                } else if (resp.verification_status == "cancelled") {
                    listener.onErrorInPayment("پرداخت لغو شد")
                    pendingPurchaseId = null
                    pendingAuthority = null
                } else if (resp.verification_status == "failed") {
                    listener.onErrorInPayment("تایید پرداخت ناموفق بود")
                    pendingPurchaseId = null
                    pendingAuthority = null
                }
            }
        }
    }

    fun consumePurchaseInSdk(purchase: MyketPurchaseInfo, result: (Result<MyketPurchaseInfo>) -> Unit) {
        // Nothing to consume; reports the same purchase as a success
        result(Result.success(purchase))
    }

    fun stopService() {
        // A cancelled scope cannot launch again, so later purchase or resume calls on this
        // instance do no work.
        scope.cancel()
        activityRef = null
    }

    /**
     * Supplies the plan id when the sku lacks the prefix, so it must be set before
     * launchPurchaseFlow.
     */
    object PendingPlan {
        @Volatile var id: Int? = null
    }

    /**
     * With the "plan:" prefix, "plan:123" gives 123 and "plan:abc" gives null, which leads to an
     * error. "gold" has no prefix, so it returns whatever PendingPlan.id holds.
     */
    private fun parsePlanIdFromSku(sku: String): Int? {
        // Accept formats like "plan:123" or fall back to PendingPlan.id
        return if (sku.startsWith("plan:")) sku.removePrefix("plan:").toIntOrNull() else PendingPlan.id
    }
}
