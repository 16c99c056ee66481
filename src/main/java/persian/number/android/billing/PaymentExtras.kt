/*
 * Holds one discount code that any thread can read or set, since the field is volatile.
 */
package persian.number.android.billing

/**
 * اکسترای‌های پرداخت — فقط کد تخفیف.
 */
object PaymentExtras {
    @Volatile
    var pendingDiscountCode: String? = null
}
