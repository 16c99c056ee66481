/*
 * A user's subscription with an optional plan, plus helpers that read its status, the days left
 * until ends_at, and the remaining search count.
 */
package persian.number.android.data.model

import java.io.Serializable
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

data class UserSubscription(
    val id: Int,
    val user_id: Int,
    val subscription_plan_id: Int,
    val status: String,
    val starts_at: String,
    val ends_at: String? = null,
    val remaining_search_count: Int? = null,
    val purchase_id: Int? = null,
    val plan: SubscriptionPlan? = null,
) : Serializable {
    /**
     * Only the exact lowercase string "active" counts; dates are not checked here.
     */
    val isActive: Boolean get() = status == "active"

    val remainingDays: Int? get() {
        val end = ends_at ?: return null
        // Accepts ISO instants, offset date-times, or local "yyyy-MM-dd HH:mm:ss" in the device zone
        val instant = try {
            Instant.parse(end)
        } catch (_: Exception) {
            try {
                OffsetDateTime.parse(end).toInstant()
            } catch (_: Exception) {
                try {
                    // The space is swapped for "T" so the ISO local date-time parser accepts it.
                    LocalDateTime.parse(end.replace(" ", "T")).atZone(ZoneId.systemDefault()).toInstant()
                } catch (_: Exception) {
                    return null
                }
            }
        }

        // Whole days are truncated, so an end 36 hours ahead gives 1; any past end gives 0.
        val days = ChronoUnit.DAYS.between(Instant.now(), instant)
        return if (days > 0) days.toInt() else 0
    }

    val remainingSearches: Int? get() = remaining_search_count
}
