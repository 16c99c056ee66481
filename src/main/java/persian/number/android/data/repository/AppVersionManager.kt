/*
 * Reads this app's version and the device's id, brand and model, and sends them to the backend.
 * Both version methods read the package info through the application context. getVersionCode
 * strips the non-digits from the version name, then falls back to the legacy code, and finally to
 * 1. The two network methods call ApiService inside runCatching, so any thrown failure is dropped
 * and the caller never sees it.
 */
package persian.number.android.data.repository

import android.content.Context
import android.os.Build
import android.provider.Settings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import persian.number.android.data.remote.ApiService
import persian.number.android.data.remote.AppVersionProvider
import persian.number.android.data.remote.HeartbeatRequest

@Singleton
class AppVersionManager @Inject constructor(
    @ApplicationContext private val context: Context,
) : AppVersionProvider {

    /**
     * Version string from versionName, e.g. "1.2.3".
     * Falls back to "1.0.0" if versionName is null or unavailable.
     */
    override fun getVersionName(): String {
        return try {
            @Suppress("DEPRECATION")
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            pInfo.versionName ?: "1.0.0"
        } catch (e: Exception) {
            "1.0.0"
        }
    }

    /**
     * Integer version built from versionName with every non-digit removed,
     * e.g. "1.2.3" → 123.
     *
     * Falls back to the legacy versionCode field if parsing fails.
     */
    override fun getVersionCode(): Int {
        return try {
            val name = getVersionName()
            // A name with no digits leaves an empty string, which toIntOrNull turns into null. A
            // digit run too long for Int also gives null, and both cases use the legacy code.
            val digitsOnly = name.filter { it.isDigit() }
            digitsOnly.toIntOrNull() ?: legacyVersionCode()
        } catch (e: Exception) {
            legacyVersionCode()
        }
    }

    private fun legacyVersionCode(): Int {
        return try {
            @Suppress("DEPRECATION")
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The Long is narrowed to Int, so only its low 32 bits survive.
                pInfo.longVersionCode.toInt()
            } else {
                @Suppress("DEPRECATION")
                pInfo.versionCode
            }
        } catch (e: Exception) {
            1
        }
    }

    /** Android ID of this device, or "unknown" if unavailable. */
    fun getAndroidId(): String {
        // A null from getString is replaced, so callers always get a non-null id.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: "unknown"
    }

    fun getDeviceBrand(): String = Build.BRAND
    fun getDeviceModel(): String = Build.MODEL

    /**
     * Send a heartbeat for this device. Failures are swallowed.
     */
    suspend fun pingHeartbeat(apiService: ApiService) {
        runCatching {
            apiService.heartbeat(HeartbeatRequest(getAndroidId(), "web"))
        }
    }

    /**
     * Report install info (android_id, version, brand and model).
     * Failures are swallowed.
     */
    suspend fun reportInstallIfNeeded(apiService: ApiService) {
        runCatching {
            // The arguments are passed by position: id, the fixed "web" value, the digit-derived
            // version code, then brand and model.
            apiService.reportInstall(
                getAndroidId(),
                "web",
                getVersionCode(),
                getDeviceBrand(),
                getDeviceModel(),
            )
        }
    }
}
