/*
 * Renders the signed-in user's profile screen. The name, device ID, device model and subscription
 * come from the fragment-scoped ProfileViewModel's UiState. The referral card and daily bonus row
 * come from the activity-scoped RewardsViewModel's appConfig. onViewCreated wires the click
 * listeners, then setupRewardsCard subscribes to the config and asks for a refresh, and
 * observeViewModel renders profile state and one-shot events, consuming each event after handling
 * it. The recent searches, purchases and permissions bottom sheets are built fresh on each tap and
 * filled by callbacks. Names cached from the last Success state seed the edit sheet, whose save
 * goes through viewModel.saveProfile.
 */
package persian.number.android.ui.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.ZoneId
import persian.number.android.R
import persian.number.android.databinding.BottomSheetEditProfileBinding
import persian.number.android.databinding.FragmentProfileBinding
import persian.number.android.ui.main.MainActivity
import persian.number.android.ui.main.RewardsViewModel
import persian.number.android.ui.subscription.SubscriptionActivity
import persian.number.android.util.Event
import persian.number.android.util.UiState

/**
 * Hilt entry point, so the viewModels() and activityViewModels() delegates below can obtain
 * injected view models through the Hilt_ProfileFragment base.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; onDestroyView resets it to null.
     */
    private var _binding: FragmentProfileBinding? = null
    /**
     * Throws if read outside that window, so every use must run while the view exists, which the
     * viewLifecycleOwner observers below ensure.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, while rewardsViewModel is scoped to the hosting activity, so its
     * appConfig outlives this fragment's view.
     */
    private val viewModel: ProfileViewModel by viewModels()
    private val rewardsViewModel: RewardsViewModel by activityViewModels()

    /**
     * Cached from the last Success state with a non-null user; they stay empty until then, so an
     * edit sheet opened before loading starts blank.
     */
    private var currentFirstName: String = ""
    private var currentLastName: String = ""
    /**
     * Held so onDestroyView can dismiss the sheet and drop the binding; editDialog also blocks
     * opening a second sheet.
     */
    private var editSheetBinding: BottomSheetEditProfileBinding? = null
    private var editDialog: BottomSheetDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appMetaText.text = "${getString(R.string.app_name)} • نسخه 1.7.7-web"
        // Logout completes later through Event.Logout in observeViewModel, not here.
        binding.logoutButton.setOnClickListener {
            viewModel.logout()
        }
        binding.refreshButton.setOnClickListener {
            // Besides reloading the profile, asks the host for an update check; the as? cast
            // yields null under any other activity, so the check is skipped there.
            viewModel.refresh()
            (activity as? MainActivity)?.checkForUpdateManually()
        }
        binding.buyPackageButton.setOnClickListener {
            startActivity(Intent(requireContext(), SubscriptionActivity::class.java))
        }
        binding.editProfileButton.setOnClickListener {
            showEditBottomSheet()
        }

        // Theme picker trigger.
        binding.themeToggleButton.setOnClickListener {
            (activity as? MainActivity)?.showThemePicker()
        }

        // Tapping the name copies the Android ID to the clipboard.
        binding.userFullNameText.setOnClickListener {
            // Reads the ID from the displayed text rather than from the model, so it is available
            // only after a Success state has filled deviceIdText.
            val rawId = binding.deviceIdText.text?.toString()?.trim().orEmpty()
            if (rawId.isNotEmpty()) {
                // If the clipboard service is missing the cast gives null and nothing is copied,
                // yet the success toast still shows.
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clipboard?.setPrimaryClip(ClipData.newPlainText("device_id", rawId))
                Toast.makeText(
                    requireContext(),
                    "شناسه دستگاه کپی شد — برای ورود به نسخه‌ی تحت‌وب از آن استفاده کنید",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // Taken when no Success state has set deviceIdText yet, or the ID is empty.
                Toast.makeText(requireContext(), "شناسه دستگاه هنوز در دسترس نیست", Toast.LENGTH_SHORT).show()
            }
        }

        // The rewards observer is registered before observeViewModel, and both bind to
        // viewLifecycleOwner, so they stop when the view is destroyed.
        setupRewardsCard()
        observeViewModel()
    }

    private fun setupRewardsCard() {
        binding.shareReferralButton.setOnClickListener {
            // Reads a snapshot of the LiveData value, which is null until the first config
            // arrives, giving the "not ready" toast.
            val config = rewardsViewModel.appConfig.value
            val code = config?.referral?.my_code.orEmpty()
            if (code.isNotBlank()) {
                shareApp(referralCode = code)
            } else {
                Toast.makeText(requireContext(), "کد دعوت هنوز آماده نیست", Toast.LENGTH_SHORT).show()
            }
        }

        binding.redeemReferralButton.setOnClickListener { showRedeemReferralDialog() }

        // Share App opts into the referral link when one exists.
        binding.rowShareApp.setOnClickListener {
            // A blank or missing code becomes null, so shareApp builds the plain link with no
            // referral line.
            val code = rewardsViewModel.appConfig.value?.referral?.my_code
            shareApp(if (code.isNullOrBlank()) null else code)
        }
        binding.rowRecentSearches.setOnClickListener { openRecentSearchesSheet() }
        binding.rowPurchases.setOnClickListener { openPurchasesSheet() }
        binding.rowPermissions.setOnClickListener { openPermissionsSheet() }
        binding.root.findViewById<View>(R.id.rowMyketReview).setOnClickListener { showReviewDialog() }
        // Nothing changes locally on tap; the bonus label only updates when appConfig emits again.
        binding.rowDailyBonus.setOnClickListener {
            // One-tap claim of the daily bonus.
            rewardsViewModel.claimDailyBonus()
        }

        // Runs on each config emission; a null config hides both the referral card and the bonus
        // row.
        rewardsViewModel.appConfig.observe(viewLifecycleOwner) { config ->
            if (config == null) {
                binding.referralCard.visibility = View.GONE
                binding.rowDailyBonus.visibility = View.GONE
                return@observe
            }

            val dailyBonus = config.daily_bonus
            val referral = config.referral

            // enabled is nullable, so comparing with true treats null the same as false.
            val dailyEnabled = dailyBonus?.enabled == true
            val referralEnabled = referral?.enabled == true

            binding.referralCard.visibility = if (referralEnabled) View.VISIBLE else View.GONE
            // The referral stat tile shows the user's referral code
            // when referrals are enabled, otherwise a placeholder dash.
            binding.statReferralValue.text = if (referralEnabled) (referral?.my_code ?: "-") else "—"

            // When referrals are disabled these texts keep their earlier values, but the whole
            // card is hidden anyway.
            if (referralEnabled) {
                binding.myReferralCodeText.text = "کد دعوت شما: ${referral?.my_code ?: "-"}"
                binding.referralRewardText.text =
                    "پاداش معرفی‌کننده: ${referral?.reward_referrer ?: 0} • پاداش معرفی‌شده: ${referral?.reward_referred ?: 0}"

                // Once a code has been redeemed the button stays disabled and the note explains
                // why; with no redemption the note is hidden and emptied.
                val alreadyRedeemed = referral?.redeemed == true
                binding.redeemReferralButton.isEnabled = !alreadyRedeemed
                binding.redeemReferralButton.text = if (alreadyRedeemed) "کد ثبت‌شده" else "ثبت کد دوستی"

                binding.referralRedeemedText.visibility = if (alreadyRedeemed) View.VISIBLE else View.GONE
                binding.referralRedeemedText.text = if (alreadyRedeemed) {
                    "شما قبلاً یک کد دعوت ثبت کرده‌اید و پاداش آن اعمال شده است."
                } else {
                    ""
                }
            }

            // Example: available_now true with reward 5 gives the claim label with 5; false, null
            // or a missing dailyBonus all show the claimed label.
            binding.rowDailyBonus.visibility = if (dailyEnabled) View.VISIBLE else View.GONE
            binding.dailyBonusValueText.text = when {
                dailyBonus?.available_now == true -> "دریافت ${dailyBonus.reward}"
                else -> "دریافت‌شده"
            }
        }

        // Claim results and refusals from the backend show as toasts, once each.
        rewardsViewModel.claimMessage.observe(viewLifecycleOwner) { message ->
            if (message == null) return@observe
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            rewardsViewModel.consumeMessage()
        }
        // A good rating goes on to the store's review page and claims its reward; a low one
        // becomes a support ticket.
        rewardsViewModel.feedbackOutcome.observe(viewLifecycleOwner) { outcome ->
            when (outcome) {
                is RewardsViewModel.FeedbackOutcome.OpenMyket -> {
                    val pkg = outcome.packageName ?: requireContext().packageName
                    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("myket://comment?id=$pkg"))) }
                    rewardsViewModel.claimMyketReview()
                }
                is RewardsViewModel.FeedbackOutcome.TicketCreated ->
                    Toast.makeText(requireContext(), outcome.message, Toast.LENGTH_SHORT).show()
                is RewardsViewModel.FeedbackOutcome.Error ->
                    Toast.makeText(requireContext(), outcome.message, Toast.LENGTH_SHORT).show()
                else -> return@observe
            }
            rewardsViewModel.consumeFeedbackOutcome()
        }

        // Fetch the rewards config (referral code / daily bonus / share copy).
        rewardsViewModel.refreshConfig()
    }

    /**
     * Shows the sheet before loading so the progress bar is visible while the request runs; the
     * callback writes only to this sheet's own views, not to binding.
     */
    private fun openRecentSearchesSheet() {
        val ctx = context ?: return
        val dialog = BottomSheetDialog(ctx)
        val root = layoutInflater.inflate(R.layout.bottom_sheet_simple_list, null, false)
        val titleView = root.findViewById<TextView>(R.id.listTitleText)
        val emptyView = root.findViewById<TextView>(R.id.listEmptyText)
        val progress = root.findViewById<ProgressBar>(R.id.listProgressBar)
        val recycler = root.findViewById<RecyclerView>(R.id.listRecyclerView)

        titleView.text = "🔍 جستجوهای اخیر شما"
        recycler.layoutManager = LinearLayoutManager(ctx)

        dialog.setContentView(root)
        dialog.show()

        progress.visibility = View.VISIBLE
        // An error wins over items; the recycler is made visible only in the non-empty branch, and
        // the empty text is used for both errors and no data.
        viewModel.loadRecentSearches { items, error ->
            progress.visibility = View.GONE
            when {
                error != null -> {
                    emptyView.visibility = View.VISIBLE
                    emptyView.text = error
                }
                items.isEmpty() -> {
                    emptyView.visibility = View.VISIBLE
                    emptyView.text = "جستجویی برای نمایش وجود ندارد"
                }
                else -> {
                    recycler.visibility = View.VISIBLE
                    val rows = items.map { item ->
                        val typeLabel = humanizeSearchType(item.search_type)
                        val dateLabel = humanizeIsoDate(item.searched_at)
                        // A null result_count adds no suffix; a count of 3 appends a bullet, 3 and
                        // the results word to the subtitle.
                        val resultsLabel = item.result_count?.let { " • $it نتیجه" } ?: ""
                        SimpleTwoLineAdapter.Row(
                            title = "$typeLabel: ${item.search_value}",
                            subtitle = "$dateLabel$resultsLabel",
                        )
                    }
                    recycler.adapter = SimpleTwoLineAdapter(rows)
                }
            }
        }
    }

    private fun openPurchasesSheet() {
        val ctx = context ?: return
        val dialog = BottomSheetDialog(ctx)
        val root = layoutInflater.inflate(R.layout.bottom_sheet_simple_list, null, false)
        val titleView = root.findViewById<TextView>(R.id.listTitleText)
        val emptyView = root.findViewById<TextView>(R.id.listEmptyText)
        val progress = root.findViewById<ProgressBar>(R.id.listProgressBar)
        val recycler = root.findViewById<RecyclerView>(R.id.listRecyclerView)

        titleView.text = "🧾 سوابق خرید و شارژ"
        recycler.layoutManager = LinearLayoutManager(ctx)

        dialog.setContentView(root)
        dialog.show()

        progress.visibility = View.VISIBLE
        viewModel.loadPurchases { items, error ->
            progress.visibility = View.GONE
            when {
                error != null -> {
                    emptyView.visibility = View.VISIBLE
                    emptyView.text = error
                }
                items.isEmpty() -> {
                    emptyView.visibility = View.VISIBLE
                    emptyView.text = "خریدی برای نمایش وجود ندارد"
                }
                else -> {
                    recycler.visibility = View.VISIBLE
                    val rows = items.map { item ->
                        val dateLabel = humanizeIsoDate(item.paid_at ?: item.created_at)
                        // Known statuses map to Persian labels; any other value is shown as
                        // received.
                        val statusLabel = when (item.verification_status) {
                            "verified" -> "تایید شد"
                            "pending" -> "در انتظار"
                            "failed" -> "ناموفق"
                            "cancelled" -> "لغو شد"
                            else -> item.verification_status
                        }
                        val priceLabel = formatPriceToman(item.amount_toman)
                        SimpleTwoLineAdapter.Row(
                            title = "${item.plan_title ?: "خرید"} — $priceLabel",
                            subtitle = "${item.market.replaceFirstChar { c -> c.uppercaseChar() }} • $statusLabel • $dateLabel",
                        )
                    }
                    recycler.adapter = SimpleTwoLineAdapter(rows)
                }
            }
        }
    }

    /**
     * Built in code rather than inflated: a right-to-left vertical column with a title, a
     * description and one button.
     */
    private fun openPermissionsSheet() {
        val ctx = context ?: return
        val dialog = BottomSheetDialog(ctx)
        val container = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            // Converts 16 dp to pixels; at density 2.0 this is 32 px, truncated by toInt for
            // fractional results.
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        val title = TextView(ctx).apply {
            text = "🔐 مدیریت دسترسی‌ها"
            textSize = 16f
            setTextColor(ContextCompat.getColor(ctx, R.color.textColor))
            setTypeface(typeface, Typeface.BOLD)
        }
        val desc = TextView(ctx).apply {
            text = "برای مدیریت دسترسی‌ها به صفحه «App info» اندروید هدایت می‌شوید."
            textSize = 13f
            setTextColor(ContextCompat.getColor(ctx, R.color.textColorSecondary))
            setPadding(0, (8 * resources.displayMetrics.density).toInt(), 0,
                (14 * resources.displayMetrics.density).toInt())
        }
        val openButton = MaterialButton(ctx).apply {
            text = "باز کردن تنظیمات دسترسی"
            cornerRadius = (14 * resources.displayMetrics.density).toInt()
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (48 * resources.displayMetrics.density).toInt()
            )
            // Any Throwable from startActivity, such as no activity handling the intent, is turned
            // into a toast; the sheet is dismissed in both cases.
            setOnClickListener {
                try {
                    startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            // The package: URI targets this app's own details page in system
                            // settings.
                            data = Uri.fromParts("package", requireContext().packageName, null)
                        }
                    )
                } catch (_: Throwable) {
                    Toast.makeText(ctx, "نمی‌توان صفحه دسترسی‌ها را باز کرد", Toast.LENGTH_SHORT).show()
                }
                dialog.dismiss()
            }
        }
        container.addView(title)
        container.addView(desc)
        container.addView(openButton)
        dialog.setContentView(container)
        dialog.show()
    }

    // ---- Formatting helpers ----

    private fun humanizeSearchType(type: String): String = when (type) {
        "phone_lookup", "phone" -> "شماره"
        "card_number" -> "شماره کارت"
        "national_code" -> "کد ملی"
        "name" -> "نام"
        "province" -> "استان"
        "city" -> "شهر"
        "address" -> "آدرس"
        "all" -> "همه"
        else -> type
    }

    /**
     * Instant.parse accepts only ISO-8601 instants with a Z or an offset; anything else throws and
     * the raw string is returned unchanged.
     */
    private fun humanizeIsoDate(iso: String?): String {
        if (iso.isNullOrBlank()) return "-"
        return try {
            val instant = Instant.parse(iso)
            // Converted to the device's zone, then printed as zero-padded year/month/day, two
            // spaces, and hour:minute in 24-hour form.
            val zoned = instant.atZone(ZoneId.systemDefault())
            "%04d/%02d/%02d  %02d:%02d".format(
                zoned.year, zoned.monthValue, zoned.dayOfMonth,
                zoned.hour, zoned.minute
            )
        } catch (_: Throwable) {
            iso
        }
    }

    /**
     * Zero or negative amounts show the free label; otherwise 150000 becomes "150,000" plus the
     * currency word, with grouping and digits taken from the default locale.
     */
    private fun formatPriceToman(toman: Int): String {
        if (toman <= 0) return "رایگان"
        return "${"%,d".format(toman)} تومان"
    }

    /**
     * A blank configured message or link falls back to built-in text.
     */
    private fun shareApp(referralCode: String?) {
        val config = rewardsViewModel.appConfig.value
        val share = config?.share
        val message = share?.message?.trim().orEmpty().ifBlank {
            "اپ مزاحم‌یاب — تشخیص شماره‌های ناشناخته"
        }
        var link = share?.link?.trim().orEmpty().ifBlank {
            "https://invite.example/application"
        }
        if (!referralCode.isNullOrBlank()) {
            // Strips a trailing "/application", a trailing "/r/<code>" or a bare trailing slash,
            // then appends "/r/" and the code; a link ending in "/r/OLD/" ends in "/r/ABC" for
            // code ABC. If stripping leaves nothing, the fixed base is used.
            link = link.replace(Regex("/(application|r/[^/]+)?/?$"), "")
                .ifBlank { "https://invite.example" } + "/r/" + referralCode
        }

        // The text is the message and the link on separate lines, plus, with a code, a third line
        // repeating it for manual entry.
        val finalText = buildString {
            append(message); append('\n')
            append(link)
            if (!referralCode.isNullOrBlank()) {
                append('\n'); append("با این لینک یا با وارد کردن کد «")
                append(referralCode); append("» در پروفایل، جستجوی رایگان بگیر.")
            }
        }

        // Copied before the chooser opens, so the text stays on the clipboard even if sharing
        // fails.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(ClipData.newPlainText("invite_link", finalText))

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, message)
            putExtra(Intent.EXTRA_TEXT, finalText)
        }
        // When the chooser cannot start, the catch only confirms the copy, using a longer toast.
        try {
            startActivity(Intent.createChooser(intent, "اشتراک‌گذاری لینک دعوت"))
            Toast
                .makeText(
                    requireContext(),
                    "لینک دعوت در کلیپ‌بورد کپی شد و آماده‌ی اشتراک‌گذاری است",
                    Toast.LENGTH_SHORT
                )
                .show()
        } catch (_: Throwable) {
            Toast.makeText(requireContext(), "لینک دعوت در کلیپ‌بورد کپی شد", Toast.LENGTH_LONG).show()
        }
    }

    /** Asks for a rating from five stars down to one and sends it as review feedback. */
    private fun showReviewDialog() {
        val ratings = intArrayOf(5, 4, 3, 2, 1)
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("نظر شما درباره برنامه")
            .setItems(ratings.map { "★".repeat(it) }.toTypedArray()) { _, which ->
                rewardsViewModel.submitMyketFeedback(ratings[which], null)
            }
            .show()
    }

    /**
     * A code that is empty after trimming is dropped without feedback; the dialog closes either
     * way.
     */
    private fun showRedeemReferralDialog() {
        val context = requireContext()
        val input = TextInputEditText(context).apply {
            hint = "کد دعوت دوست خود را وارد کنید"
            inputType = InputType.TYPE_CLASS_TEXT
            isSingleLine = true
        }
        val container = FrameLayout(context).apply {
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, 0)
            addView(input)
        }

        MaterialAlertDialogBuilder(context)
            .setTitle("ثبت کد دوستی")
            .setView(container)
            .setPositiveButton("ثبت") { _, _ ->
                val code = input.text?.toString()?.trim().orEmpty()
                if (code.isNotEmpty()) {
                    // No result is handled here; any outcome must reach the UI through
                    // rewardsViewModel.
                    rewardsViewModel.redeemReferral(code)
                }
            }
            .setNegativeButton("لغو", null)
            .show()
    }

    /**
     * Loading shows the spinner and hides the card, Success shows the card, and Error hides both
     * and toasts the message; other states change nothing.
     */
    private fun observeViewModel() {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.profileCard.visibility = View.GONE
                }
                is UiState.Success -> {
                    binding.progressBar.visibility = View.GONE
                    binding.profileCard.visibility = View.VISIBLE
                    val user = state.data.user
                    // A null user leaves the name, ID and cached names from the previous state
                    // unchanged.
                    if (user != null) {
                        // Nulls and blank parts are dropped before joining; first "X" with a blank
                        // last gives "X", and nothing left gives the generic user label.
                        val fullName = listOfNotNull(user.first_name, user.last_name)
                            .filter { it.isNotBlank() }
                            .joinToString(" ")
                            .ifBlank { "کاربر" }
                        binding.userFullNameText.text = fullName
                        binding.deviceIdText.text = user.android_id
                        binding.deviceModelText.text = user.device_model ?: "-"

                        // Cached for showEditBottomSheet, with null names stored as empty strings.
                        currentFirstName = user.first_name.orEmpty()
                        currentLastName = user.last_name.orEmpty()

                        // Avatar shows the first letter of the name.
                        binding.avatarLetter.text =
                            fullName.trim().firstOrNull()?.toString()?.uppercase() ?: "?"
                    }

                    val sub = state.data.subscription
                    // Without a subscription every subscription field gets a placeholder and the
                    // status pill uses the inactive background.
                    if (sub != null) {
                        val planName = sub.plan?.name ?: "اشتراک فعال"
                        binding.subscriptionNameText.text = planName

                        // Active picks the active pill drawable; expired reuses the plain pill.
                        if (sub.isActive) {
                            binding.subscriptionStatusText.text = "✅ فعال"
                            binding.subscriptionStatusText.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.bg_status_pill_active
                            )
                            binding.statSubscriptionValue.text = "فعال"
                        } else {
                            binding.subscriptionStatusText.text = "❌ منقضی"
                            binding.subscriptionStatusText.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.bg_status_pill
                            )
                            binding.statSubscriptionValue.text = "منقضی"
                        }

                        val days = sub.remainingDays
                        val searches = sub.remainingSearches

                        // Days win for this line while searches win for the credit tile below:
                        // days 10 and searches 4 show 10 days here and 4 on the tile.
                        binding.remainingText.text = when {
                            days != null -> "زمان باقی‌مانده: $days روز"
                            searches != null -> "جستجوی باقی‌مانده: $searches"
                            else -> "-"
                        }

                        // Credit tile: prefer remaining searches, fall back to days,
                        // then to a placeholder.
                        binding.statCreditValue.text = when {
                            searches != null -> searches.toString()
                            days != null -> "$days روز"
                            else -> "—"
                        }
                    } else {
                        binding.subscriptionNameText.text = "بدون اشتراک"
                        binding.subscriptionStatusText.text = "❌ غیرفعال"
                        binding.subscriptionStatusText.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_status_pill
                        )
                        binding.remainingText.text = "برای شروع، یک پکیج فعال کنید."
                        binding.statSubscriptionValue.text = "—"
                        binding.statCreditValue.text = "—"
                    }
                }
                is UiState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    binding.profileCard.visibility = View.GONE
                    Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
                }
                else -> Unit
            }
        }

        // Each handled non-null event is followed by consumeEvent, including kinds matched by
        // else; a null value returns before consuming.
        viewModel.event.observe(viewLifecycleOwner) { event ->
            if (event == null) return@observe
            when (event) {
                // Logout is delegated to MainActivity; under another host activity the cast fails
                // and nothing happens.
                Event.Logout -> (requireActivity() as? MainActivity)?.logout()
                is Event.ShowToast -> Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
                is Event.ShowError -> Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
                else -> Unit
            }
            viewModel.consumeEvent()
        }
    }

    /**
     * Dismissing the edit sheet keeps it from staying on screen over a destroyed view; clearing
     * the references lets the old views be collected.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        editDialog?.dismiss()
        editDialog = null
        editSheetBinding = null
        _binding = null
    }

    private fun showEditBottomSheet() {
        // Guards against stacking a second edit sheet on repeated taps.
        if (editDialog?.isShowing == true) return

        val sheetBinding = BottomSheetEditProfileBinding.inflate(layoutInflater)
        editSheetBinding = sheetBinding

        // Prefilled from the names cached by the last Success state.
        sheetBinding.firstNameInput.setText(currentFirstName)
        sheetBinding.lastNameInput.setText(currentLastName)

        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(sheetBinding.root)
        dialog.show()
        editDialog = dialog

        sheetBinding.saveProfileButton.setOnClickListener {
            // Values are passed untrimmed, and the sheet closes at once whatever the save result,
            // which comes back through uiState or event.
            val first = sheetBinding.firstNameInput.text?.toString().orEmpty()
            val last = sheetBinding.lastNameInput.text?.toString().orEmpty()
            viewModel.saveProfile(first, last)
            editDialog?.dismiss()
        }
    }
}
