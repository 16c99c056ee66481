/*
 * A user profile where only id and android_id are required; other fields may be null, and
 * is_blocked defaults to false.
 */
package persian.number.android.data.model

import java.io.Serializable

data class User(
    val id: Int,
    val android_id: String,
    val first_name: String? = null,
    val last_name: String? = null,
    val device_model: String? = null,
    val device_brand: String? = null,
    val app_version: String? = null,
    val last_ip: String? = null,
    val last_seen_at: String? = null,
    val is_blocked: Boolean = false,
) : Serializable
