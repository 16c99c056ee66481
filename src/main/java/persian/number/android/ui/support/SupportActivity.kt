/*
 * Shows the user's support tickets in a list, opens a ticket's detail screen on tap, and offers a
 * bottom sheet for creating a new ticket. onCreate sets up the edge-to-edge layout, toolbar, list
 * adapter, button action and LiveData observers, then asks the view model for tickets. onResume
 * asks again. The activity keeps the open bottom sheet and its binding, which blocks a second
 * sheet while one is showing, and drops both in onDestroy. One-shot view model events appear as
 * toasts and are then cleared.
 */
package persian.number.android.ui.support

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
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import persian.number.android.R
import persian.number.android.databinding.ActivitySupportBinding
import persian.number.android.databinding.BottomSheetCreateTicketBinding
import persian.number.android.util.Event
import persian.number.android.util.UiState

@AndroidEntryPoint
class SupportActivity : Hilt_SupportActivity() {

    private val viewModel: SupportViewModel by viewModels()

    private lateinit var binding: ActivitySupportBinding
    private lateinit var ticketAdapter: TicketAdapter
    private var createTicketDialog: BottomSheetDialog? = null
    private var createTicketSheetBinding: BottomSheetCreateTicketBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draw edge-to-edge; system bar insets are applied as padding below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ActivitySupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Top system-bar height pads the toolbar, and bottom height pads both the container and
        // the list. The insets are returned unchanged, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.updatePadding(top = systemBars.top)
            binding.supportContainer.updatePadding(bottom = systemBars.bottom)
            binding.ticketsRecyclerView.updatePadding(bottom = systemBars.bottom)
            insets
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "\u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc"
        setupLists()
        setupActions()
        observeViewModel()
        viewModel.loadTickets()
    }

    private fun setupLists() {
        // A tapped row passes only its ticket's id to the detail screen, which works from that id.
        ticketAdapter = TicketAdapter { ticket ->
            startActivity(SupportTicketDetailActivity.newIntent(this, ticket.id))
        }
        binding.ticketsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.ticketsRecyclerView.adapter = ticketAdapter
    }

    private fun setupActions() {
        binding.newTicketFab.setOnClickListener {
            showCreateTicketBottomSheet()
        }
    }

    private fun observeViewModel() {
        // Loading only shows the spinner and leaves the empty-text view as it was. Success shows
        // that view only when the list is empty. Error reuses the same view to show the error
        // message.
        viewModel.ticketsState.observe(this) { state ->
            when (state) {
                is UiState.Loading -> {
                    binding.ticketsProgressBar.visibility = View.VISIBLE
                }
                is UiState.Success -> {
                    binding.ticketsProgressBar.visibility = View.GONE
                    ticketAdapter.submitList(state.data)
                    binding.ticketsEmptyText.setText(R.string.label_tickets_empty_text)
                    binding.ticketsEmptyText.visibility =
                        if (state.data.isEmpty()) View.VISIBLE else View.GONE
                }
                is UiState.Error -> {
                    binding.ticketsProgressBar.visibility = View.GONE
                    binding.ticketsEmptyText.visibility = View.VISIBLE
                    binding.ticketsEmptyText.text = state.message
                }
            }
        }
        // LiveData hands its latest value to new observers, for example after a configuration
        // change. Calling consumeEvent once the toast is shown keeps the same event from being
        // handled again. A null value means nothing is pending.
        viewModel.event.observe(this) { event ->
            if (event == null) return@observe
            when (event) {
                is Event.ShowToast -> Toast.makeText(this, event.message, Toast.LENGTH_SHORT).show()
            }
            viewModel.consumeEvent()
        }
    }

    private fun showCreateTicketBottomSheet() {
        // A second tap on the button while the sheet is visible does nothing, so sheets never
        // stack.
        if (createTicketDialog?.isShowing == true) return
        val sheetBinding = BottomSheetCreateTicketBinding.inflate(layoutInflater)
        createTicketSheetBinding = sheetBinding
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(sheetBinding.root)
        dialog.show()
        createTicketDialog = dialog

        sheetBinding.createTicketButton.setOnClickListener {
            val subject = sheetBinding.newTicketSubjectInput.text?.toString().orEmpty()
            val message = sheetBinding.newTicketMessageInput.text?.toString().orEmpty()
            // isNotBlank rejects input that is only whitespace, so a subject of "   " shows the
            // validation toast. The sheet closes right after the request is handed to the view
            // model, without waiting for the result.
            if (subject.isNotBlank() && message.isNotBlank()) {
                viewModel.createTicket(subject, message)
                createTicketDialog?.dismiss()
            } else {
                Toast.makeText(
                    this,
                    "\u0645\u0648\u0636\u0648\u0639 \u0648 \u067e\u06cc\u0627\u0645 \u062a\u06cc\u06a9\u062a \u0631\u0627 \u06a9\u0627\u0645\u0644 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reload tickets each time the screen resumes
        viewModel.loadTickets()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A sheet still open here is dismissed so its window does not outlive the activity. Both
        // references are then cleared.
        createTicketDialog?.dismiss()
        createTicketDialog = null
        createTicketSheetBinding = null
    }

    /**
     * Up navigation closes this screen instead of opening a parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
