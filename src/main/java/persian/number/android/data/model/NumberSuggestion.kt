/*
 * Holds one suggested phone number as a Serializable value; phone_number is the only field without
 * a default.
 */
package persian.number.android.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NumberSuggestion(
    val id: Int? = null,              // شناسه پیشنهاد
    val name: String? = null,
    @SerializedName("phone_number") val phoneNumber: String,
    val address: String? = null,
    @SerializedName("extra_info") val extraInfo: String? = null,
    val user_id: Int? = null          // شناسه کاربر ارسال‌کننده
) : Serializable
