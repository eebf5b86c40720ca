/*
 * Shows a list whose positions below cases.size are case cards and whose single last position is a
 * logout button; getItemViewType, getItemCount and onBindViewHolder all rely on that one boundary.
 * Each card takes its text from its Case and prefers the firm given to the adapter over the case's
 * own firm. Clicks go back through the two constructor lambdas, so the adapter keeps no selection
 * or session state of its own.
 */
package com.calralia.casestatus.client

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.ButtonLogoutBinding
import com.calralia.casestatus.databinding.ItemCaseClientBinding
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.models.Firm
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CircleTransform
import com.squareup.picasso.Picasso
import java.util.Locale

/**
 * The client's activated cases, one card each, followed by a logout row.
 */
class ClientCaseRecyclerViewAdapter(
    private val context: Context,
    private val cases: List<Case>,
    private val firm: Firm?,
    private val onCaseSelected: (Case) -> Unit,
    private val onLogout: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * With 3 cases, positions 0 to 2 are cases and position 3 is logout; an empty list yields only
     * the logout row at position 0.
     */
    override fun getItemViewType(position: Int): Int =
        if (position < cases.size) VIEW_TYPE_CASE else VIEW_TYPE_LOGOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row itself; any view type other
        // than VIEW_TYPE_CASE gets the logout row.
        return if (viewType == VIEW_TYPE_CASE) {
            CaseViewHolder(ItemCaseClientBinding.inflate(inflater, parent, false))
        } else {
            LogoutViewHolder(ButtonLogoutBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // cases[position] stays in range, because getItemViewType gives the case view type only to
        // positions below cases.size.
        when (holder) {
            is CaseViewHolder -> holder.setData(cases[position])
            is LogoutViewHolder -> holder.binding.logoutButton.setOnClickListener { onLogout() }
        }
    }

    // One extra row for logout.
    override fun getItemCount(): Int = cases.size + 1

    inner class CaseViewHolder(private val binding: ItemCaseClientBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(case: Case) {
            val attorney = case.primaryAttorney
            // The case's own firm name is used only when the adapter was given no firm.
            binding.clientCaseFirmName.text = firm?.name ?: case.firm?.name
            binding.clientCaseAttorneyName.text = attorney?.name
            binding.clientCaseReadableId.text = case.readableId
            binding.clientCaseType.text = case.caseType?.name
            binding.clientCaseDescription.text = case.description
            // The server sends no unread count with a case.
            binding.clientCaseUnreadLayout.visibility = View.GONE

            val pictureUrl = attorney?.profilePicture?.url
            // Null or blank URLs never reach Picasso, and setting the placeholder also replaces a
            // picture left on a recycled card.
            if (pictureUrl.isNullOrBlank()) {
                binding.clientCaseProfileImage.setImageResource(R.drawable.profile_placeholder)
            } else {
                // Picasso resizes the picture to 100 by 100 pixels before CircleTransform runs,
                // and it arrives asynchronously.
                Picasso.get().load(pictureUrl).resize(100, 100).transform(CircleTransform()).into(binding.clientCaseProfileImage)
            }

            val label = firm?.caseLabelSingular ?: context.getString(R.string.case_label_singular)
            // The label's first letter is title-cased, so "case" becomes "Case" before it is
            // formatted into the button text.
            binding.clientCaseViewButton.text = context.getString(R.string.client_case_view_button_label,
                label.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() })
            // The color is read from Branding each time a card is bound, not once for the adapter.
            binding.clientCaseViewButton.setTextColor(Branding.getInstance().primaryColor)
            binding.clientCaseViewButton.setOnClickListener { onCaseSelected(case) }
            // Tapping the card or its button selects the same case.
            binding.root.setOnClickListener { onCaseSelected(case) }
        }
    }

    class LogoutViewHolder(val binding: ButtonLogoutBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val VIEW_TYPE_CASE = 0
        private const val VIEW_TYPE_LOGOUT = 1
    }
}
