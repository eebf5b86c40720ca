/*
 * Binds treatments to rows, formatting each one through the shared TreatmentHelper with the locale
 * given at construction. setData replaces the whole list and redraws every row. Each bind rewrites
 * every field and the click listener of its holder, so a recycled row keeps nothing from the
 * treatment it showed before.
 */
package com.calralia.casestatus.treatment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calralia.casestatus.databinding.FragmentTreatmentItemBinding
import com.calralia.casestatus.models.Treatment
import com.calralia.casestatus.shared.Branding
import java.text.DateFormat
import java.util.Locale

/**
 * Rows of logged treatments: date, time, office, address and the feeling with its colour icon.
 * The action button hands the treatment to [onTreatmentClick].
 */
class TreatmentRecyclerViewAdapter(
    private val locale: Locale,
    private val onTreatmentClick: (Treatment) -> Unit
) : RecyclerView.Adapter<TreatmentRecyclerViewAdapter.ViewHolder>() {

    /**
     * Empty until setData runs, so getItemCount is 0 and no row binds.
     */
    private var values: List<Treatment> = emptyList()

    fun setData(treatments: List<Treatment>) {
        // toList makes a copy, so the rows change only on the next setData, not when the caller
        // alters its own list.
        values = treatments.toList()
        // No diff is computed, so all visible rows rebind.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(FragmentTreatmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.setData(values[position])

    override fun getItemCount(): Int = values.size

    inner class ViewHolder(private val binding: FragmentTreatmentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(treatment: Treatment) {
            val helper = TreatmentHelper.getInstance()
            val context = binding.root.context
            binding.treatmentItemDate.text = helper.formatDate(treatment.treatmentDate, locale, DateFormat.MEDIUM)
            binding.treatmentItemTime.text = helper.formatTime(treatment.treatmentDate, locale)
            binding.treatmentItemOfficeName.text = treatment.title
            binding.treatmentItemOfficeAddress.text = treatment.address
            // A missing rating becomes 0, which is index -1 in the helper, so the phrase is "" and
            // the icon null. A rating of 4 reads index 3, which holds treatment_feeling_4.
            binding.treatmentItemFeeling.text = helper.getFeelingPhrase(treatment.feelingRating ?: 0, context)
            // Relative means the icon sits on the start side, which is the right in right-to-left
            // layouts; a null drawable clears any icon left from an earlier bind.
            binding.treatmentItemFeeling.setCompoundDrawablesRelativeWithIntrinsicBounds(
                helper.getFeelingColorImage(treatment.feelingRating ?: 0, context), null, null, null
            )
            binding.treatmentItemActionButton.setTextColor(Branding.getInstance().primaryColor)
            // Replaced on each bind, so a recycled holder reports the treatment it shows now.
            binding.treatmentItemActionButton.setOnClickListener { onTreatmentClick(treatment) }
        }
    }
}
