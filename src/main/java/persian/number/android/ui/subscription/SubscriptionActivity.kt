/*
 * Lists subscription plans and runs their purchase. The view model supplies the plan list, the
 * verification state and one-shot events through LiveData, and a plan tap records selectedPlan and
 * starts a purchase. Free plans go straight to server verification with a made-up order and token.
 * Paid plans are registered with the view model and then launched through the purchase helper,
 * whose finished purchase waits in pendingPurchase until verification succeeds; only then is it
 * consumed in the store SDK and cleared. Discount previews run in their own main-thread scope, and
 * an accepted code is copied into PaymentExtras.pendingDiscountCode, which onDestroy clears.
 */
package persian.number.android.ui.subscription

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import persian.number.android.billing.PaymentExtras
import persian.number.android.billing.myket.MyketPurchaseHelper
import persian.number.android.billing.myket.MyketPurchaseInfo
import persian.number.android.data.model.SubscriptionPlan
import persian.number.android.data.remote.ApiServiceEntryPoint
import persian.number.android.data.remote.DiscountPreviewRequest
import persian.number.android.databinding.ActivitySubscriptionBinding
import persian.number.android.ui.main.MainActivity
import persian.number.android.util.Event
import persian.number.android.util.UiState

/**
 * Hilt entry point, so the viewModels() delegate below can build an injected
 * SubscriptionViewModel.
 */
@AndroidEntryPoint
class SubscriptionActivity : Hilt_SubscriptionActivity() {

    private lateinit var binding: ActivitySubscriptionBinding
    private lateinit var adapter: SubscriptionPlanAdapter
    private lateinit var purchaseHelper: MyketPurchaseHelper
    private val viewModel: SubscriptionViewModel by viewModels()
    /**
     * Set on every plan tap before a purchase starts. It is read by the retry button, by the
     * discount apply path, and as the fallback when a finished purchase matches no loaded plan.
     */
    private var selectedPlan: SubscriptionPlan? = null

    /** آخرین خرید Myket تکمیل‌شده که منتظر تایید سرور است */
    private var pendingPurchase: MyketPurchaseInfo? = null

    /** Loaded plans list — stored for mapping Myket product ID back to a plan */
    private var loadedPlans: List<SubscriptionPlan> = emptyList()

    /** Discount code entered by the user */
    private var validatedDiscountCode: String? = null

    /** Coroutine scope for discount preview calls */
    private val discountScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draws the content behind the system bars; the insets listener below adds the padding
        // that keeps the toolbar and content clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding = ActivitySubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.updatePadding(top = systemBars.top)
            // The 8 is in raw pixels, not dp. For example, a 48px navigation bar gives 56px of
            // bottom padding.
            binding.subscriptionContent.updatePadding(bottom = systemBars.bottom + 8)
            // Returns the insets unconsumed so child views still receive them.
            insets
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "انتخاب پلن اشتراک"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The helper is created first and observeViewModel runs last, so purchaseHelper and
        // adapter are initialized before any click or LiveData state can reach them.
        setupMyketPurchase()
        setupActionButtons()
        setupDiscountCard()
        setupRecyclerView()
        observeViewModel()
    }

    /** Shows the discount card; its button checks the entered code. */
    private fun setupDiscountCard() {
        binding.discountCard.visibility = View.VISIBLE
        binding.discountApplyButton.setOnClickListener(::onDiscountApply)
    }

    private fun onDiscountApply(@Suppress("UNUSED_PARAMETER") view: View) {
        // A null field becomes an empty string, and surrounding spaces are dropped, so "  ABC "
        // becomes "ABC".
        val code = binding.discountCodeInput.text?.toString()?.trim().orEmpty()
        // An empty entry clears both stored copies, so a code accepted earlier is no longer
        // applied.
        if (code.isEmpty()) {
            validatedDiscountCode = null
            PaymentExtras.pendingDiscountCode = null
            binding.discountStatusText.visibility = View.GONE
            Toast.makeText(this, "کد تخفیف را وارد کنید", Toast.LENGTH_SHORT).show()
            return
        }

        // With a plan chosen, the code is checked against the server for that plan. Without one,
        // it is stored unchecked and shown as registered.
        val plan = selectedPlan
        if (plan != null) {
            previewDiscount(plan.id, code)
        } else {
            // No plan selected yet — store for when they pick one
            validatedDiscountCode = code
            PaymentExtras.pendingDiscountCode = code
            binding.discountStatusText.visibility = View.VISIBLE
            binding.discountStatusText.text = "کد ثبت شد — هنگام انتخاب پلن، تخفیف اعمال خواهد شد"
        }
    }

    private fun previewDiscount(
        planId: Int,
        code: String,
    ) {
        // Disabled until the preview finishes, so repeated taps cannot start overlapping requests.
        // Every outcome below re-enables it.
        binding.discountApplyButton.isEnabled = false
        binding.discountStatusText.visibility = View.VISIBLE
        binding.discountStatusText.text = "در حال بررسی کد..."

        // Launched on Main so the callbacks can touch views. Only the network call moves to IO.
        discountScope.launch {
            // Turns any exception from the request into the onFailure branch instead of crashing
            // the coroutine.
            runCatching {
                withContext(Dispatchers.IO) {
                    ApiServiceEntryPoint.get(this@SubscriptionActivity)
                        .previewDiscount(DiscountPreviewRequest(planId, code))
                }
            }.onSuccess { result ->
                binding.discountApplyButton.isEnabled = true
                if (result.ok) {
                    validatedDiscountCode = code
                    PaymentExtras.pendingDiscountCode = code
                    // Grouped with the default locale, so 150000 prints as 150,000 in an English
                    // locale.
                    val finalPrice = "%,d".format(result.final_toman)
                    val discountAmount = "%,d".format(result.discount_toman)
                    binding.discountStatusText.text = "✅ تخفیف اعمال شد — قیمت نهایی: $finalPrice تومان (تخفیف: $discountAmount تومان)"
                } else {
                    // A rejected code is cleared from both places, so an earlier valid code does
                    // not linger.
                    validatedDiscountCode = null
                    PaymentExtras.pendingDiscountCode = null
                    binding.discountStatusText.text = "❌ ${result.message ?: "کد تخفیف معتبر نیست"}"
                }
            }.onFailure { error ->
                binding.discountApplyButton.isEnabled = true
                validatedDiscountCode = null
                PaymentExtras.pendingDiscountCode = null
                binding.discountStatusText.text = "❌ خطا در بررسی کد تخفیف: ${error.message ?: "نامشخص"}"
            }
        }
    }

    private fun setupActionButtons() {
        // نصب مایکت
        binding.installMyketButton.setOnClickListener {
            openMyketInstallPage()
        }

        // تلاش مجدد پرداخت
        binding.retryMyketButton.setOnClickListener {
            // Retries with the most recently tapped plan; it only shows a toast when no plan has
            // ever been tapped.
            val plan = selectedPlan
            if (plan != null) {
                startMyketPurchase(plan)
            } else {
                Toast.makeText(this, "ابتدا یک پلن را انتخاب کنید", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupMyketPurchase() {
        // The listener's callbacks update views directly and post results to the view model.
        purchaseHelper = MyketPurchaseHelper(
            object : MyketPurchaseHelper.PurchaseListener {
                // The purchase is not consumed here. It is kept so that the verification observer
                // can consume it only after the server accepts it.
                override fun onConsumeFinished(purchase: MyketPurchaseInfo) {
                    // خرید را برای مصرف پس از تایید سرور نگه دار
                    pendingPurchase = purchase

                    // Find the selected plan — try product ID mapping first, fall back to selectedPlan
                    val plan =
                        findPlanForPurchase(purchase)
                            ?: selectedPlan
                    // A purchase whose product ID matches no loaded plan, arriving with no plan
                    // tapped, stops here with pendingPurchase still set.
                    if (plan == null) {
                        Toast.makeText(
                            this@SubscriptionActivity,
                            "پلن انتخاب نشده است",
                            Toast.LENGTH_SHORT,
                        ).show()
                        binding.progressBar.visibility = View.GONE
                        return
                    }

                    binding.progressBar.visibility = View.GONE
                    hideMyketActions()
                    Toast.makeText(
                        this@SubscriptionActivity,
                        "پرداخت با موفقیت ثبت شد.",
                        Toast.LENGTH_LONG,
                    ).show()

                    // Hands the finished payment to the view model; the verification state
                    // observer then drives what happens next.
                    viewModel.notifyPurchaseFinished()
                }

                // Raw helper errors pass through translatePurchaseError before being shown.
                override fun onErrorInPayment(error: String) {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(
                        this@SubscriptionActivity,
                        translatePurchaseError(error),
                        Toast.LENGTH_LONG,
                    ).show()
                }
            },
        )
    }

    private fun setupRecyclerView() {
        // A tap records the plan and immediately starts its purchase.
        adapter = SubscriptionPlanAdapter { plan ->
            selectedPlan = plan
            // شروع مستقیم فرایند خرید بدون دیالوگ تایید
            startMyketPurchase(plan)
        }

        binding.plansRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.plansRecyclerView.adapter = adapter
    }

    /**
     * Starts the purchase of a plan: free plans are verified directly with the
     * backend, paid plans are registered with the backend and then launched
     * through the purchase helper.
     */
    private fun startMyketPurchase(plan: SubscriptionPlan) {
        // Clears any error banner and retry buttons left from an earlier attempt.
        hideMyketActions()

        // پلن رایگان: بدون پرداخت، مستقیم تایید سرور
        if (plan.price_toman <= 0) {
            binding.progressBar.visibility = View.VISIBLE
            binding.statusText.visibility = View.VISIBLE
            binding.statusText.text = "در حال فعال‌سازی پلن رایگان..."
            // Cleared so the verification Success branch takes the no-purchase path and skips
            // store consumption.
            pendingPurchase = null
            // For plan 7 this sends order "free-7-<current millis>" and token "free-7". The
            // timestamp keeps repeated activations from sharing an order ID.
            viewModel.verifyPurchase(
                planId = plan.id,
                orderId = "free-${plan.id}-${System.currentTimeMillis()}",
                token = "free-${plan.id}",
                verificationPayload =
                    mapOf(
                        "source" to "android_free_plan",
                    ),
            )
            return
        }

        binding.statusText.visibility = View.VISIBLE
        binding.statusText.text = "در حال انتقال به درگاه زرین‌پال..."
        binding.progressBar.visibility = View.VISIBLE

        // Registers the plan with the view model before the helper connects.
        viewModel.purchasePlan(plan.id)

        // With this fixed at false, the else branch always runs, so plan 7 is launched as product
        // "plan:7".
        val isMarketBilling = false
        // Runs the callback through runOnUiThread, so the views are updated on the main thread
        // whichever thread the helper calls back on.
        purchaseHelper.startIap(this) { ready, error ->
            runOnUiThread {
                if (ready) {
                    hideMyketActions()
                    val productId = if (isMarketBilling) {
                        // A plan without a market product ID would be launched with an empty
                        // product ID.
                        plan.market_product_id ?: ""
                    } else {
                        "plan:${plan.id}"
                    }
                    purchaseHelper.launchPurchaseFlow(productId, activityResultRegistry)
                } else {
                    binding.progressBar.visibility = View.GONE
                    // The banner and the toast use the same fallback text when the helper gives no
                    // error.
                    showMyketActions(error ?: "اتصال به درگاه ناموفق بود")
                    Toast.makeText(
                        this,
                        error ?: "اتصال به درگاه ناموفق بود",
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
        }
    }

    /**
     * Find the subscription plan that corresponds to a Myket purchase
     * using the product ID from the purchase data.
     */
    private fun findPlanForPurchase(purchase: MyketPurchaseInfo): SubscriptionPlan? {
        // A null or blank product ID returns null at once, so the caller falls back to
        // selectedPlan.
        val productId = purchase.productId
            ?.takeIf { it.isNotBlank() }
            ?: return null
        // Matches on market_product_id. If several plans share an ID, the first in list order
        // wins.
        return loadedPlans.firstOrNull { it.market_product_id == productId }
    }

    private fun isCafebazaarInstalled(): Boolean {
        return try {
            // Throws NameNotFoundException when the package is absent; the flag 0 asks for no
            // extra package details.
            packageManager.getPackageInfo("com.farsitel.bazaar", 0)
            true
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun showCafebazaarActions(message: String) {
        binding.statusText.visibility = View.VISIBLE
        binding.statusText.text = message
        // showMyketActions does not reset this label, so it persists after this call.
        binding.installMyketButton.text = "نصب بازار"
        binding.actionButtonsContainer.visibility = View.VISIBLE
    }

    private fun showMyketActions(message: String) {
        binding.statusText.visibility = View.VISIBLE
        binding.statusText.text = message
        binding.actionButtonsContainer.visibility = View.VISIBLE
    }

    private fun hideMyketActions() {
        binding.actionButtonsContainer.visibility = View.GONE
        binding.statusText.visibility = View.GONE
        // Emptied as well as hidden, so stale text cannot reappear when another path only toggles
        // visibility.
        binding.statusText.text = ""
    }

    private fun isMyketInstalled(): Boolean {
        return try {
            packageManager.getPackageInfo("ir.mservices.market", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun openMyketInstallPage() {
        val myketUri = Uri.parse("myket://details?id=ir.mservices.market")
        val webUri = Uri.parse("https://myket.ir/app/ir.mservices.market")

        // If nothing handles the store's own URI scheme, startActivity throws and the web page is
        // opened instead.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, myketUri))
        } catch (e: Exception) {
            startActivity(Intent(Intent.ACTION_VIEW, webUri))
        }
    }

    private fun observeViewModel() {
        // Observe subscription plans
        viewModel.uiState.observe(this) { uiState ->
            when (uiState) {
                is UiState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.plansRecyclerView.visibility = View.GONE
                }
                is UiState.Success -> {
                    binding.progressBar.visibility = View.GONE
                    hideMyketActions()
                    binding.plansRecyclerView.visibility = View.VISIBLE
                    // Saved alongside the adapter so findPlanForPurchase can map a product ID back
                    // to a plan.
                    adapter.submitList(uiState.data)
                    loadedPlans = uiState.data
                }
                is UiState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    binding.plansRecyclerView.visibility = View.GONE
                    // On error the list stays hidden and only a toast explains why.
                    Toast.makeText(this, uiState.message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Observe purchase verification
        viewModel.purchaseVerifyState.observe(this) { state ->
            when (state) {
                is UiState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.statusText.visibility = View.VISIBLE
                    binding.statusText.text = "در حال تایید خرید... لطفا صبر کنید"
                }
                is UiState.Success -> {
                    // A null here means a free-plan activation or no held purchase, so there is
                    // nothing to consume.
                    val purchase = pendingPurchase
                    if (purchase == null) {
                        binding.progressBar.visibility = View.GONE
                        hideMyketActions()
                        viewModel.notifyPurchaseFinished()
                        return@observe
                    }
                    // سرور تایید کرد — حالا مصرف خرید را در مایکت انجام بده
                    purchaseHelper.consumePurchaseInSdk(purchase) { isConsumed ->
                        runOnUiThread {
                            binding.progressBar.visibility = View.GONE
                            // A failed consume is only reported; the flow still completes, because
                            // the server has already activated the subscription.
                            if (isConsumed.isFailure) {
                                Toast.makeText(
                                    this,
                                    "اشتراک فعال شد، اما مصرف خرید در مایکت ناموفق بود",
                                    Toast.LENGTH_LONG,
                                ).show()
                            }
                            pendingPurchase = null
                            hideMyketActions()
                            viewModel.notifyPurchaseFinished()
                            // Reset so that a redelivered Success cannot start a second consume of
                            // the same purchase.
                            viewModel.resetPurchaseVerifyState()
                        }
                    }
                }
                is UiState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    // نمایش پیام خطا + دکمه‌های مایکت برای تلاش مجدد
                    val message = translatePurchaseError(state.message)
                    showMyketActions(message)
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                    // Reset so that the same error is not shown again when the observer fires
                    // another time.
                    viewModel.resetPurchaseVerifyState()
                }
            }
        }

        // Observe UI events
        viewModel.event.observe(this) { event ->
            if (event == null) return@observe
            when (event) {
                is Event.NavigateToSearch -> {
                    val intent = Intent(this, MainActivity::class.java).apply {
                        // Clears the back stack so Back from the main screen cannot return to this
                        // screen.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(intent)
                    finish()
                }
                is Event.ShowToast -> {
                    Toast.makeText(this, event.message, Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
            // Marked consumed after handling, because LiveData redelivers its last value to a new
            // observer and would otherwise repeat the navigation or toast.
            viewModel.consumeEvent()
        }
    }

    override fun onResume() {
        super.onResume()
        if (::purchaseHelper.isInitialized) purchaseHelper.resumeAfterReturn()
    }

    override fun onDestroy() {
        // Guards the lateinit helper in case onCreate did not reach setupMyketPurchase.
        if (::purchaseHelper.isInitialized) {
            purchaseHelper.stopService()
        }
        // Cancels any pending discount preview so that its callback cannot touch the views after
        // destruction.
        discountScope.cancel()
        // PaymentExtras lives outside the activity, so clearing it here keeps a code from
        // outliving this screen.
        PaymentExtras.pendingDiscountCode = null
        super.onDestroy()
    }

    private fun translatePurchaseError(error: String): String {
        // Trimmed and lowercased, so "  User Canceled " matches the first case.
        val normalized = error.trim().lowercase()
        return when {
            // Cases are checked in order, and the first match wins. For example, "user cancelled
            // (timeout)" is reported as a cancellation, not a timeout.
            normalized.contains("user canceled") ||
                normalized.contains("user cancelled") ||
                normalized.contains("cancelled by user") ||
                normalized.contains("purchase canceled") ||
                normalized.contains("purchase cancelled") -> "خرید توسط کاربر لغو شد"
            // Both words must appear. "market not installed" matches, but "not installed" alone
            // falls through.
            normalized.contains("not installed") && normalized.contains("market") -> "مایکت نصب نیست"
            normalized.contains("service unavailable") ||
                normalized.contains("network error") ||
                normalized.contains("no network") -> "اتصال به سرور پرداخت برقرار نیست"
            normalized.contains("billing unavailable") -> "سرویس پرداخت در دسترس نیست"
            normalized.contains("timeout") -> "عملیات خرید زمان‌بر شد، دوباره تلاش کنید"
            // A blank input cannot contain any of the phrases above, so it always ends here. Any
            // other unmatched text is returned as given, without trimming.
            normalized.isBlank() -> "خطا در خرید از مایکت"
            else -> error
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation just closes this screen instead of relying on a declared parent.
        finish()
        return true
    }
}
