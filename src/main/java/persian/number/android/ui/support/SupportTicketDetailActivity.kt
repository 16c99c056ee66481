/*
 * Shows one support ticket's messages and lets the user post a reply. Callers build the launch
 * intent with newIntent, which carries the ticket id. onCreate rejects a bad id, then sets up
 * edge-to-edge insets, the toolbar, the message list and the reply button. It starts observing the
 * view model before asking it to load the ticket. Ticket states drive the progress bar, header and
 * list, while one-shot events show toasts and are then consumed.
 */
package persian.number.android.ui.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import persian.number.android.databinding.ActivityTicketDetailBinding
import persian.number.android.util.Event
import persian.number.android.util.UiState

@AndroidEntryPoint
class SupportTicketDetailActivity : Hilt_SupportTicketDetailActivity() {

    private val viewModel: SupportTicketDetailViewModel by viewModels()

    private lateinit var binding: ActivityTicketDetailBinding
    private lateinit var messageAdapter: TicketMessageAdapter

    /**
     * Stays -1 until onCreate reads the intent extra; any value not above zero closes the screen.
     */
    private var ticketId: Int = -1

    companion object {
        private const val EXTRA_TICKET_ID = "extra_ticket_id"

        fun newIntent(context: Context, ticketId: Int): Intent {
            return Intent(context, SupportTicketDetailActivity::class.java).apply {
                putExtra(EXTRA_TICKET_ID, ticketId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ActivityTicketDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge drawing means the views must pad themselves. The bottom padding takes the
        // larger of the bar and keyboard insets, so the reply field stays above the keyboard; for
        // example, bars 48 and keyboard 300 give 300. Insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val bottomInset = maxOf(systemBars.bottom, imeInsets.bottom)
            
            binding.toolbar.updatePadding(top = systemBars.top)
            binding.ticketDetailRoot.updatePadding(bottom = bottomInset)
            
            insets
        }

        // A missing extra gives the default -1, so the screen finishes before the view model is
        // touched.
        ticketId = intent.getIntExtra(EXTRA_TICKET_ID, -1)
        if (ticketId <= 0) {
            Toast.makeText(this, "شناسه تیکت نامعتبر است", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "جزئیات تیکت"

        messageAdapter = TicketMessageAdapter()
        binding.messagesRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.messagesRecyclerView.adapter = messageAdapter

        binding.replyButton.setOnClickListener {
            // Null text is sent as an empty string, and any checks on it are left to the view
            // model.
            viewModel.replyToTicket(ticketId, binding.replyMessageInput.text?.toString().orEmpty())
        }

        observeViewModel()
        viewModel.loadTicket(ticketId)
    }

    private fun observeViewModel() {
        viewModel.ticketState.observe(this) { state ->
            when (state) {
                is UiState.Loading -> binding.ticketDetailProgressBar.visibility = View.VISIBLE
                is UiState.Success -> {
                    binding.ticketDetailProgressBar.visibility = View.GONE
                    val ticket = state.data
                    binding.selectedTicketTitle.text = "#${ticket.id} - ${ticket.subject}"
                    binding.selectedTicketStatus.text = "وضعیت: ${ticket.status}"
                    // Messages are ordered by ascending id whatever order they arrive in. Every
                    // success, including the first load, clears the reply field.
                    messageAdapter.submitList(ticket.messages.sortedBy { it.id })
                    binding.replyMessageInput.setText("")
                }

                is UiState.Error -> {
                    binding.ticketDetailProgressBar.visibility = View.GONE
                    Toast.makeText(this, state.message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Null means no pending event. Every non-null event is consumed after handling, including
        // ones that are not toasts, so a redelivered value is not shown twice.
        viewModel.event.observe(this) { event ->
            if (event == null) return@observe

            if (event is Event.ShowToast) {
                Toast.makeText(this, event.message, Toast.LENGTH_SHORT).show()
            }

            viewModel.consumeEvent()
        }
    }

    /**
     * The up arrow only finishes this screen, returning to whatever launched it.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
