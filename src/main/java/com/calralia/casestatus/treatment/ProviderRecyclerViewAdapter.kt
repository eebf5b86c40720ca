/*
 * Shows providers supplied page by page by the paging library. DIFF decides whether a new page's
 * row is the same provider and whether its shown fields changed. ViewHolder.setData formats the
 * start and end dates with the locale given to the adapter. LoadStateFooter is a separate adapter
 * that the owner attaches with withLoadStateFooter; it draws the spinner row below the list.
 */
package com.calralia.casestatus.treatment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.FragmentTreatmentProviderItemBinding
import com.calralia.casestatus.databinding.ItemProviderLoadStateBinding
import com.calralia.casestatus.models.Provider
import com.calralia.casestatus.util.setVisible
import java.text.DateFormat
import java.util.Locale

/** Rows of medical providers, paged: name, office, and the dates of the treatment with them. */
class ProviderRecyclerViewAdapter(private val locale: Locale) :
    PagingDataAdapter<Provider, ProviderRecyclerViewAdapter.ViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(FragmentTreatmentProviderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can return null for a placeholder, and such a row is not filled.
        getItem(position)?.let { holder.setData(it) }
    }

    inner class ViewHolder(private val binding: FragmentTreatmentProviderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(provider: Provider) {
            val helper = TreatmentHelper.getInstance()
            val context = binding.root.context
            binding.providerName.text = provider.name
            binding.providerOfficeName.text = provider.officeName
            // A provider without an end date shows its start date followed by the ongoing text
            // instead of a second date.
            val end = provider.endDate?.let { helper.formatDate(it, locale, DateFormat.MEDIUM) }
                ?: context.getString(R.string.provider_end_date_ongoing)
            binding.providerStartEndDate.text = context.getString(
                R.string.provider_start_end_date_format,
                helper.formatDate(provider.startDate, locale, DateFormat.MEDIUM),
                end
            )
        }
    }

    /** A spinner below the rows while the next page loads. */
    class LoadStateFooter : LoadStateAdapter<LoadStateFooter.ViewHolder>() {
        class ViewHolder(val binding: ItemProviderLoadStateBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder =
            ViewHolder(ItemProviderLoadStateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
            /**
             * The library shows this row while the append is loading or has failed. Only loading
             * shows the spinner.
             */
            holder.binding.progressBar.setVisible(loadState is LoadState.Loading)
        }
    }

    companion object {
        /**
         * Rows match by id. Their contents compare only the four shown fields, so a change in any
         * other field does not rebind the row.
         */
        private val DIFF = object : DiffUtil.ItemCallback<Provider>() {
            override fun areItemsTheSame(oldItem: Provider, newItem: Provider) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Provider, newItem: Provider) =
                oldItem.name == newItem.name && oldItem.officeName == newItem.officeName &&
                    oldItem.startDate == newItem.startDate && oldItem.endDate == newItem.endDate
        }
    }
}
