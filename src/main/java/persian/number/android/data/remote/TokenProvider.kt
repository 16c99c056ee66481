/*
 * Auth token storage; a null from getToken makes TokenInterceptor send requests without an
 * Authorization header.
 */
package persian.number.android.data.remote

interface TokenProvider {
    fun getToken(): String?
    fun saveToken(token: String)
    fun clearToken()
}
