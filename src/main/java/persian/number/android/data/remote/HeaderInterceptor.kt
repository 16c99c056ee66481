/*
 * OkHttp interceptor that rebuilds each outgoing request with an added User-Agent header, then
 * passes the rebuilt request down the chain. The header joins the version name from
 * AppVersionProvider, the Android SDK level, the device brand and model, and the ANDROID_ID from
 * secure settings. addHeader appends rather than replaces, so any User-Agent already on the
 * request is kept alongside.
 */
package persian.number.android.data.remote

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import dagger.hilt.android.qualifiers.ApplicationContext
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    @ApplicationContext private val context: Context,
    private val appVersionProvider: AppVersionProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // The version is asked for on every request; nothing is cached here.
        val appVersion = appVersionProvider.getVersionName()

        // Add User-Agent header to all requests
        val newRequest = originalRequest.newBuilder()
            .addHeader("User-Agent", buildUserAgent(appVersion))
            .build()

        // OkHttp requests are immutable, so the rebuilt copy must be the one proceeded with.
        return chain.proceed(newRequest)
    }

    /**
     * Builds a User-Agent string with device and app information
     */
    @SuppressLint("HardwareIds")
    private fun buildUserAgent(versionName: String): String {
        val deviceModel = Build.MODEL
        val deviceBrand = Build.BRAND
        val androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        // Format: BatabeApp/VERSION; Android/VERSION_SDK; Device/BRAND MODEL; DeviceID/ANDROID_ID
        return "BatabeApp/$versionName; Android/${Build.VERSION.SDK_INT}; " +
               "Device/$deviceBrand $deviceModel; DeviceID/$androidId"
    }
}
