/*
 * The content tab: FAQ, rules and about, one tab each, listed with their committed item layouts.
 * The support button opens the support screen through MainActivity.
 */
package persian.number.android.ui.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import persian.number.android.data.model.About
import persian.number.android.data.model.Faq
import persian.number.android.data.model.Rule
import persian.number.android.databinding.FragmentContentBinding
import persian.number.android.databinding.ItemAboutBinding
import persian.number.android.databinding.ItemFaqBinding
import persian.number.android.databinding.ItemRuleBinding
import persian.number.android.ui.main.MainActivity
import persian.number.android.util.UiState

/**
 * Hilt_ContentFragment injects this fragment when it attaches, so the view model factory is ready
 * before onViewCreated.
 */
@AndroidEntryPoint
class ContentFragment : Hilt_ContentFragment() {

    /**
     * The binding exists only between onCreateView and onDestroyView. The getter throws if it is
     * used outside that span.
     */
    private var _binding: FragmentContentBinding? = null
    private val binding get() = _binding!!

    /**
     * Built through Hilt's factory, the view model is scoped to this fragment and survives view
     * recreation.
     */
    private val viewModel: ContentViewModel by viewModels()
    /**
     * The adapter belongs to the fragment, not the view, so each new RecyclerView is given the
     * same adapter with its last items.
     */
    private val adapter = ContentAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.contentRecyclerView.adapter = adapter
        // The cast yields null when the host is not MainActivity, and then the tap does nothing.
        binding.supportButton.setOnClickListener { (activity as? MainActivity)?.openSupport() }

        // The tab order must match ContentViewModel.load: position 0 is FAQ, 1 is rules and 2 is
        // about.
        listOf("سوالات متداول", "قوانین", "درباره ما").forEach {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it))
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = viewModel.load(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            // Tapping the current tab reloads its page, for example to retry after an error.
            override fun onTabReselected(tab: TabLayout.Tab) = viewModel.load(tab.position)
        })

        // Observing with viewLifecycleOwner ends delivery when the view is destroyed, so the
        // observer never touches the cleared binding.
        viewModel.items.observe(viewLifecycleOwner) { state ->
            binding.progressBar.visibility = if (state is UiState.Loading) View.VISIBLE else View.GONE
            // Idle and Loading change only the progress bar. The list keeps its items while a page
            // loads.
            when (state) {
                is UiState.Success -> adapter.submit(state.data)
                is UiState.Error -> {
                    // The list is emptied so an earlier page's items do not stay on screen under
                    // the error message.
                    adapter.submit(emptyList())
                    Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // selectedTabPosition is -1 when no tab is selected, and coerceAtLeast(0) turns that into
        // page 0. Every new view re-adds the tabs and loads again.
        viewModel.load(binding.tabLayout.selectedTabPosition.coerceAtLeast(0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views that no longer exist.
        _binding = null
    }

    /** One list for all three pages; each item picks its own binding by its type. */
    private class ContentAdapter : RecyclerView.Adapter<ContentAdapter.ViewHolder>() {
        /**
         * The items are typed Any because one list can hold Faq, Rule or About values.
         */
        private var items: List<Any> = emptyList()

        class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

        fun submit(newItems: List<Any>) {
            items = newItems
            // Every submit redraws the whole list, with no diffing between the old and new items.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        /**
         * The view type picks the layout: 0 for Faq, 1 for Rule, and 2 for anything else, which is
         * meant for About.
         */
        override fun getItemViewType(position: Int) = when (items[position]) {
            is Faq -> 0
            is Rule -> 1
            else -> 2
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return ViewHolder(
                when (viewType) {
                    0 -> ItemFaqBinding.inflate(inflater, parent, false)
                    1 -> ItemRuleBinding.inflate(inflater, parent, false)
                    else -> ItemAboutBinding.inflate(inflater, parent, false)
                }
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Each cast matches the binding because getItemViewType chose it with the same type
            // test on the same item.
            when (val item = items[position]) {
                is Faq -> (holder.binding as ItemFaqBinding).apply {
                    questionText.text = item.question
                    answerText.text = item.answer
                }
                is Rule -> (holder.binding as ItemRuleBinding).apply {
                    titleText.text = item.title
                    contentText.text = item.content
                }
                is About -> (holder.binding as ItemAboutBinding).apply {
                    titleText.text = item.title
                    contentText.text = item.content
                }
            }
        }
    }
}
