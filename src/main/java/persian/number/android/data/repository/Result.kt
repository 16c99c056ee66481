/*
 * Outcome of a repository call: the data, or the exception with the message to show for it. A
 * refusal from the backend shows the reason its ApiError body gives.
 */
package persian.number.android.data.repository

import com.google.gson.Gson
import persian.number.android.data.model.ApiError
import retrofit2.HttpException

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Throwable, val message: String = messageOf(exception)) : Result<Nothing>()
}

private fun messageOf(e: Throwable): String =
    (e as? HttpException)?.let { http ->
        runCatching { Gson().fromJson(http.response()?.errorBody()?.string(), ApiError::class.java)?.message }.getOrNull()
    } ?: e.message ?: "خطای نامعلوم"
