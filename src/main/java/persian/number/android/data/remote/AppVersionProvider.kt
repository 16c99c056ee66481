/*
 * Implementations must supply both read-only values: a numeric build code and a display name.
 */
package persian.number.android.data.remote

/** Provides the current app version. */
interface AppVersionProvider {
    fun getVersionCode(): Int
    fun getVersionName(): String
}
