/*
 * Shows a ticket's messages as bubbles: the user's own on the right, support's on the left, each
 * under its sender's label.
 */
package persian.number.android.ui.support

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import persian.number.android.data.model.TicketMessage
import persian.number.android.databinding.ItemTicketMessageBinding

class TicketMessageAdapter : ListAdapter<TicketMessage, TicketMessageAdapter.ViewHolder>(DiffCallback()) {

    class ViewHolder(val binding: ItemTicketMessageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemTicketMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = getItem(position)
        /**
         * Only the exact string "user" counts as the user's own; any other sender_type, including
         * other casing, shows as support on the left. Gravity below is set in both branches
         * because holders are recycled, and a row left at END would otherwise keep it. The cast
         * requires bubbleContainer to sit in a FrameLayout.
         */
        val fromUser = message.sender_type == "user"
        holder.binding.senderText.text = if (fromUser) "شما" else "پشتیبانی"
        holder.binding.messageText.text = message.message
        (holder.binding.bubbleContainer.layoutParams as FrameLayout.LayoutParams).gravity =
            if (fromUser) Gravity.END else Gravity.START
    }

    private class DiffCallback : DiffUtil.ItemCallback<TicketMessage>() {
        /**
         * Messages match by id; areContentsTheSame uses == to decide whether a matched row is
         * rebound.
         */
        override fun areItemsTheSame(oldItem: TicketMessage, newItem: TicketMessage) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: TicketMessage, newItem: TicketMessage) = oldItem == newItem
    }
}
