/*
 * Lists support tickets, one item_ticket row each with its subject and status; a tap hands the
 * ticket to onClick.
 */
package persian.number.android.ui.support

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import persian.number.android.data.model.Ticket
import persian.number.android.databinding.ItemTicketBinding

class TicketAdapter(
    private val onClick: (Ticket) -> Unit
) : ListAdapter<Ticket, TicketAdapter.ViewHolder>(DiffCallback()) {

    class ViewHolder(val binding: ItemTicketBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemTicketBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ticket = getItem(position)
        /**
         * A ticket with id 12 and subject "Login" reads "#12 - Login".
         */
        holder.binding.subjectText.text = "#${ticket.id} - ${ticket.subject}"
        holder.binding.statusText.text = "وضعیت: ${ticket.status}"
        /**
         * The listener is replaced on every bind and captures this position's ticket, so a
         * recycled row reports the ticket it now shows, not an earlier one.
         */
        holder.binding.root.setOnClickListener { onClick(ticket) }
    }

    private class DiffCallback : DiffUtil.ItemCallback<Ticket>() {
        /**
         * Equal ids mark the same ticket, so DiffUtil moves or updates its row instead of removing
         * and inserting it.
         */
        override fun areItemsTheSame(oldItem: Ticket, newItem: Ticket) = oldItem.id == newItem.id
        /**
         * Contents are compared with ==, so any difference Ticket's equals sees rebinds the row.
         */
        override fun areContentsTheSame(oldItem: Ticket, newItem: Ticket) = oldItem == newItem
    }
}
