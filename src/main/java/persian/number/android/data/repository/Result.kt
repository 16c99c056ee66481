/*
 * Outcome of a repository call: the data, or the exception with the message to show for it.
 */
package persian.number.android.data.repository

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Throwable, val message: String = exception.message ?: "خطای نامعلوم") : Result<Nothing>()
}
