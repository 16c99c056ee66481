/*
 * State of a screen's data: nothing asked yet, loading, loaded with its data, or failed with a
 * message to show. Not sealed, as screens handle only the states that they show.
 */
package persian.number.android.util

abstract class UiState<out T> {
    object Idle : UiState<Nothing>()
    object Loading : UiState<Nothing>()
    data class Success<out T>(val data: T) : UiState<T>()
    data class Error(val message: String) : UiState<Nothing>()
}
