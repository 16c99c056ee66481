/*
 * Runs a search screen: the user picks a search-type chip and types a query, the fragment passes
 * both to SearchViewModel, and it draws the LiveData states it gets back (loading, results, empty,
 * validation message or server error) into the results list and status views. A scroll listener on
 * the results asks the view model for the next page near the end of the list, and the same
 * listener hides or shows the search controls. For phone searches, a modal loading dialog opens
 * before the search starts. When a result or error arrives, the dialog is closed through a
 * main-thread Handler, but never before a minimum display time. A config-driven home banner, a
 * result action sheet, a number-suggestion sheet and a recent-calls sheet are built on the same
 * view binding, which exists only from onCreateView to onDestroyView, where every dialog and
 * pending callback is torn down.
 */
package persian.number.android.ui.search

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import persian.number.android.R
import persian.number.android.data.model.SearchResult
import persian.number.android.databinding.BottomSheetRecentCallsBinding
import persian.number.android.databinding.BottomSheetSuggestNumberBinding
import persian.number.android.databinding.FragmentSearchBinding
import persian.number.android.ui.main.MainActivity
import persian.number.android.ui.main.RewardsViewModel
import persian.number.android.ui.subscription.SubscriptionActivity
import persian.number.android.util.Event
import persian.number.android.util.UiState

/**
 * Hilt entry point, so the viewModels() and activityViewModels() delegates below can get their
 * view models from Hilt.
 */
@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {

    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView,
     * so it is null whenever the fragment has no view.
     */
    private var _binding: FragmentSearchBinding? = null
    /**
     * Throws if used while the fragment has no view. Callbacks that can run late, such as
     * animation end actions, check _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so a new fragment instance gets its own search state.
     */
    private val viewModel: SearchViewModel by viewModels()
    /**
     * Scoped to the host activity, so the app config it holds is shared with other fragments of
     * that activity.
     */
    private val rewardsViewModel: RewardsViewModel by activityViewModels()
    private lateinit var adapter: SearchResultAdapter
    /**
     * Last value from viewModel.activeNumbers. It is cached so onResume can redraw the header
     * straight away, before LiveData delivers again.
     */
    private var activeNumbersCount: Int = 0
    /**
     * Direction flag for the scroll-driven animation. Each collapse or expand runs only when it
     * flips this flag, so repeated scroll events don't restart the animation.
     */
    private var isSearchControlsCollapsed: Boolean = false
    /**
     * Set from the chip selection each time triggerSearch runs.
     */
    private var lastSearchType: String = "phone"
    private var phoneLoadingDialog: AlertDialog? = null
    /**
     * The one delayed dismissal that is queued, kept so a later dismissal or onDestroyView can
     * cancel it before it runs.
     */
    private var pendingLoadingDismiss: Runnable? = null
    private val phoneLoadingHandler = Handler(Looper.getMainLooper())
    /**
     * Taken from elapsedRealtime, which is monotonic, so a wall-clock change can't make the
     * elapsed time negative or huge.
     */
    private var phoneLoadingShownAt: Long = 0L
    /**
     * Minimum time, in milliseconds, that the phone loading dialog stays on screen once shown.
     */
    private val minPhoneLoadingMs = 2_000L

    private var recentCallsDialog: BottomSheetDialog? = null
    private var suggestDialog: BottomSheetDialog? = null
    private var resultActionDialog: BottomSheetDialog? = null
    /**
     * Binding of the open recent-calls sheet, or null when no sheet has been opened. The
     * recentCallsState observer draws only while this is set.
     */
    private var recentCallsSheetBinding: BottomSheetRecentCallsBinding? = null
    /**
     * Created each time the recent-calls sheet opens. applyRecentCallsFilter must not run before
     * the first open, or this lateinit throws.
     */
    private lateinit var recentCallsAdapter: RecentCallsAdapter
    /**
     * Unfiltered list from the last successful recent-calls load. Every filter pass starts from
     * this list, so clearing the query brings back all items.
     */
    private var recentCallsAllItems: List<RecentCallItem> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is on the root, but only the results list's bottom padding changes; its
        // left, top and right padding are kept. The insets are returned unconsumed, so other views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Keep the last results clear of the system bars.
            binding.resultsRecyclerView.setPadding(
                binding.resultsRecyclerView.paddingLeft,
                binding.resultsRecyclerView.paddingTop,
                binding.resultsRecyclerView.paddingRight,
                systemBars.bottom
            )
            windowInsets
        }

        // Setup order matters: the adapter must exist before observeViewModel, whose observers
        // call it. applySearchInputMode runs once here to configure the input for whichever chip
        // starts checked, because the chip listener only fires on later changes.
        setupRecyclerView()
        setupSearchButton()
        setupRecentCallsButton()
        setupRecentCallsHomeButton()
        setupSuggestionFab()
        setupSearchInputHelpers()
        setupSearchTypeListener()
        applySearchInputMode()
        setupServerErrorRetry()
        setupCallerIdFab()
        observeHomeBanner()
        observeViewModel()
    }

    /**
     * The banner shows only when the config has a banner, it is enabled and its trimmed text is
     * non-empty. For example, a text of only spaces hides the card and clears its text.
     */
    private fun observeHomeBanner() {
        rewardsViewModel.appConfig.observe(viewLifecycleOwner) { cfg ->
            val b = _binding ?: return@observe
            val hb = cfg?.home_banner
            val text = (hb?.text ?: "").trim()
            val shouldShow = hb != null && hb.enabled && text.isNotEmpty()
            if (!shouldShow) {
                b.homeBannerCard.visibility = View.GONE
                b.homeBannerText.text = ""
                return@observe
            }
            b.homeBannerCard.visibility = View.VISIBLE
            b.homeBannerText.text = text
            // Marquee mode uses a single line with an unlimited repeat (-1). isSelected must be
            // true, because a TextView marquee scrolls only while the view is selected.
            if (hb!!.marquee) {
                b.homeBannerText.ellipsize = TextUtils.TruncateAt.MARQUEE
                b.homeBannerText.setSingleLine(true)
                b.homeBannerText.marqueeRepeatLimit = -1
                b.homeBannerText.isSelected = true
            } else {
                // Non-marquee mode resets isSelected and single-line, which a previous marquee
                // config may have set, and allows up to three lines ending in an ellipsis.
                b.homeBannerText.ellipsize = TextUtils.TruncateAt.END
                b.homeBannerText.isSelected = false
                b.homeBannerText.setSingleLine(false)
                b.homeBannerText.maxLines = 3
            }
            // The click listener is replaced on each config emission, so a click always uses the
            // latest link type and value.
            b.homeBannerCard.setOnClickListener {
                handleHomeBannerClick(hb.link_type, hb.link_value)
            }
        }
        // Requested after the observer is attached, so the refreshed config reaches the banner
        // code above.
        rewardsViewModel.refreshConfig()
    }

    /**
     * Routes a banner tap by link type. "url" opens a viewer, "phone" opens the dialer prefilled
     * without placing a call, and "sms" opens a message composer. A blank value does nothing, and
     * runCatching swallows a start failure such as no app handling the intent. For "in_app",
     * "plans" opens SubscriptionActivity; "profile" and "support" work only when the host is
     * MainActivity. Unknown types or values are ignored.
     */
    private fun handleHomeBannerClick(type: String?, value: String?) {
        val v = value?.trim().orEmpty()
        when (type) {
            "url" -> {
                if (v.isNotEmpty()) runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(v))) }
            }
            "phone" -> {
                if (v.isNotEmpty()) runCatching { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$v"))) }
            }
            "sms" -> {
                if (v.isNotEmpty()) runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("smsto:$v"))) }
            }
            "in_app" -> {
                val main = activity as? MainActivity
                when (v) {
                    "plans" -> startActivity(Intent(requireContext(), SubscriptionActivity::class.java))
                    "profile" -> main?.selectProfileTab()
                    "support" -> main?.openSupport()
                }
            }
            else -> Unit
        }
    }

    /**
     * Each return to the screen refreshes the view model's config, redraws the header from the
     * cached count and picks up any phone number the host is holding from a share.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshConfig()
        updateActiveNumbersHeader()
        consumeSharedPhoneFromHost()
    }

    /**
     * Public, so it can be called from outside as well as from onResume. It needs the view to
     * exist, because it writes to binding. The pending number is put in the input and searched as
     * a phone number, then cleared on the host so a later onResume doesn't search it again.
     */
    fun consumeSharedPhoneFromHost() {
        val host = activity as? MainActivity ?: return
        val number = host.getPendingSharedPhone() ?: return
        binding.searchInput.setText(number)
        runCatching {
            // Force phone mode: clear/check phone chip
            binding.searchTypeGroup.clearCheck()
            (binding.searchTypeGroup.getChildAt(0) as? Chip)?.isChecked = true
        }
        // clearCheck runs first, so even if no chip ends up checked, getSelectedSearchType falls
        // back to "phone" and the search still runs in phone mode.
        viewModel.search(number, getSelectedSearchType())
        host.clearPendingSharedPhone()
    }

    /**
     * Builds the result action sheet in code rather than from a layout. Sizes are in dp converted
     * to pixels, so at density 2.0 the 18dp padding is 36px and the 46dp buttons are 92px tall.
     */
    private fun showResultActionSheet(name: String?, phone: String?) {
        val ctx = requireContext()
        val dialog = BottomSheetDialog(ctx)
        val pad = (18 * resources.displayMetrics.density).toInt()

        val container = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            layoutDirection = View.LAYOUT_DIRECTION_RTL
        }

        val title = TextView(ctx).apply {
            // Null parts are dropped before joining. For example, a null name with phone "0912"
            // gives just "0912", and both null gives the fallback title. Empty strings are not
            // null, so they still join.
            text = listOfNotNull(name, phone).joinToString(" — ").ifEmpty { "اقدامات" }
            textSize = 15f
            setPadding(0, 0, 0, pad / 2)
        }

        val copyBtn = MaterialButton(ctx).apply {
            text = "📋 کپی به کلیپ‌بورد"
            cornerRadius = (14 * resources.displayMetrics.density).toInt()
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (46 * resources.displayMetrics.density).toInt())
            setOnClickListener {
                // Each button runs its action and then closes the sheet, so one tap is one action.
                copyResultToClipboard(name, phone)
                dialog.dismiss()
            }
        }

        // Passing the outlined style attribute as defStyleAttr makes the second button visually
        // secondary to the filled copy button.
        val addBtn = MaterialButton(ctx, null, R.attr.materialButtonOutlinedStyle).apply {
            text = "👤 ذخیره در مخاطبین"
            cornerRadius = (14 * resources.displayMetrics.density).toInt()
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (46 * resources.displayMetrics.density).toInt()).apply {
                topMargin = (8 * resources.displayMetrics.density).toInt()
            }
            setOnClickListener {
                openAddToContacts(name, phone)
                dialog.dismiss()
            }
        }

        container.addView(title)
        container.addView(copyBtn)
        container.addView(addBtn)
        dialog.setContentView(container)
        resultActionDialog = dialog
        dialog.show()
    }

    /**
     * Opens the system contact editor prefilled with the phone number, typed as mobile. A name is
     * added only when it is not blank. A blank phone shows a toast and does nothing, since there
     * is nothing to save.
     */
    private fun openAddToContacts(name: String?, phone: String?) {
        if (phone.isNullOrBlank()) {
            Toast.makeText(requireContext(), "شماره برای ذخیره موجود نیست", Toast.LENGTH_SHORT).show()
            return
        }

        val intent = Intent(ContactsContract.Intents.Insert.ACTION).apply {
            // RawContacts CONTENT_TYPE is the MIME type the contacts Insert action expects.
            type = ContactsContract.RawContacts.CONTENT_TYPE
            putExtra(ContactsContract.Intents.Insert.PHONE, phone)
            if (!name.isNullOrBlank()) {
                putExtra(ContactsContract.Intents.Insert.NAME, name)
            }
            putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
        }

        // If no app can handle the insert intent, the failure is caught and shown as a toast
        // instead of crashing.
        runCatching { startActivity(intent) }
            .onFailure {
                Toast.makeText(requireContext(), "برنامه‌ی مخاطبین در دستگاه پیدا نشد", Toast.LENGTH_SHORT).show()
            }
    }

    private fun setupRecyclerView() {
        // Tapping a result opens the action sheet with that item's full_name and mobile.
        adapter = SearchResultAdapter { item ->
            showResultActionSheet(item.full_name, item.mobile)
        }

        val layoutManager = LinearLayoutManager(requireContext())
        binding.resultsRecyclerView.layoutManager = layoutManager
        binding.resultsRecyclerView.adapter = adapter

        binding.resultsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Uses separate thresholds: a scroll down of more than 8px collapses the controls
                // (only while they are visible), and a scroll up of more than 12px expands them.
                // Smaller movements in between do nothing, which keeps small jitters from toggling
                // the controls.
                if (dy > 8 && binding.searchControlsContainer.visibility == View.VISIBLE) {
                    collapseSearchControls()
                } else if (dy < -12) {
                    expandSearchControls()
                }
                // Paging is checked only when scrolling down.
                if (dy <= 0) return

                val totalCount = layoutManager.itemCount
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                // Loads the next page once the last visible item is within four of the end. For
                // example, with 20 items, position 16 or later triggers it. This runs on every
                // qualifying scroll event, so repeated calls reach the view model while that
                // window stays in view.
                if (lastVisible >= totalCount - 4) {
                    viewModel.loadNextPage()
                }
            }
        })
    }

    /**
     * Trims both parts and treats a blank value or "-" as missing, then joins what is left with "
     * - ". For example, name "Ali" and phone "-" copies "Ali". If both are missing, a toast
     * appears and nothing is copied.
     */
    private fun copyResultToClipboard(fullName: String?, phone: String?) {
        val namePart = fullName?.trim()
            ?.takeIf { it.isNotBlank() && it != "-" }
        val phonePart = phone?.trim()
            ?.takeIf { it.isNotBlank() && it != "-" }

        if (namePart == null && phonePart == null) {
            Toast.makeText(requireContext(), "اطلاعاتی برای کپی موجود نیست", Toast.LENGTH_SHORT).show()
            return
        }

        val contactText = listOfNotNull(namePart, phonePart).joinToString(" - ")
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboardManager?.setPrimaryClip(
            ClipData.newPlainText("contact", contactText)
        )
        Toast.makeText(requireContext(), "کپی شد: $contactText", Toast.LENGTH_SHORT).show()
    }

    private fun setupSearchButton() {
        // The search button and the keyboard's editor action both go through triggerSearch, so
        // both start a search the same way.
        binding.searchButton.setOnClickListener {
            triggerSearch()
        }

        binding.searchInput.setOnEditorActionListener { _, _, _ ->
            triggerSearch()
            // Returning true consumes the editor action, so the keyboard's default handling does
            // not also run.
            true
        }
    }

    /**
     * The raw query, untrimmed, goes to the view model. The loading dialog opens only for a phone
     * search whose trimmed query is non-empty. It opens before search is called, so the Loading
     * state that follows sees it showing and hides the inline loading view.
     */
    private fun triggerSearch() {
        val query = binding.searchInput.text?.toString().orEmpty()
        val searchType = getSelectedSearchType()
        lastSearchType = searchType
        if (searchType == "phone" && query.trim().isNotEmpty()) {
            showPhoneLoadingDialog()
        }
        viewModel.search(query, searchType)
    }

    private fun showPhoneLoadingDialog() {
        // Does nothing if the dialog is already showing or the fragment has no context.
        if (phoneLoadingDialog?.isShowing == true) return
        val ctx = context ?: return
        val dialogView = layoutInflater.inflate(R.layout.dialog_search_loading, null, false)
        dialogView.findViewById<TextView>(R.id.loadingTitle)?.text = "در حال جستجو..."
        dialogView.findViewById<TextView>(R.id.loadingBody)?.text =
            "بررسی 12 شماره در حال انجام است\nلطفاً چند لحظه صبر کنید"
        // Recorded just before showing, and used by dismissPhoneLoadingDialog to enforce the
        // minimum display time.
        phoneLoadingShownAt = SystemClock.elapsedRealtime()
        phoneLoadingDialog = MaterialAlertDialogBuilder(ctx)
            .setView(dialogView)
            .setCancelable(false)
            .show()
    }

    /**
     * Delays the close until the dialog has been visible for at least minPhoneLoadingMs. For
     * example, a result after 600ms closes it 1400ms later, and a result after 2500ms gives a
     * delay of 0. Any earlier queued close is cancelled first, so only one close is pending at a
     * time.
     */
    private fun dismissPhoneLoadingDialog() {
        val dialog = phoneLoadingDialog ?: return
        val elapsed = SystemClock.elapsedRealtime() - phoneLoadingShownAt
        val remaining = (minPhoneLoadingMs - elapsed).coerceAtLeast(0L)
        pendingLoadingDismiss?.let { phoneLoadingHandler.removeCallbacks(it) }
        // The task clears the fields after closing, so the next showPhoneLoadingDialog creates a
        // new dialog instead of seeing this one as still active.
        val task = Runnable {
            runCatching { dialog.dismiss() }
            phoneLoadingDialog = null
            pendingLoadingDismiss = null
        }
        pendingLoadingDismiss = task
        phoneLoadingHandler.postDelayed(task, remaining)
    }

    private fun setupSearchInputHelpers() {
        // The end icon clears the query and returns focus to the input; the start icon is hidden.
        binding.searchInputLayout.setEndIconOnClickListener {
            binding.searchInput.setText("")
            binding.searchInput.requestFocus()
        }
        binding.searchInputLayout.isStartIconVisible = false
    }

    private fun setupSearchTypeListener() {
        // Any chip change reconfigures the input, including changes made in code, such as in the
        // searchableFields observer.
        binding.searchTypeGroup.setOnCheckedChangeListener { _, _ ->
            applySearchInputMode()
        }
    }

    /**
     * Picks the keyboard and hint for the checked chip: a phone keypad for phone, a number keypad
     * for national code and card number, and text otherwise. When no chip is checked, the else
     * branch gives a generic text input. Whatever the mode, the text is then forced right-to-left
     * and aligned to the end, and the cursor is moved to the end of any existing text.
     */
    private fun applySearchInputMode() {
        val isPhoneMode = binding.searchTypeGroup.checkedChipId == binding.typePhone.id
        when (binding.searchTypeGroup.checkedChipId) {
            binding.typePhone.id -> {
                binding.searchInput.inputType = InputType.TYPE_CLASS_PHONE
                binding.searchInputLayout.hint = "شماره را وارد کنید"
            }

            binding.typeName.id -> {
                binding.searchInput.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                binding.searchInputLayout.hint = "نام را وارد کنید"
            }

            binding.typeAddress.id -> {
                binding.searchInput.inputType = InputType.TYPE_CLASS_TEXT
                binding.searchInputLayout.hint = "آدرس را وارد کنید"
            }

            binding.typeProvince.id -> {
                binding.searchInput.inputType = InputType.TYPE_CLASS_TEXT
                binding.searchInputLayout.hint = "نام استان را وارد کنید"
            }

            binding.typeCity.id -> {
                binding.searchInput.inputType = InputType.TYPE_CLASS_TEXT
                binding.searchInputLayout.hint = "نام شهر را وارد کنید"
            }

            binding.typeNationalCode.id -> {
                binding.searchInput.inputType = InputType.TYPE_CLASS_NUMBER
                binding.searchInputLayout.hint = "کد ملی را وارد کنید"
            }

            binding.typeCardNumber.id -> {
                binding.searchInput.inputType = InputType.TYPE_CLASS_NUMBER
                binding.searchInputLayout.hint = "شماره کارت را وارد کنید"
            }

            binding.typeAll.id -> {
                binding.searchInput.inputType = InputType.TYPE_CLASS_TEXT
                binding.searchInputLayout.hint = "همه موارد را جستجو کنید"
            }

            else -> {
                binding.searchInput.inputType = InputType.TYPE_CLASS_TEXT
                binding.searchInputLayout.hint = "جستجو..."
            }
        }
        binding.searchInput.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        binding.searchInput.textDirection = View.TEXT_DIRECTION_RTL
        binding.searchInput.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
        binding.searchInputLayout.isStartIconCheckable = false
        binding.searchInputLayout.startIconContentDescription =
            if (isPhoneMode) "انتخاب از تماس‌های اخیر" else "جستجو"
        binding.searchInput.setSelection(binding.searchInput.text?.length ?: 0)
    }

    private fun setupServerErrorRetry() {
        // A retry re-reads the current input and chip rather than repeating the last request, and
        // it does not open the phone loading dialog.
        binding.retrySearchButton.setOnClickListener {
            hideServerError()
            val query = binding.searchInput.text?.toString().orEmpty()
            val searchType = getSelectedSearchType()
            viewModel.search(query, searchType)
        }
    }

    private fun setupRecentCallsButton() {
        // Only hides the button; no click handler is attached here.
        binding.loadRecentCallsButton.visibility = View.GONE
    }

    private fun setupRecentCallsHomeButton() {
        binding.recentCallsHomeButton.visibility = View.GONE
    }

    private fun setupSuggestionFab() {
        // The suggestion FAB is always visible and opens the suggestion sheet.
        binding.suggestNumberFab.visibility = View.VISIBLE
        binding.suggestNumberFab.setOnClickListener {
            openSuggestBottomSheet()
        }
    }

    /**
     * Does nothing if a suggestion sheet is already showing. The current query is copied into the
     * field that matches the search type: "phone" and "all" fill the phone field and focus the
     * name field, "name" does the reverse, and any other type leaves both fields empty with focus
     * on the phone field.
     */
    private fun openSuggestBottomSheet() {
        if (suggestDialog?.isShowing == true) return
        val sheetBinding = BottomSheetSuggestNumberBinding.inflate(layoutInflater)

        val currentQuery = binding.searchInput.text?.toString().orEmpty()
        when (getSelectedSearchType()) {
            "phone", "all" -> {
                sheetBinding.phoneInput.setText(currentQuery)
                sheetBinding.fullNameInput.setText("")
                sheetBinding.fullNameInput.requestFocus()
            }
            "name" -> {
                sheetBinding.fullNameInput.setText(currentQuery)
                sheetBinding.phoneInput.setText("")
                sheetBinding.phoneInput.requestFocus()
            }
            else -> {
                sheetBinding.phoneInput.setText("")
                sheetBinding.fullNameInput.setText("")
                sheetBinding.phoneInput.requestFocus()
            }
        }

        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(sheetBinding.root)
        dialog.show()
        // Kept so the guard above can see the open sheet and onDestroyView can close it.
        suggestDialog = dialog

        sheetBinding.submitSuggestionButton.setOnClickListener {
            // Both values are sent exactly as typed; after submitting, the sheet closes.
            val phone = sheetBinding.phoneInput.text?.toString().orEmpty()
            val fullName = sheetBinding.fullNameInput.text?.toString().orEmpty()
            viewModel.suggestPhoneNumber(phone, fullName)
            suggestDialog?.dismiss()
        }
    }

    private fun setupCallerIdFab() {
        binding.callerIdFab.visibility = View.GONE
    }

    /**
     * Maps the checked chip to the search-type string sent to the view model. When no chip is
     * checked, it returns "phone".
     */
    private fun getSelectedSearchType(): String {
        return when (binding.searchTypeGroup.checkedChipId) {
            binding.typePhone.id -> "phone"
            binding.typeName.id -> "name"
            binding.typeAddress.id -> "address"
            binding.typeProvince.id -> "province"
            binding.typeCity.id -> "city"
            binding.typeNationalCode.id -> "national_code"
            binding.typeCardNumber.id -> "card_number"
            binding.typeAll.id -> "all"
            else -> "phone"
        }
    }

    /**
     * Does nothing if the sheet is already showing. A new adapter and binding are made on each
     * open. Tapping an item fills the search input with its requestNumber and checks the phone
     * chip, which switches the input to phone mode through the chip listener, but does not start a
     * search. Items arrive through the recentCallsState observer.
     */
    private fun openRecentCallsBottomSheet(allowSearchOnTap: Boolean) {
        if (recentCallsDialog?.isShowing == true) return

        val sheetBinding = BottomSheetRecentCallsBinding.inflate(layoutInflater)
        // Stored before the dialog is shown, so the recentCallsState observer can draw into this
        // sheet as soon as data arrives.
        recentCallsSheetBinding = sheetBinding

        recentCallsAdapter = RecentCallsAdapter { item ->
            binding.searchInput.setText(item.requestNumber)
            binding.typePhone.isChecked = true
            recentCallsDialog?.dismiss()
        }

        sheetBinding.recentCallsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        sheetBinding.recentCallsRecyclerView.adapter = recentCallsAdapter
        sheetBinding.recentCallsSearchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // The list is re-filtered after every edit to the sheet's search field.
            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString().orEmpty()
                applyRecentCallsFilter(query)
            }
        })

        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(sheetBinding.root)
        dialog.show()
        recentCallsDialog = dialog
    }

    /**
     * A blank query shows every cached item. Otherwise, app and device names match without regard
     * to case, and the two number fields match by plain substring. For example, "912" matches a
     * displayNumber that contains it.
     */
    private fun applyRecentCallsFilter(query: String) {
        val normalizedQuery = query.trim()
        val filteredItems = if (normalizedQuery.isBlank()) {
            recentCallsAllItems
        } else {
            recentCallsAllItems.filter { item ->
                item.appName?.contains(normalizedQuery, ignoreCase = true) == true ||
                    item.deviceName?.contains(normalizedQuery, ignoreCase = true) == true ||
                    item.displayNumber.contains(normalizedQuery) ||
                    item.requestNumber.contains(normalizedQuery)
            }
        }

        recentCallsAdapter.submitList(filteredItems)
        // The filtered list is submitted before this check, so the adapter stays current even when
        // no sheet binding exists.
        val sheetBinding = recentCallsSheetBinding ?: return

        // The no-match message appears only when items exist but none match. If the cache itself
        // is empty, the visibility set by the Success branch is left as it is.
        if (filteredItems.isEmpty() && recentCallsAllItems.isNotEmpty()) {
            sheetBinding.recentCallsRecyclerView.visibility = View.GONE
            sheetBinding.recentCallsEmptyText.visibility = View.VISIBLE
            sheetBinding.recentCallsEmptyText.text = "نتیجه‌ای در تماس‌های اخیر شما یافت نشد"
        } else if (filteredItems.isNotEmpty()) {
            sheetBinding.recentCallsRecyclerView.visibility = View.VISIBLE
            sheetBinding.recentCallsEmptyText.visibility = View.GONE
        }
    }

    private fun observeViewModel() {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Loading -> {
                    // The inline loading view is hidden while the phone dialog is showing, so two
                    // loading indicators never appear together.
                    hideServerError()
                    binding.loadingContainer.visibility =
                        if (phoneLoadingDialog?.isShowing == true) View.GONE else View.VISIBLE
                    binding.resultsRecyclerView.visibility = View.GONE
                    binding.emptyStateText.visibility = View.GONE
                    binding.foundCountText.visibility = View.GONE
                }

                is UiState.Success -> {
                    hideServerError()
                    binding.loadingContainer.visibility = View.GONE
                    // Closes the phone dialog after any remaining minimum display time.
                    dismissPhoneLoadingDialog()
                    if (state.data.isEmpty()) {
                        binding.emptyStateText.visibility = View.VISIBLE
                        binding.emptyStateText.setText(R.string.label_empty_state_text)
                        binding.resultsRecyclerView.visibility = View.GONE
                        binding.foundCountText.visibility = View.GONE
                    } else {
                        binding.resultsRecyclerView.visibility = View.VISIBLE
                        binding.emptyStateText.visibility = View.GONE
                        adapter.submitList(state.data)
                        // The found-count line is drawn from the size of the data just received.
                        updateFoundCountText(loaded = state.data.size)
                    }
                }

                is UiState.Error -> {
                    binding.loadingContainer.visibility = View.GONE
                    dismissPhoneLoadingDialog()
                    binding.resultsRecyclerView.visibility = View.GONE
                    binding.foundCountText.visibility = View.GONE
                    // The message text decides where an error is shown. Messages starting with or
                    // containing the listed phrases are shown as empty-state text plus a toast;
                    // all others go to the server-error panel with its retry button. Changing
                    // message wording in the view model therefore changes which panel appears.
                    val isSubscriptionOrValidation =
                        state.message.startsWith("لطفاً") ||
                        state.message.startsWith("حداقل") ||
                        state.message.contains("نتیجه‌ای") ||
                        state.message.contains("پکیج", ignoreCase = true) ||
                        state.message.contains("No active subscription", ignoreCase = true)
                    if (isSubscriptionOrValidation) {
                        hideServerError()
                        binding.emptyStateText.visibility = View.VISIBLE
                        binding.emptyStateText.text = state.message
                        Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
                    } else {
                        showServerError(state.message)
                    }
                }
            }
        }

        // The field list is passed to the adapter on each change.
        viewModel.displayFields.observe(viewLifecycleOwner) { fields ->
            adapter.setDisplayFields(fields)
        }

        // Cached so onResume can redraw the header without waiting for a new emission.
        viewModel.activeNumbers.observe(viewLifecycleOwner) { count ->
            activeNumbersCount = count
            updateActiveNumbersHeader()
        }

        // The caller-ID FAB is hidden whatever the subscription value is.
        viewModel.hasActiveSubscription.observe(viewLifecycleOwner) { _ ->
            binding.callerIdFab.visibility = View.GONE
        }

        // The emitted value is not used here; updateFoundCountText reads foundTotal itself and
        // pairs it with the number of items the adapter currently holds.
        viewModel.foundTotal.observe(viewLifecycleOwner) {
            updateFoundCountText(loaded = adapter.itemCount)
        }

        // Shows only the chips whose field names the server lists. If the checked chip becomes
        // hidden, or none is checked, the first available chip in the order phone, name, all,
        // address, province, city, national code, card number is checked instead. If the list
        // names none of them, nothing is checked and getSelectedSearchType falls back to "phone".
        viewModel.searchableFields.observe(viewLifecycleOwner) { fields ->
            val hasPhone = fields.contains("phone")
            val hasName = fields.contains("name")
            val hasAddress = fields.contains("address")
            val hasProvince = fields.contains("province")
            val hasCity = fields.contains("city")
            val hasNationalCode = fields.contains("national_code")
            val hasCardNumber = fields.contains("card_number")
            val hasAll = fields.contains("all")

            binding.typePhone.visibility = if (hasPhone) View.VISIBLE else View.GONE
            binding.typeName.visibility = if (hasName) View.VISIBLE else View.GONE
            binding.typeAddress.visibility = if (hasAddress) View.VISIBLE else View.GONE
            binding.typeProvince.visibility = if (hasProvince) View.VISIBLE else View.GONE
            binding.typeCity.visibility = if (hasCity) View.VISIBLE else View.GONE
            binding.typeNationalCode.visibility = if (hasNationalCode) View.VISIBLE else View.GONE
            binding.typeCardNumber.visibility = if (hasCardNumber) View.VISIBLE else View.GONE
            binding.typeAll.visibility = if (hasAll) View.VISIBLE else View.GONE

            val currentSelected = binding.searchTypeGroup.checkedChipId
            val currentVisible = if (currentSelected != View.NO_ID) {
                // Looks up the checked chip by its id under the root and tests its visibility
                // after the updates above.
                binding.root.findViewById<View>(currentSelected)?.visibility == View.VISIBLE
            } else {
                false
            }
            if (!currentVisible) {
                val firstVisible = listOf(
                    if (hasPhone) binding.typePhone else null,
                    if (hasName) binding.typeName else null,
                    if (hasAll) binding.typeAll else null,
                    if (hasAddress) binding.typeAddress else null,
                    if (hasProvince) binding.typeProvince else null,
                    if (hasCity) binding.typeCity else null,
                    if (hasNationalCode) binding.typeNationalCode else null,
                    if (hasCardNumber) binding.typeCardNumber else null
                ).firstOrNull { it != null }
                // Checking a chip here fires the chip listener, which calls applySearchInputMode,
                // so the input's keyboard and hint follow the new selection.
                firstVisible?.isChecked = true
            }
        }

        viewModel.recentCallsState.observe(viewLifecycleOwner) { state ->
            val sheetBinding = recentCallsSheetBinding ?: return@observe

            when (state) {
                is UiState.Loading -> {
                    sheetBinding.recentCallsProgressBar.visibility = View.VISIBLE
                    sheetBinding.recentCallsRecyclerView.visibility = View.GONE
                    sheetBinding.recentCallsEmptyText.visibility = View.GONE
                }

                is UiState.Success -> {
                    sheetBinding.recentCallsProgressBar.visibility = View.GONE
                    // Cached before any drawing, so later filter edits work on the new list.
                    recentCallsAllItems = state.data
                    if (state.data.isEmpty()) {
                        sheetBinding.recentCallsRecyclerView.visibility = View.GONE
                        sheetBinding.recentCallsEmptyText.visibility = View.VISIBLE
                        sheetBinding.recentCallsEmptyText.text = "تماس اخیر قابل نمایشی پیدا نشد"
                    } else {
                        sheetBinding.recentCallsRecyclerView.visibility = View.VISIBLE
                        sheetBinding.recentCallsEmptyText.visibility = View.GONE
                        // Re-applies whatever text is already in the sheet's filter field, so new
                        // data respects the user's current filter.
                        applyRecentCallsFilter(sheetBinding.recentCallsSearchInput.text?.toString().orEmpty())
                    }
                }

                is UiState.Error -> {
                    sheetBinding.recentCallsProgressBar.visibility = View.GONE
                    sheetBinding.recentCallsRecyclerView.visibility = View.GONE
                    sheetBinding.recentCallsEmptyText.visibility = View.VISIBLE
                    sheetBinding.recentCallsEmptyText.text = state.message
                }
            }
        }

        // Each non-null event is handled once, then consumeEvent is called. This covers unknown
        // event types, which are ignored, so a later observer of the same LiveData doesn't act on
        // it again.
        viewModel.event.observe(viewLifecycleOwner) { event ->
            event?.let {
                when (it) {
                    is Event.NavigateToSubscription -> {
                        startActivity(Intent(requireContext(), SubscriptionActivity::class.java))
                    }
                    is Event.ShowToast -> {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }
                    is Event.ShowError -> {
                        showServerError(it.message)
                    }
                    else -> {}
                }
                viewModel.consumeEvent()
            }
        }

        // The loading-more flag is passed to the adapter on each change.
        viewModel.isLoadingMore.observe(viewLifecycleOwner) { isLoadingMore ->
            adapter.setLoading(isLoadingMore)
        }
    }

    /**
     * Open dialogs are closed here so none outlives the view they were built from. The pending
     * delayed close is cancelled before the loading dialog is closed directly, so it can't run
     * later against cleared fields. The binding is cleared last, because the steps above may still
     * read view state.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        recentCallsDialog?.dismiss()
        suggestDialog?.dismiss()
        resultActionDialog?.dismiss()
        pendingLoadingDismiss?.let { phoneLoadingHandler.removeCallbacks(it) }
        pendingLoadingDismiss = null
        phoneLoadingDialog?.dismiss()
        phoneLoadingDialog = null
        recentCallsDialog = null
        suggestDialog = null
        recentCallsSheetBinding = null
        _binding = null
    }

    /**
     * Shows the error panel and hides every other content view, so only the message and its retry
     * button are visible.
     */
    private fun showServerError(message: String) {
        binding.serverErrorContainer.visibility = View.VISIBLE
        binding.serverErrorMessage.text = message
        binding.emptyStateText.visibility = View.GONE
        binding.resultsRecyclerView.visibility = View.GONE
        binding.loadingContainer.visibility = View.GONE
        binding.foundCountText.visibility = View.GONE
    }

    private fun hideServerError() {
        binding.serverErrorContainer.visibility = View.GONE
        binding.serverErrorMessage.text = ""
    }

    /**
     * With a positive cached count, the header shows the count rounded; otherwise it shows a
     * generic line. It returns early when the view is gone, and it also resets the action bar
     * title to the app name.
     */
    private fun updateActiveNumbersHeader() {
        val b = _binding ?: return
        val headerText = if (activeNumbersCount > 0) {
            "جستجو در بیشتر از ${formatRoundedNumber(activeNumbersCount)} شماره"
        } else {
            "جستجو در پایگاه شماره‌ها"
        }
        b.activeNumbersText.text = headerText

        (activity as? AppCompatActivity)
            ?.supportActionBar
            ?.setTitle(R.string.app_name)
    }

    /**
     * Integer division truncates rather than rounds. For example, 1,250,000 becomes "1" plus the
     * million word, 45,900 becomes "45" plus the thousand word, and values under 1,000 are shown
     * in full with digit grouping.
     */
    private fun formatRoundedNumber(value: Int): String {
        return when {
            value >= 1_000_000 -> "${value / 1_000_000} میلیون"
            value >= 1_000 -> "${value / 1_000} هزار"
            else -> formatNumber(value)
        }
    }

    /**
     * Hides the line when nothing is loaded. With total 120 and 20 loaded, both numbers are shown.
     * With a total that is known and not larger than the loaded count, only the total is shown.
     * With an unknown total, the line reads as more than the loaded count.
     */
    private fun updateFoundCountText(loaded: Int) {
        val b = _binding ?: return
        val total = viewModel.foundTotal.value
        if (loaded <= 0) {
            b.foundCountText.visibility = View.GONE
            return
        }
        val text =
            if (total != null && total > loaded) {
                "${formatNumber(total)} نتیجه پیدا شد — در حال نمایش ${formatNumber(loaded)}"
            } else if (total != null) {
                "${formatNumber(total)} نتیجه پیدا شد"
            } else {
                "بیش از ${formatNumber(loaded)} نتیجه پیدا شد"
            }
        b.foundCountText.text = text
        b.foundCountText.visibility = View.VISIBLE
    }

    private fun formatNumber(value: Int): String {
        // Uses the default locale, so both the grouping separator and the digits follow the device
        // locale. In an English locale, for example, 12345 gives "12,345".
        return String.format("%,d", value)
    }

    /**
     * Slides the controls up by their own height while fading them out over 180ms, then sets them
     * to GONE. Any running animation is cancelled first so a collapse never overlaps an expand.
     * The end action checks _binding because the view may be destroyed before the animation
     * finishes.
     */
    private fun collapseSearchControls() {
        if (!isSearchControlsCollapsed && _binding != null) {
            isSearchControlsCollapsed = true
            binding.searchControlsContainer.animate().cancel()
            binding.searchControlsContainer.animate()
                .translationY(-binding.searchControlsContainer.height.toFloat())
                .alpha(0f)
                .setDuration(180)
                .withEndAction {
                    if (_binding != null) {
                        binding.searchControlsContainer.visibility = View.GONE
                    }
                }
                .start()
        }
    }

    private fun expandSearchControls() {
        if (isSearchControlsCollapsed && _binding != null) {
            isSearchControlsCollapsed = false
            binding.searchControlsContainer.animate().cancel()
            // The controls are made visible and moved to their hidden start position, one height
            // up and fully transparent, before animating, so they slide back in from where a
            // collapse left them.
            binding.searchControlsContainer.visibility = View.VISIBLE
            binding.searchControlsContainer.translationY =
                -binding.searchControlsContainer.height.toFloat()
            binding.searchControlsContainer.alpha = 0f
            binding.searchControlsContainer.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(180)
                .start()
        }
    }
}
