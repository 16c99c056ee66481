/*
 * In-app store billing as the Myket build would use it; each call answers through its callback.
 */
package persian.number.android.billing.myket

import androidx.activity.result.ActivityResultRegistry

interface MyketPaymentRepository {
    fun initService(result: (Result<String>) -> Unit)

    fun launchPurchase(
        sku: String,
        payload: String,
        activityResultRegistry: ActivityResultRegistry,
        result: (Result<MyketPurchaseInfo>) -> Unit,
    )

    fun getPurchasedList(result: (Result<List<MyketPurchaseInfo>>) -> Unit)

    fun consumePurchase(purchaseInfo: MyketPurchaseInfo, result: (Result<MyketPurchaseInfo>) -> Unit)

    fun stopConnection()
}
