/*
 * The launcher screen: shows progress while SplashViewModel logs in, then opens MainActivity. On
 * failure it shows the error; a tap on it starts the splash again. Text shared into the app is
 * handed on to MainActivity.
 */
package persian.number.android

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import persian.number.android.databinding.ActivitySplashBinding
import persian.number.android.ui.main.MainActivity
import persian.number.android.ui.splash.SplashViewModel
import persian.number.android.util.Event
import persian.number.android.util.UiState

@AndroidEntryPoint
class ActivitySplash : Hilt_ActivitySplash() {

    private lateinit var binding: ActivitySplashBinding
    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.errorText.setOnClickListener {
            // A new splash gets a new view model, which logs in again.
            startActivity(Intent(intent).setClass(this, ActivitySplash::class.java))
            finish()
        }

        viewModel.uiState.observe(this) { state ->
            binding.progressBar.visibility = if (state is UiState.Loading) View.VISIBLE else View.GONE
            if (state is UiState.Error) {
                binding.errorText.visibility = View.VISIBLE
                binding.errorText.text = "${state.message}\nبرای تلاش دوباره لمس کنید"
            } else {
                binding.errorText.visibility = View.GONE
            }
        }
        viewModel.event.observe(this) { event ->
            if (event is Event.NavigateToSearch) {
                val main = Intent(this, MainActivity::class.java)
                intent.getStringExtra(Intent.EXTRA_TEXT)?.let { main.putExtra(Intent.EXTRA_TEXT, it) }
                startActivity(main)
                finish()
            }
            if (event != null) viewModel.consumeEvent()
        }
    }
}
