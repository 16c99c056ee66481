/*
 * Describes a subscription plan read through Gson, with each property bound to its JSON key by
 * SerializedName, so property names may differ from keys.
 */
package persian.number.android.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubscriptionPlan(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val name: String, // Backend uses 'title'
    @SerializedName("description") val description: String? = null,
    @SerializedName("plan_type") val plan_type: String,
    @SerializedName("search_limit") val search_limit: Int? = null,
    @SerializedName("duration_days") val duration_days: Int? = null,
    @SerializedName("price_toman") val price_toman: Int,
    @SerializedName("is_active") val is_active: String? = "1",
    @SerializedName("market_product_id") val market_product_id: String? = null
) : Serializable {
    /**
     * True for "1" or any casing of "true"; a null is_active gives false, because equals on a null
     * receiver compares against a non-null argument.
     */
    val isActive: Boolean
        get() = is_active == "1" || is_active.equals("true", ignoreCase = true)
}
