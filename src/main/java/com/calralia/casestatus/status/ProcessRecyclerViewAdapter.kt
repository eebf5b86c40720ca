/*
 * Binds one CaseStatus per row. For each row it works out the displayed number, whether the stage
 * is current, and a tint colour. The top connector is hidden on the first row and the bottom
 * connector on the last, so the line runs only between stages. The video shows only on the current
 * stage, and only when the video has a URL and the embedded-video flag is on; the shared
 * controller then attaches the player to that row's view. Rows are recycled, so each bind sets the
 * typeface, visibilities, tint and click listener explicitly rather than relying on defaults.
 */
package com.calralia.casestatus.status

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.FragmentProcessBinding
import com.calralia.casestatus.models.CaseStatus
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CaseStatusVideoController
import com.calralia.casestatus.util.FeatureFlags
import com.calralia.casestatus.util.setVisible

/**
 * Rows of the case's stages, joined by a line: a stage before [currentNumber] (or any stage of a
 * closed case) is done (green), the current stage has the firm's colour, a bold name and its
 * video, later stages are grey.
 */
class ProcessRecyclerViewAdapter(
    private val values: List<CaseStatus>,
    private val currentNumber: Int,
    private val isClosed: Boolean,
    private val videoController: CaseStatusVideoController?
) : RecyclerView.Adapter<ProcessRecyclerViewAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: FragmentProcessBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(FragmentProcessBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val context = binding.root.context
        val status = values[position]
        /**
         * A stage without a number takes its 1-based position. For example, a third row with a
         * null number shows and compares as 3.
         */
        val number = status.number ?: (position + 1)
        /**
         * A closed case has no current stage. All its rows turn green, and none is bold or shows a
         * video.
         */
        val isCurrent = !isClosed && number == currentNumber

        binding.processNumber.text = number.toString()
        binding.processName.text = status.name
        binding.processName.setTypeface(null, if (isCurrent) Typeface.BOLD else Typeface.NORMAL)
        binding.processDescription.setVisible(!status.description.isNullOrBlank())
        /**
         * The description is rendered as legacy-mode HTML, and the movement method on the next
         * line makes its links tappable.
         */
        binding.processDescription.text = status.description?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        binding.processDescription.movementMethod = LinkMovementMethod.getInstance()
        /**
         * With three stages, row 0 hides its top line and row 2 hides its bottom line, so the line
         * runs only between stages. A single row hides both.
         */
        binding.processItemLineTop.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        binding.processItemLineBottom.visibility = if (position == values.lastIndex) View.INVISIBLE else View.VISIBLE

        val stateColor = when {
            // With currentNumber 3, stages 1 and 2 are green, stage 3 takes the brand colour and
            // stages 4 and up are grey. With currentNumber 0 every stage is grey, unless the case
            // is closed.
            isClosed || number < currentNumber -> ContextCompat.getColor(context, R.color.primaryGreen)
            isCurrent -> Branding.getInstance().primaryColor
            else -> ContextCompat.getColor(context, R.color.greyLight)
        }
        ImageViewCompat.setImageTintList(binding.processState, ColorStateList.valueOf(stateColor))

        // One player serves the screen: only the current stage shows its video.
        val video = status.video?.takeIf {
            isCurrent && it.url != null && FeatureFlags.isStatusTabEmbeddedVideosEnabled()
        }
        binding.processVideo.setVisible(video != null)
        if (video != null && videoController != null) {
            videoController.setupPlayerView(video, binding.processVideo)
        } else {
            // Clears any click listener that a recycled row's video view kept from an earlier
            // bind.
            binding.processVideo.setOnClickListener(null)
        }
    }

    override fun getItemCount(): Int = values.size
}
