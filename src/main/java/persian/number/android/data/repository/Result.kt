/*
 * Outcome of a repository call: the data, or the exception with the message to show for it. A
 * refusal from the backend shows the reason its error body gives (extractServerMessage).
 */
package persian.number.android.data.repository

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(
        val exception: Throwable,
        val message: String = extractServerMessage(exception) ?: exception.message ?: "خطای نامعلوم",
    ) : Result<Nothing>()
}
