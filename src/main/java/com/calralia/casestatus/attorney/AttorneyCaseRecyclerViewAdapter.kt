package com.calralia.casestatus.attorney

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calralia.casestatus.databinding.ItemCaseAttorneyBinding
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.util.setVisible

/**
 * Rows of the attorney case list: the clients' initials and names and the case id. A tap reports
 * the case to [listener].
 */
class AttorneyCaseRecyclerViewAdapter(
    private val values: List<Case>,
    private val listener: (Case) -> Unit
) : RecyclerView.Adapter<AttorneyCaseRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemCaseAttorneyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(values[position])
    }

    override fun getItemCount(): Int = values.size

    inner class ViewHolder(private val binding: ItemCaseAttorneyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(case: Case) {
            val clients = case.clients.orEmpty()
            binding.attorneyCaseClientName.text = clients
                .map { listOfNotNull(it.firstName, it.lastName).joinToString(" ") }
                .filter { it.isNotBlank() }
                .joinToString(", ")
            binding.attorneyCaseClientInitials.text = clients.firstOrNull()?.let {
                listOfNotNull(it.firstName, it.lastName).mapNotNull { name -> name.firstOrNull() }.joinToString("")
            }
            binding.attorneyCaseReadableId.text = case.readableId
            // The case carries no message summary, so the message preview, time and unread
            // count stay hidden.
            binding.attorneyCaseMessagePreview.setVisible(false)
            binding.attorneyCaseMessageTime.setVisible(false)
            binding.attorneyCaseUnreadLayout.setVisible(false)
            binding.root.setOnClickListener { listener(case) }
        }
    }
}
