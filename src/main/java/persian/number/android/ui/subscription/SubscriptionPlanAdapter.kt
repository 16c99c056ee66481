/*
 * Shows subscription plans in a RecyclerView, turning each plan into a row with its name,
 * description, type-specific details, formatted price and an action button. ListAdapter compares
 * each newly submitted list with DiffCallback, matching rows by id and redrawing a row when any
 * field of the plan differs. Button clicks pass the row's plan to the onPurchaseClick lambda
 * supplied by the owning screen, which decides what purchasing does.
 */
package persian.number.android.ui.subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import persian.number.android.data.model.SubscriptionPlan
import persian.number.android.databinding.ItemSubscriptionPlanBinding

class SubscriptionPlanAdapter(
    private val onPurchaseClick: (SubscriptionPlan) -> Unit
) : ListAdapter<SubscriptionPlan, SubscriptionPlanAdapter.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(private val binding: ItemSubscriptionPlanBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SubscriptionPlan) {
            binding.planNameText.text = item.name
            binding.planDescriptionText.text = item.description ?: ""
            
            // نمایش جزئیات پلن بر اساس نوع
            var detailsText = ""
            // Only the two known plan types produce details; any other value sets empty text, so a
            // recycled row never keeps the previous plan's details.
            if (item.plan_type == "count") {
                detailsText = "تا ${item.search_limit} جستجو"
            } else if (item.plan_type == "time") {
                detailsText = "برای ${item.duration_days} روز"
            }
            binding.planDetailsText.text = detailsText
            
            // نمایش قیمت
            if (item.price_toman <= 0) {
                binding.planPriceText.text = "رایگان"
            } else {
                // Groups digits with the default locale's separator; for example, 1500000 becomes
                // 1,500,000 in an English locale.
                val formattedPrice = "%,d".format(item.price_toman)
                binding.planPriceText.text = "$formattedPrice تومان"
            }
            
            binding.purchaseButton.text = if (item.price_toman <= 0) "فعال‌سازی" else "خرید"
            // Set again on every bind, so a recycled holder reports its current plan and not the
            // one it showed before.
            binding.purchaseButton.setOnClickListener { onPurchaseClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSubscriptionPlanBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private class DiffCallback : DiffUtil.ItemCallback<SubscriptionPlan>() {
        override fun areItemsTheSame(oldItem: SubscriptionPlan, newItem: SubscriptionPlan): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SubscriptionPlan, newItem: SubscriptionPlan): Boolean {
            return oldItem == newItem
        }
    }
}
