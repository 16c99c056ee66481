/*
 * OkHttp interceptor that adds the stored token as a Bearer Authorization header to outgoing
 * requests.
 */
package persian.number.android.data.remote

import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(private val tokenProvider: TokenProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        
        // The token is read again for every request, so a saved or cleared token takes effect on
        // the next call. With no token, the original request goes out unchanged.
        val token = tokenProvider.getToken()
        
        return if (token != null) {
            val request = original.newBuilder()
                .addHeader("Authorization", "Bearer $token")
                .build()
             chain.proceed(request)
        } else {
             chain.proceed(original)
        }
    }
}
