package persian.number.android.data.remote

/**
 * Heartbeat request data class
 */
data class HeartbeatRequest(
    val android_id: String,
    val source: String? = null
)
