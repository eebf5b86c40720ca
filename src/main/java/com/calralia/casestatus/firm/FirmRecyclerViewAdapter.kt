/*
 * Fills RecyclerView rows from a list of UserChild entries, showing each firm's case-count label,
 * branding tint and logo. The adapter passes each position's entry to its ViewHolder, together
 * with the context and the click callback. setData resets the reused row and fills it only when
 * the entry has a firm. getCaseLabel picks zero, singular or plural wording and capitalises its
 * first character.
 */
package com.calralia.casestatus.firm

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.FragmentFirmBinding
import com.calralia.casestatus.models.Firm
import com.calralia.casestatus.models.UserChild
import com.squareup.picasso.Picasso
import java.util.Locale

class FirmRecyclerViewAdapter(
    private val values: List<UserChild>,
    private val context: Context,
    private val listener: (item: UserChild) -> Unit
) : RecyclerView.Adapter<FirmRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        // The row is inflated with attachToParent false because RecyclerView adds the row view to
        // the parent itself.
        return ViewHolder(
            FragmentFirmBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]
        holder.setData(item, context, listener)
    }

    override fun getItemCount(): Int = values.size

    inner class ViewHolder(private val binding: FragmentFirmBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(userChild: UserChild, context: Context, listener: (UserChild) -> Unit) {
            // A recycled row first drops the earlier entry's listener, label, tint and logo, so
            // items without a firm, branding colour or logo show none of them.
            binding.root.setOnClickListener(null)
            binding.firmViewCases.text = null
            binding.root.background.colorFilter = null
            Picasso.get().cancelRequest(binding.firmLogo)
            binding.firmLogo.setImageDrawable(null)
            // An entry with no firm returns here and keeps the cleared row, with no click handler.
            val firm = userChild.firm ?: return
            binding.root.setOnClickListener {
                listener(userChild)
            }
            // A null caseCount is treated as 0, so that entry gets the zero wording.
            binding.firmViewCases.text = getCaseLabel(context, firm, userChild.caseCount ?: 0)
            val firmCustomBranding = firm.customBranding
            if (firmCustomBranding?.brandingColor != null) {
                // The colour is applied only when a '#' followed by six characters appears in the
                // string, for example "#1A2B3C".
                val pattern = Regex("#.{6}")
                if (pattern.containsMatchIn(firmCustomBranding.brandingColor!!)){
                    val color = Color.parseColor(firmCustomBranding.brandingColor)
                    // SRC_ATOP tints only the pixels the background already draws, so its shape
                    // and transparency stay the same.
                    val mode: BlendModeCompat = BlendModeCompat.SRC_ATOP
                    val filter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, mode)
                    binding.root.background.colorFilter = filter
                }
            }

            firmCustomBranding?.url?.let {
                // With a width of 0, Picasso scales the logo to the logo_height dimension and
                // keeps the image's aspect ratio.
                Picasso.get().load(it).resize(0, context.resources.getDimension(R.dimen.logo_height).toInt()).into(binding.firmLogo)
            }
        }

        private fun getCaseLabel(context: Context, firm: Firm, caseCount: Int): String {
            // With count 0 the zero string gets the plural label, count 1 gets the singular label,
            // and count 3 (or any other value, negatives included) gets "3" plus the plural label.
            var caseLabel = when (caseCount) {
                0 -> context.getString(
                    R.string.firm_view_cases_zero,
                    firm.caseLabelPlural ?: context.getString(R.string.case_label_plural)
                )
                1 -> context.getString(
                    R.string.firm_view_cases,
                    caseCount,
                    firm.caseLabelSingular ?: context.getString(R.string.case_label_singular)
                )
                else -> context.getString(
                    R.string.firm_view_cases,
                    caseCount,
                    firm.caseLabelPlural ?: context.getString(R.string.case_label_plural)
                )
            }
            // Only the first character changes, so "cases" becomes "Cases". A string that already
            // starts with a capital or is empty stays as it is.
            caseLabel = caseLabel.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            return caseLabel
        }

    }

}
