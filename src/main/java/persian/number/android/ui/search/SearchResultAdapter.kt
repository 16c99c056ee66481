/*
 * Lists SearchResult rows and can append one loading row after them. isLoading adds one to
 * getItemCount, and getItemViewType marks positions past the real list as loading. The create and
 * bind methods choose the holder by that type. displayFields decides which optional fields each
 * result row shows, and taps on a row or its copy button go to onCopy.
 */
package persian.number.android.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import persian.number.android.data.model.SearchResult
import persian.number.android.databinding.ItemLoadingBinding
import persian.number.android.databinding.ItemSearchResultBinding

class SearchResultAdapter(
    private val onCopy: (SearchResult) -> Unit = {}
) : ListAdapter<SearchResult, RecyclerView.ViewHolder>(DiffCallback()) {

    private var isLoading = false
    // Starts with name and mobile only; a field whose key is absent stays hidden even when it has
    // a value.
    private var displayFields = setOf("full_name", "mobile")

    companion object {
        private const val TYPE_RESULT = 0
        private const val TYPE_LOADING = 1
    }

    fun setDisplayFields(fields: List<String>) {
        displayFields = fields.toSet()
        // Every row may change its visible lines, so the whole list is rebound.
        notifyDataSetChanged()
    }

    fun setLoading(loading: Boolean) {
        // Only a real change notifies, so repeated calls with the same value send nothing.
        if (isLoading != loading) {
            isLoading = loading
            // The loading row sits right after the results, at the size of the submitted list.
            if (loading) {
                notifyItemInserted(itemCount - 1)
            } else {
                notifyItemRemoved(itemCount)
            }
        }
    }

    // For example, 5 results while loading give 6 rows, with the loading row at position 5.
    override fun getItemCount(): Int = super.getItemCount() + if (isLoading) 1 else 0

    override fun getItemViewType(position: Int): Int {
        // Positions at or beyond the submitted list size are the loading row, so getItem is not
        // called for them.
        return if (position >= super.getItemCount()) TYPE_LOADING else TYPE_RESULT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_LOADING) {
            val binding = ItemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LoadingViewHolder(binding)
        } else {
            val binding = ItemSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(getItem(position))
        }
        // Loading holder doesn't need binding
    }

    inner class LoadingViewHolder(binding: ItemLoadingBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ViewHolder(private val binding: ItemSearchResultBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SearchResult) {
            // Falls back from a non-blank full_name to mobile, then to a dash; mobile itself is
            // not blank-checked.
            val displayName = item.full_name?.takeIf { it.isNotBlank() }
                ?: item.mobile
                ?: "-"

            binding.nameText.text = displayName
            // Uses the first character of the trimmed name, uppercased: ' ali' gives 'A', and an
            // empty or all-space name gives '?'.
            binding.avatarText.text = displayName.trim().firstOrNull()?.toString()?.uppercase() ?: "?"

            binding.phoneText.text = item.mobile ?: "-"
            // The text is always set, but it is shown only when mobile is enabled and non-blank.
            binding.phoneText.visibility = if (displayFields.contains("mobile") && !item.mobile.isNullOrBlank()) View.VISIBLE else View.GONE

            val detailsList = mutableListOf<String>()

            // Each enabled, non-blank field adds one labeled line, in this fixed order whatever
            // the order of displayFields.
            if (displayFields.contains("province") && !item.province.isNullOrBlank()) {
                detailsList.add("🗺️ استان: ${item.province}")
            }
            if (displayFields.contains("city") && !item.city.isNullOrBlank()) {
                detailsList.add("🏙️ شهر: ${item.city}")
            }
            if (displayFields.contains("address") && !item.address.isNullOrBlank()) {
                detailsList.add("📍 ${item.address}")
            }
            if (displayFields.contains("father_name") && !item.father_name.isNullOrBlank()) {
                detailsList.add("👤 نام پدر: ${item.father_name}")
            }
            if (displayFields.contains("national_code") && !item.national_code.isNullOrBlank()) {
                detailsList.add("🆔 کد ملی: ${item.national_code}")
            }
            if (displayFields.contains("card_number") && !item.card_number.isNullOrBlank()) {
                detailsList.add("💳 شماره کارت: ${item.card_number}")
            }
            if (displayFields.contains("birth_date_text") && !item.birth_date_text.isNullOrBlank()) {
                detailsList.add("🎂 تاریخ تولد: ${item.birth_date_text}")
            }

            binding.detailsText.text = detailsList.joinToString("\n")
            // The view is hidden when no optional line qualifies, so an empty text view takes no
            // space.
            binding.detailsText.visibility = if (detailsList.isEmpty()) View.GONE else View.VISIBLE

            // Hidden only when both mobile and full_name are null or blank; a tap on the row still
            // calls onCopy.
            binding.copyButton.visibility = if (item.mobile.isNullOrBlank() && item.full_name.isNullOrBlank()) View.GONE else View.VISIBLE

            binding.copyButton.setOnClickListener { onCopy(item) }
            binding.root.setOnClickListener { onCopy(item) }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<SearchResult>() {
        override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
            // Rows are matched by id, so a result whose other fields change is rebound in place,
            // not removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
            return oldItem == newItem
        }
    }
}
