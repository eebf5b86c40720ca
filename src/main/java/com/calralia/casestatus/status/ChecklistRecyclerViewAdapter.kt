/*
 * Binds a fixed list of translatable checklist items into RecyclerView rows that show HTML
 * content, a due date and assignee names. The row background tint and the due-date style change
 * once the due date has passed. onCreateViewHolder inflates a row binding, and onBindViewHolder
 * passes the item at that position to ViewHolder.setData, which does all the formatting. Tapping a
 * row's checkbox invokes checklistItemListener and then trackChecklist, and neither callback
 * receives the item. The item count is the size of the list given at construction.
 */
package com.calralia.casestatus.status

import android.content.Context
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
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.shared.DataFormatter
import java.time.ZoneId
import java.time.ZonedDateTime

class ChecklistRecyclerViewAdapter(
    private val values: List<CaseViewModel.TranslatableChecklistItem>,
    private val checklistItemListener: () -> Unit,
    private val trackChecklist: () -> Unit,
    private val checkboxListener: (ChecklistItem) -> Unit) : RecyclerView.Adapter<ChecklistRecyclerViewAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemChecklistBinding, private val context: Context)
        : RecyclerView.ViewHolder(binding.root) {

        fun setData(checklistItem: CaseViewModel.TranslatableChecklistItem, checklistItemListener: () -> Unit) {

            // The checkbox shows only whether completedDate is set at bind time; clicking it does
            // not change the item.
            binding.checklistItemCheckbox.isChecked = checklistItem.completedDate != null
            // The HTML is parsed so that links and markup render, and a null content leaves the
            // text null; the movement method set below makes those links tappable.
            binding.checklistItemContent.text = checklistItem.content?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)}
            val dueDate = formatDueDate(checklistItem.dueDate)
            binding.checklistItemContent.movementMethod = LinkMovementMethodCompat.getInstance()

            // Names that come back null are dropped, so the names "A", null, "B" give "A | B". No
            // names at all give an empty string, which hides the assignee view.
            val assigneeString = checklistItem.assignees.mapNotNull {
                it.name()
            }.joinToString(separator = " | ")

            binding.checklistItemDueDate.apply {
                visibility = if (dueDate != null) View.VISIBLE else View.GONE
                text = dueDate ?: ""
            }

            binding.checklistItemSeparator.apply {
                // The separator appears only when both a due date and at least one assignee are
                // shown.
                visibility = if (dueDate != null && assigneeString.isNotBlank()) View.VISIBLE else View.GONE
            }

            binding.checklistItemAssignee.apply {
                visibility = if (assigneeString.isNotBlank()) View.VISIBLE else View.GONE
                text = assigneeString
            }

            // Both branches set the tint, text colour and typeface, because a recycled holder
            // would otherwise keep the past-due styling of an earlier item.
            if (isPastDue(checklistItem.dueDate)) {

                DrawableCompat.wrap(binding.checklistItemLayout.background).also {
                    DrawableCompat.setTint(it, ContextCompat.getColor(context, R.color.redVeryLight))
                }
                binding.checklistItemDueDate.setTextColor(ContextCompat.getColor(context, R.color.error))
                binding.checklistItemDueDate.setTypeface(null, Typeface.BOLD)

            } else {

                DrawableCompat.wrap(binding.checklistItemLayout.background)
                    .also {
                        DrawableCompat.setTint(it, ContextCompat.getColor(context, R.color.greyVeryLight))
                    }
                binding.checklistItemDueDate.setTextColor(ContextCompat.getColor(context, R.color.greyDark))
                binding.checklistItemDueDate.setTypeface(null, Typeface.NORMAL)

            }

            binding.checklistItemCheckbox.setOnClickListener {

                checklistItemListener.invoke()
                trackChecklist.invoke()
            }
        }

        private fun formatDueDate(zonedDateTime: ZonedDateTime?): String? {
            return zonedDateTime?.let {
                val formatter = DataFormatter.getInstance().dateDueFormatter()
                // The instant is re-expressed in the device's default zone before formatting, so a
                // due date stored in another zone shows local clock time; the result fills the
                // checklist_due_date string.
                ZonedDateTime.ofInstant(
                    it.toInstant(),
                    ZoneId.systemDefault()).let { zonedDate ->
                    context.getString(
                        R.string.checklist_due_date,
                        zonedDate.format(formatter)) }
            }
        }

        private fun isPastDue(dueDate: ZonedDateTime?): Boolean {
            return dueDate?.let {
                // Compares instants, so differing zones do not matter, and a null due date is
                // never past due.
                it < ZonedDateTime.now()
            } ?: false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = ItemChecklistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Passes the adapter's own row callback into each bind.
        holder.setData(values[position], checklistItemListener)
    }

    override fun getItemCount(): Int = values.size
}
