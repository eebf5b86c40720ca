/*
 * Binds a list of checklist items to RecyclerView rows, one row per item. Each row shows a
 * checkbox ticked when the item has a completed date, its HTML content with tappable links, its
 * due date converted to the device's time zone, and its assignee names. Rows whose due date has
 * passed get a red background tint and a bold error-coloured date; all other rows are grey.
 * Tapping the checkbox marks the item checked, then calls the checkbox callback, then the tracking
 * callback, in that order.
 */
package com.calralia.casestatus.checklist

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.method.LinkMovementMethodCompat
import androidx.recyclerview.widget.RecyclerView
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.ItemChecklistBinding
import com.calralia.casestatus.models.ChecklistItem
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.DataFormatter
import java.time.ZoneId
import java.time.ZonedDateTime

class AttorneyChecklistRecyclerViewAdapter(
    private val values: List<ChecklistItem>,
    private val checkboxListener: (ChecklistItem) -> Unit,
    private val trackChecklist: () -> Unit
) : RecyclerView.Adapter<AttorneyChecklistRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemChecklistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Views are recycled, so every bind rewrites all row state and the click listener for the
        // item now at this position.
        holder.setData(values[position], checkboxListener)
    }

    override fun getItemCount(): Int = values.size

    inner class ViewHolder(
        private val binding: ItemChecklistBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setData(checklistItem: ChecklistItem, checkboxListener: (ChecklistItem) -> Unit) {
            binding.checklistItemCheckbox.isChecked = checklistItem.completedDate != null
            binding.checklistItemCheckbox.buttonTintList =
                ColorStateList.valueOf(Branding.instance.primaryColor)
            binding.checklistItemContent.text =
                checklistItem.content?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            // Without a link movement method, links parsed from the HTML content would show but
            // not respond to taps.
            binding.checklistItemContent.movementMethod = LinkMovementMethodCompat.getInstance()
            // Assignees whose name is null are dropped: names "A", null, "B" give "A | B", and an
            // empty list gives an empty string.
            val assigneeString = checklistItem.assignees.mapNotNull { it.name() }
                .joinToString(separator = " | ")

            binding.checklistItemDueDate.visibility =
                if (checklistItem.dueDate != null) View.VISIBLE else View.GONE
            binding.checklistItemDueDate.text = formatDueDate(checklistItem.dueDate)
            // The separator shows only when a due date and a non-blank assignee string both
            // appear, so it never dangles beside a single field.
            binding.checklistItemSeparator.visibility =
                if (checklistItem.dueDate != null && assigneeString.isNotBlank()) View.VISIBLE else View.GONE
            binding.checklistItemAssignee.text = assigneeString
            // Both branches set tint, colour and typeface so that a recycled row never keeps
            // past-due styling from an earlier item.
            if (isPastDue(checklistItem.dueDate)) {
                DrawableCompat.wrap(binding.checklistItemLayout.background)
                    .setTint(ContextCompat.getColor(context, R.color.redVeryLight))
                binding.checklistItemDueDate.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.error
                    )
                )
                binding.checklistItemDueDate.setTypeface(null, Typeface.BOLD)
            } else {
                DrawableCompat.wrap(binding.checklistItemLayout.background)
                    .setTint(ContextCompat.getColor(context, R.color.greyVeryLight))
                binding.checklistItemDueDate.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.greyDark
                    )
                )
                binding.checklistItemDueDate.setTypeface(null, Typeface.NORMAL)
            }
            // The click always sets isChecked to true, whatever the checkbox showed before, and
            // only then hands the item to the callbacks.
            binding.checklistItemCheckbox.setOnClickListener {
                checklistItem.isChecked = true
                checkboxListener(checklistItem)
                trackChecklist()
            }
            binding.checklistItemCheckbox.isChecked = checklistItem.completedDate != null
        }

        /**
         * Returns null when there is no due date. Otherwise it reformats the same instant in the
         * device zone, so 23:00 at UTC−5 shows as 04:00 the next day on a UTC device.
         */
        private fun formatDueDate(zonedDateTime: ZonedDateTime?): String? {
            zonedDateTime?.let {
                val dateTimeFormatter = DataFormatter.instance.dateDueFormatter()
                val deviceZoneDueDate = ZonedDateTime.ofInstant(
                    zonedDateTime.toInstant(),
                    ZoneId.systemDefault()
                )
                return context.getString(
                    R.string.checklist_due_date,
                    deviceZoneDueDate.format(dateTimeFormatter)
                )
            } ?: return null
        }

        /**
         * Comparison of ZonedDateTime values follows the instant first, so zones don't affect the
         * result; a null due date is never past due.
         */
        private fun isPastDue(dueDate: ZonedDateTime?): Boolean {
            return dueDate?.let {
                dueDate < ZonedDateTime.now()
            } ?: false
        }
    }
}
