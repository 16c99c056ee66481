/*
 * Implements MyketPaymentRepository without contacting any store. Initializing and launching a
 * purchase always fail at once with a message. Listing purchases and consuming one always succeed
 * with no effect, so callers can run their usual flow.
 */
package persian.number.android.billing.myket

import android.app.Activity
import androidx.activity.result.ActivityResultRegistry

class MyketPaymentRepositoryImpl(
    @Suppress("UNUSED_PARAMETER") activity: Activity,
) : MyketPaymentRepository {

    override fun initService(result: (Result<String>) -> Unit) {
        result.invoke(Result.failure(Throwable("نسخه‌ی زرین‌پال از پرداخت داخلی مایکت پشتیبانی نمی‌کند.")))
    }

    override fun launchPurchase(
        sku: String,
        payload: String,
        activityResultRegistry: ActivityResultRegistry,
        result: (Result<MyketPurchaseInfo>) -> Unit,
    ) {
        result.invoke(Result.failure(Throwable("از درگاه زرین‌پال استفاده کنید.")))
    }

    /**
     * Returns an empty list rather than a failure, so callers see a successful query with nothing
     * owned.
     */
    override fun getPurchasedList(result: (Result<List<MyketPurchaseInfo>>) -> Unit) {
        result.invoke(Result.success(emptyList()))
    }

    override fun consumePurchase(
        purchaseInfo: MyketPurchaseInfo,
        result: (Result<MyketPurchaseInfo>) -> Unit,
    ) {
        // Hands back the same purchase as a success.
        result.invoke(Result.success(purchaseInfo))
    }

    override fun stopConnection() = Unit
}
