/*
 * Backs a search screen by turning repository Results into LiveData for search results, recent
 * calls, one-shot events, search configuration, paging progress, the active-number count and
 * subscription status, with every request run on viewModelScope. Construction loads the
 * configuration, active numbers and subscription status, and refreshConfig reloads the
 * configuration and subscription status. search validates the query, resets the paging state and
 * fetches page 1 into currentItems. loadNextPage appends later pages using the lastQuery, lastType
 * and currentPage that search saved, so it does nothing until a search has passed validation.
 * minSearchLength is shared by search and suggestPhoneNumber, and any successful config or search
 * response overwrites it.
 */
package persian.number.android.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import persian.number.android.data.model.SearchResult
import persian.number.android.data.repository.AuthRepository
import persian.number.android.data.repository.RecentCallsRepository
import persian.number.android.data.repository.Result
import persian.number.android.data.repository.SearchRepository
import persian.number.android.data.repository.SuggestionRepository
import persian.number.android.data.repository.SystemRepository
import persian.number.android.util.Event
import persian.number.android.util.UiState

/**
 * Each repository call returns a Result that the methods below branch on as Success, Error or some
 * other case.
 */
class SearchViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val searchRepository: SearchRepository,
    private val recentCallsRepository: RecentCallsRepository,
    private val systemRepository: SystemRepository,
    private val suggestionRepository: SuggestionRepository
) : ViewModel() {
    /**
     * Starts Idle, then moves to Loading, to Success holding a copy of currentItems, or to Error.
     */
    private val _uiState = MutableLiveData<UiState<List<SearchResult>>>(UiState.Idle)
    val uiState: LiveData<UiState<List<SearchResult>>> = _uiState

    private val _recentCallsState = MutableLiveData<UiState<List<RecentCallItem>>>(UiState.Idle)
    val recentCallsState: LiveData<UiState<List<RecentCallItem>>> = _recentCallsState

    /**
     * Nullable so that consumeEvent can clear it, because an event stays set until it is cleared.
     */
    private val _event = MutableLiveData<Event?>()
    val event: LiveData<Event?> = _event

    private val _displayFields = MutableLiveData<List<String>>(emptyList())
    val displayFields: LiveData<List<String>> = _displayFields

    /**
     * These defaults are also the fallback whenever the server sends an empty searchable list.
     */
    private val _searchableFields = MutableLiveData<List<String>>(listOf("phone", "name"))
    val searchableFields: LiveData<List<String>> = _searchableFields

    private val _isLoadingMore = MutableLiveData(false)
    val isLoadingMore: LiveData<Boolean> = _isLoadingMore

    private val _activeNumbers = MutableLiveData<Int>(0)
    val activeNumbers: LiveData<Int> = _activeNumbers

    private val _hasActiveSubscription = MutableLiveData(false)
    val hasActiveSubscription: LiveData<Boolean> = _hasActiveSubscription

    /**
     * Stays 3 until a config or search response replaces it.
     */
    private var minSearchLength = 3
    private var lastQuery: String = ""
    private var lastType: String = "phone"
    private var currentPage: Int = 1
    private var hasMorePages: Boolean = false
    // Grows with each search, so a next page can tell that a newer search replaced its query.
    private var searchCount = 0
    /**
     * Holds every page loaded so far, and the UI only ever receives toList copies of it.
     */
    private val currentItems = mutableListOf<SearchResult>()
    /**
     * Null means the total is not known yet, and it is reset at the start of each new search.
     */
    private val _foundTotal = MutableLiveData<Int?>(null)
    val foundTotal: LiveData<Int?> = _foundTotal

    /**
     * The three loads run as separate coroutines, so a search made before the config arrives is
     * checked against the default length of 3.
     */
    init {
        loadSearchConfig()
        loadActiveNumbers()
        loadSubscriptionStatus()
    }

    fun refreshConfig() {
        loadSearchConfig()
        loadSubscriptionStatus()
    }

    private fun loadActiveNumbers() {
        viewModelScope.launch {
            val r = systemRepository.getActiveNumbers()
            if (r is Result.Success) {
                // Only a success updates the count, so on failure it keeps its earlier value.
                _activeNumbers.value = r.data.total_active_numbers
            }
        }
    }

    private fun loadSearchConfig() {
        viewModelScope.launch {
            val r = searchRepository.getSearchConfig()
            if (r is Result.Success) {
                _displayFields.value = r.data.display_fields
                // An empty list from the server falls back to the defaults, so this field is never
                // set to an empty list here.
                _searchableFields.value = r.data.searchable_fields.ifEmpty { listOf("phone", "name") }
                minSearchLength = r.data.min_search_length
            }
        }
    }

    private fun loadSubscriptionStatus() {
        viewModelScope.launch {
            when (val r = authRepository.getMe()) {
                is Result.Success -> {
                    // Any non-null active_subscription counts as active, and any non-success
                    // result sets this to false.
                    _hasActiveSubscription.value = r.data.active_subscription != null
                }
                else -> {
                    _hasActiveSubscription.value = false
                }
            }
        }
    }

    fun search(query: String, type: String = "phone") {
        // A blank query sets an error and makes no request, and it leaves the earlier paging state
        // as it was.
        if (query.isBlank()) {
            _uiState.value = UiState.Error("لطفاً یک مقدار جستجو وارد کنید")
            return
        }
        // The length is measured after trimming, so with a minimum of 3 the query " 12 " becomes
        // "12" and is rejected.
        if (query.trim().length < minSearchLength) {
            _uiState.value = UiState.Error("حداقل ${minSearchLength} کاراکتر وارد کنید")
            return
        }
        // Saved for loadNextPage. The paging state is cleared so that results from an earlier
        // query are not mixed in.
        lastQuery = query.trim()
        lastType = type
        searchCount++
        currentPage = 1
        hasMorePages = false
        currentItems.clear()
        _foundTotal.value = null
        viewModelScope.launch {
            _uiState.value = UiState.Loading
            when (val result = searchRepository.search(lastQuery, lastType, 1)) {
                is Result.Success -> {
                    val data = result.data
                    _displayFields.value = data.display_fields
                    // An empty list keeps the current value, or falls back to the defaults if
                    // there is none.
                    _searchableFields.value = data.searchable_fields.ifEmpty { _searchableFields.value ?: listOf("phone", "name") }
                    minSearchLength = data.min_search_length
                    currentPage = data.meta.current_page
                    hasMorePages = data.meta.has_more
                    // found_total is preferred, total is used when it is missing, and the value
                    // can still be null.
                    _foundTotal.value = data.meta.found_total ?: data.meta.total
                    currentItems.addAll(data.data)
                    // An empty first page shows a toast and sets Success with an empty list, not
                    // an Error.
                    if (currentItems.isEmpty()) {
                        _event.value = Event.ShowToast("نتیجه‌ای یافت نشد")
                        _uiState.value = UiState.Success(emptyList())
                    } else {
                        _uiState.value = UiState.Success(currentItems.toList())
                    }
                }
                is Result.Error -> {
                    val msg = result.message ?: "خطای نامعلوم"
                    // Messages that mention either subscription keyword send the user to the
                    // subscription screen instead of an error event.
                    val needsSubscription = msg.contains("پکیج", ignoreCase = true) || msg.contains("No active subscription", ignoreCase = true)
                    // These prefixes match the local validation messages, so such messages only
                    // reach the UI through the Error state.
                    val inline = msg.startsWith("لطفاً") || msg.startsWith("حداقل")
                    if (needsSubscription) {
                        _event.value = Event.NavigateToSubscription
                    } else if (!inline) {
                        _event.value = Event.ShowError(msg)
                    }
                    _uiState.value = UiState.Error(msg)
                }
                else -> _uiState.value = UiState.Idle
            }
        }
    }

    fun loadNextPage() {
        // Skips the call while a load is running, when the server reported no more pages, or
        // before any search query has been saved.
        if (_isLoadingMore.value == true) return
        if (!hasMorePages) return
        if (lastQuery.isBlank()) return
        val count = searchCount
        viewModelScope.launch {
            _isLoadingMore.value = true
            // The next page is the server-reported page plus one, so after page 1 this asks for
            // page 2.
            val next = currentPage + 1
            when (val result = searchRepository.search(lastQuery, lastType, next)) {
                is Result.Success -> {
                    // A page asked for before a newer search belongs to the old query, so it is
                    // dropped.
                    if (count != searchCount) {
                        _isLoadingMore.value = false
                        return@launch
                    }
                    currentPage = result.data.meta.current_page
                    hasMorePages = result.data.meta.has_more
                    currentItems.addAll(result.data.data)
                    // Update found_total if server sends it again
                    val ft = result.data.meta.found_total ?: result.data.meta.total
                    // A page that has no totals keeps the earlier total.
                    if (ft != null) _foundTotal.value = ft
                    _uiState.value = UiState.Success(currentItems.toList())
                }
                is Result.Error -> {
                    // A failure leaves currentPage and the items unchanged, so the next call asks
                    // for the same page again.
                    _event.value = Event.ShowToast(result.message ?: "خطا در بارگذاری صفحه بعد")
                }
                else -> {}
            }
            _isLoadingMore.value = false
        }
    }

    /**
     * Counts the items from every page that has been loaded.
     */
    fun currentLoadedCount(): Int = currentItems.size

    fun loadRecentCalls() {
        viewModelScope.launch {
            _recentCallsState.value = UiState.Loading
            when (val result = recentCallsRepository.loadRecentCalls()) {
                is Result.Success -> {
                    _recentCallsState.value = UiState.Success(result.data)
                    // An empty list is still a Success, and a toast is shown as well.
                    if (result.data.isEmpty()) {
                        _event.value = Event.ShowToast("تماس اخیر قابل نمایشی پیدا نشد")
                    }
                }
                is Result.Error -> {
                    _recentCallsState.value = UiState.Error(result.message ?: "خطا در خواندن تماس‌های اخیر")
                }
                else -> {
                    _recentCallsState.value = UiState.Idle
                }
            }
        }
    }

    /**
     * Call this after handling an event so that it is not handled twice.
     */
    fun consumeEvent() {
        _event.value = null
    }

    fun suggestPhoneNumber(phoneNumber: String, fullName: String) {
        // Only the digits are kept, so "0912-345" becomes "0912345" before the same minimum-length
        // check that search uses.
        val normalized = phoneNumber.filter { it.isDigit() }
        if (normalized.length < minSearchLength) {
            _event.value = Event.ShowToast("شماره معتبر برای پیشنهاد وارد کنید")
            return
        }
        // A blank name is sent as null.
        val name = fullName.trim().ifBlank { null }
        viewModelScope.launch {
            when (val result = suggestionRepository.submitSuggestion(normalized, name)) {
                is Result.Success -> {
                    _event.value = Event.ShowToast("پیشنهاد شماره برای ادمین ثبت شد")
                }
                is Result.Error -> {
                    // The default text is used when the message is null or blank.
                    _event.value = Event.ShowToast(result.message.orEmpty().ifBlank { "ثبت پیشنهاد ناموفق بود" })
                }
                else -> Unit
            }
        }
    }
}
