/*
 * Holds one suggested phone number as a Serializable value; phone_number is the only field without
 * a default.
 */
package persian.number.android.data.model

import java.io.Serializable

data class NumberSuggestion(
    val id: Int? = null,              // شناسه پیشنهاد
    val name: String? = null,
    val phone_number: String,
    val address: String? = null,
    val extra_info: String? = null,
    val user_id: Int? = null          // شناسه کاربر ارسال‌کننده
) : Serializable
