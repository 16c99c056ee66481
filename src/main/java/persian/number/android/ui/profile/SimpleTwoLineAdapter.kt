/*
 * Shows a fixed list of title/subtitle rows in a RecyclerView, inflating item_two_line for each
 * holder. The list is given at construction and never changes, so showing new data needs a new
 * adapter.
 */
package persian.number.android.ui.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import persian.number.android.R

class SimpleTwoLineAdapter(
    private val items: List<Row>
) : RecyclerView.Adapter<SimpleTwoLineAdapter.VH>() {

    data class Row(val title: String, val subtitle: String)

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are found once per holder, so binding does not repeat findViewById.
         */
        val title: TextView = view.findViewById(R.id.itemTitle)
        val subtitle: TextView = view.findViewById(R.id.itemSubtitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_two_line, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val row = items[position]
        holder.title.text = row.title
        holder.subtitle.text = row.subtitle
        // Blank subtitles are hidden with GONE. Both branches set visibility because a recycled
        // holder keeps the previous row's state.
        holder.subtitle.visibility = if (row.subtitle.isBlank()) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int = items.size
}
