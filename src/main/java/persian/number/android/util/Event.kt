/*
 * One-shot things a ViewModel asks its screen to do; the screen clears them with consumeEvent.
 * Not sealed, as each screen handles only the events that concern it.
 */
package persian.number.android.util

abstract class Event {
    data class ShowToast(val message: String) : Event()
    data class ShowError(val message: String) : Event()
    data class NavigateToSearch(val hasActiveSubscription: Boolean = true) : Event()
    object NavigateToSubscription : Event()
    object Logout : Event()
}
