/*
 * The signed-in home: a toolbar, the Search, Profile and Content tabs on a bottom navigation, and
 * the work done once per start (install report, heartbeat, startup popup, update check, the
 * new-user message). It holds a phone number shared into the app until the search tab takes it.
 */
package persian.number.android.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import persian.number.android.ActivitySplash
import persian.number.android.R
import persian.number.android.data.remote.ApiService
import persian.number.android.data.repository.AppVersionManager
import persian.number.android.data.repository.SubscriptionRepository
import persian.number.android.databinding.ActivityMainBinding
import persian.number.android.ui.content.ContentFragment
import persian.number.android.ui.profile.ProfileFragment
import persian.number.android.ui.search.SearchFragment
import persian.number.android.ui.support.SupportActivity

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * These are filled by the base class's context listener during super.onCreate, so they are
     * ready for the coroutine launched later in onCreate.
     */
    @Inject lateinit var apiService: ApiService
    @Inject lateinit var versionManager: AppVersionManager
    @Inject lateinit var subscriptionRepository: SubscriptionRepository

    private lateinit var binding: ActivityMainBinding
    /**
     * Resolved through the factory from Hilt_MainActivity.getDefaultViewModelProviderFactory, so
     * MainViewModel is built with Hilt's dependencies.
     */
    private val mainViewModel: MainViewModel by viewModels()

    /**
     * Set by readSharedPhone from the launch or new intent, and read and cleared from outside
     * through getPendingSharedPhone and clearPendingSharedPhone.
     */
    private var pendingSharedPhone: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The launch intent is read before any tab is selected, so the phone is already pending
        // when the search tab is first created.
        readSharedPhone(intent)

        // Each selection builds a new fragment and replaces the one in the host container. Any id
        // other than profile or content falls through to search.
        binding.bottomNav.setOnItemSelectedListener { item ->
            val fragment: Fragment = when (item.itemId) {
                R.id.nav_profile -> ProfileFragment()
                R.id.nav_content -> ContentFragment()
                else -> SearchFragment()
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment_content_main, fragment)
                .commit()
            supportActionBar?.title = item.title
            // Returning true lets the bottom navigation mark the tapped item as selected.
            true
        }
        // Only on a fresh start: setting the selected id fires the listener above, which would
        // otherwise replace the fragment that the fragment manager restores after recreation.
        if (savedInstanceState == null) {
            binding.bottomNav.selectedItemId = R.id.nav_search
        }

        observeViewModel()
        // A non-null login message is shown in a dialog with no title.
        mainViewModel.consumeInitialLoginMessage()?.let { showMessageDialog(null, it) }
        mainViewModel.checkForUpdate()
        // Runs in order on the lifecycle scope: install report, then heartbeat, then the startup
        // popup, and it is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            versionManager.reportInstallIfNeeded(apiService)
            versionManager.pingHeartbeat(apiService)
            showStartupPopup()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls see the one that just arrived.
        setIntent(intent)
        readSharedPhone(intent)
    }

    /** Text shared into the app keeps only its digits; text with none is ignored. */
    private fun readSharedPhone(intent: Intent?) {
        val text = intent?.getStringExtra(Intent.EXTRA_TEXT) ?: return
        // Char.isDigit accepts any Unicode decimal digit. For example, "0912 345-6789" becomes
        // "09123456789", and "hello" becomes null. An intent with no text extra returns early and
        // leaves the earlier pending phone in place.
        pendingSharedPhone = text.filter { it.isDigit() }.ifEmpty { null }
    }

    fun getPendingSharedPhone(): String? = pendingSharedPhone

    fun clearPendingSharedPhone() {
        pendingSharedPhone = null
    }

    /**
     * Setting the id goes through the selection listener, which swaps in ProfileFragment and
     * updates the toolbar title.
     */
    fun selectProfileTab() {
        binding.bottomNav.selectedItemId = R.id.nav_profile
    }

    fun openSupport() {
        startActivity(Intent(this, SupportActivity::class.java))
    }

    fun checkForUpdateManually() {
        mainViewModel.checkForUpdate(isManual = true)
    }

    fun showThemePicker() {
        // The modes are indexed like the three labels below, so tapping item 1 applies
        // MODE_NIGHT_YES.
        val modes = intArrayOf(
            AppCompatDelegate.MODE_NIGHT_NO,
            AppCompatDelegate.MODE_NIGHT_YES,
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
        )
        AlertDialog.Builder(this)
            .setTitle("انتخاب پوسته")
            .setItems(arrayOf("روشن", "تیره", "پیش‌فرض سیستم")) { _, which ->
                AppCompatDelegate.setDefaultNightMode(modes[which])
            }
            .show()
    }

    /** Called once the profile has logged out: the splash starts over with no token. */
    fun logout() {
        startActivity(
            Intent(this, ActivitySplash::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    private fun observeViewModel() {
        mainViewModel.updateEvent.observe(this) { event ->
            if (event == null) return@observe
            val latest = event.latest
            AlertDialog.Builder(this)
                .setTitle("نسخه جدید ${latest.version_name}")
                .setMessage(latest.release_notes ?: "نسخه جدید برنامه در دسترس است")
                .setCancelable(!latest.is_force_update)
                .setPositiveButton("دانلود") { _, _ ->
                    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(latest.download_url))) }
                    // On a forced update the activity closes after the download tap, whether or
                    // not the link opened.
                    if (latest.is_force_update) finish()
                }
                .apply { if (!latest.is_force_update) setNegativeButton("بعداً", null) }
                .show()
            // The event is handed back as consumed right after its dialog is shown.
            mainViewModel.consumeUpdateEvent()
        }
        mainViewModel.message.observe(this) { message ->
            if (message == null) return@observe
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            mainViewModel.consumeMessage()
        }
    }

    /**
     * The backend may hold one popup for this start under "popup" (id, title, message); it is
     * acknowledged once shown so that it does not come again.
     */
    private suspend fun showStartupPopup() {
        // A failed request, a response with no "popup", or a "popup" that is not a map each end
        // here with no dialog.
        val popup = runCatching { apiService.getStartupPopup()["popup"] as? Map<*, *> }.getOrNull() ?: return
        // Any Number is accepted, so 7.0 becomes 7. A popup without a numeric id is neither shown
        // nor acknowledged.
        val id = (popup["id"] as? Number)?.toLong() ?: return
        // A missing title gives a dialog with no title, and a missing message gives an empty body.
        showMessageDialog(popup["title"]?.toString(), popup["message"]?.toString().orEmpty())
        // The acknowledgement is sent as soon as the dialog is shown, not when it is dismissed. A
        // failed acknowledgement is ignored.
        runCatching { apiService.acknowledgeStartupPopup(id) }
    }

    private fun showMessageDialog(title: String?, message: String) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("باشه", null)
            .show()
    }
}
