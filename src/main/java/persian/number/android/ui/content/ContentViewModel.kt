/*
 * Loads one content page (FAQ, rules or about) through ContentRepository and reports it as a
 * UiState for the content tab.
 */
package persian.number.android.ui.content

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import persian.number.android.data.repository.ContentRepository
import persian.number.android.data.repository.Result
import persian.number.android.util.UiState

@HiltViewModel
class ContentViewModel @Inject constructor(
    private val contentRepository: ContentRepository
) : ViewModel() {

    private val _items = MutableLiveData<UiState<List<Any>>>(UiState.Idle)
    val items: LiveData<UiState<List<Any>>> = _items

    /** page is the tab's position: 0 FAQ, 1 rules, 2 about. */
    fun load(page: Int) {
        viewModelScope.launch {
            _items.value = UiState.Loading
            val result = when (page) {
                0 -> contentRepository.getFaqs()
                1 -> contentRepository.getRules()
                else -> contentRepository.getAbout()
            }
            _items.value = when (result) {
                is Result.Success -> UiState.Success(result.data)
                is Result.Error -> UiState.Error(result.message)
            }
        }
    }
}
