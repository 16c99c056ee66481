/*
 * Shows RecentCallItem rows through ListAdapter, which diffs each submitted list with DiffCallback
 * before binding the changed positions. Each bind fills the name, number, source label, call type
 * and date. It colors the name and source by isMatchedInApp and sends row taps to onClick.
 */
package persian.number.android.ui.search

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import persian.number.android.R
import persian.number.android.databinding.ItemRecentCallBinding

class RecentCallsAdapter(
    private val onClick: (RecentCallItem) -> Unit = {}
) : ListAdapter<RecentCallItem, RecentCallsAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecentCallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemRecentCallBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RecentCallItem) {
            binding.nameText.text = item.displayName
            binding.numberText.text = item.displayNumber
            // The source label and both text colors branch on the same isMatchedInApp flag, so the
            // label and color always agree.
            binding.sourceText.text = binding.root.context.getString(
                if (item.isMatchedInApp) R.string.recent_calls_source_app else R.string.recent_calls_source_device
            )
            binding.sourceText.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (item.isMatchedInApp) R.color.recent_call_app_name else R.color.recent_call_device_name
                )
            )
            binding.nameText.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (item.isMatchedInApp) R.color.recent_call_app_name else R.color.recent_call_device_name
                )
            )

            binding.typeText.text = callTypeText(item.callType)
            // callDate is taken as epoch milliseconds and formatted in the device's default time
            // zone with a 24-hour clock.
            binding.dateText.text = DateFormat.format("yyyy/MM/dd HH:mm", Date(item.callDate))
            // The listener is set on every bind because holders are recycled; the lambda captures
            // this item, so a tap reports the item the row currently shows.
            binding.root.setOnClickListener { onClick(item) }
        }

        private fun callTypeText(callType: Int): String {
            val context = binding.root.context
            // Any type other than these three CallLog constants falls back to the generic other
            // string.
            return when (callType) {
                android.provider.CallLog.Calls.INCOMING_TYPE -> context.getString(R.string.recent_calls_type_incoming)
                android.provider.CallLog.Calls.OUTGOING_TYPE -> context.getString(R.string.recent_calls_type_outgoing)
                android.provider.CallLog.Calls.MISSED_TYPE -> context.getString(R.string.recent_calls_type_missed)
                else -> context.getString(R.string.recent_calls_type_other)
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<RecentCallItem>() {
        override fun areItemsTheSame(oldItem: RecentCallItem, newItem: RecentCallItem): Boolean {
            // Identity is the number plus the call date, so repeated calls from one number stay
            // separate rows.
            return oldItem.requestNumber == newItem.requestNumber && oldItem.callDate == newItem.callDate
        }

        override fun areContentsTheSame(oldItem: RecentCallItem, newItem: RecentCallItem): Boolean {
            // Data-class equality covers all seven fields, so any difference rebinds the row.
            return oldItem == newItem
        }
    }
}
