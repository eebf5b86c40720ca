package com.calralia.casestatus.language

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.ActivityLanguageModalBinding
import com.calralia.casestatus.databinding.LanguageItemBinding
import com.calralia.casestatus.models.Person
import com.calralia.casestatus.networking.ApiManager
import com.calralia.casestatus.networking.callbacks.ResourceCallback
import com.calralia.casestatus.shared.BaseActivity

/**
 * Lets the person pick the language their messages are translated into: a list of the supported
 * languages (the person's own or the device's preselected), then the translation explainer. The
 * choice is saved for the person on the server and in the preferences, and the next screen, if
 * any, is started.
 */
class LanguageSelectorActivity : BaseActivity() {

    private lateinit var binding: ActivityLanguageModalBinding
    private var selectedIndex = 0
    private var isSaving = false

    // While the explainer shows, back returns to the list.
    private val explainerBackCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            showLanguageList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageModalBinding.inflate(layoutInflater)

        val userLanguage = intent.getStringExtra(EXTRA_USER_LANGUAGE)
        val initialLocale = if (userLanguage != null) CaseStatusLocale.forLanguageTag(userLanguage) else CaseStatusLocale.forDefaultLocale()
        selectedIndex = savedInstanceState?.getInt(STATE_SELECTED_INDEX)
            ?: CaseStatusLocale.supported.indexOf(initialLocale).coerceAtLeast(0)

        configureLanguageList()
        binding.navigateHome.setOnClickListener { showExplainer() }
        onBackPressedDispatcher.addCallback(this, explainerBackCallback)
        showLanguageList()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_SELECTED_INDEX, selectedIndex)
    }

    private val selectedLocale: CaseStatusLocale
        get() = CaseStatusLocale.supported[selectedIndex]

    /** The list goes below the welcome text, in the same column as the logo and the button. */
    private fun configureLanguageList() {
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = LanguageAdapter()
        recyclerView.scrollToPosition(selectedIndex)

        val column = binding.welcomeMessage.parent as ViewGroup
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.displayMetrics.heightPixels / 2)
        layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.margin_medium)
        column.addView(recyclerView, column.indexOfChild(binding.welcomeMessage) + 1, layoutParams)
    }

    private fun showLanguageList() {
        explainerBackCallback.isEnabled = false
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        setContentView(binding.root)
        updateViews()
    }

    private fun updateViews() {
        binding.welcomeMessage.text = selectedLocale.welcomeText
        binding.navigateHome.text = selectedLocale.continueInLanguageText
    }

    private fun showExplainer() {
        val locale = selectedLocale
        val composeView = ComposeView(this)
        composeView.setContent {
            LanguageExplainer(locale = locale, onContinue = { saveLanguage(locale) })
        }
        setContentView(composeView)
        explainerBackCallback.isEnabled = true
    }

    /**
     * Saves the language for the person, then goes on. Without a person (no id) it is only kept
     * on this device. A failed save shows the error and leaves the explainer up to try again.
     */
    private fun saveLanguage(locale: CaseStatusLocale) {
        if (isSaving) return
        val languageTag = locale.locale.toLanguageTag()
        val id = intent.getStringExtra(EXTRA_ID)?.takeIf { it.isNotBlank() && it != "null" }
        if (id == null) {
            onLanguageSaved(languageTag)
            return
        }

        isSaving = true
        val userType = intent.getStringExtra(EXTRA_USER_TYPE)
        ApiManager.getManager(this).patchLanguage(id, userType, languageTag, object : ResourceCallback<Person> {
            override fun onSuccess(resourceObject: Person) {
                isSaving = false
                onLanguageSaved(languageTag)
            }

            override fun onFailure(errorMessage: String) {
                isSaving = false
                showValidationError(errorMessage)
            }
        })
    }

    private fun onLanguageSaved(languageTag: String) {
        sharedPreferences.edit().putString(USER_LANGUAGE, languageTag).apply()
        devicePreferences.edit().putBoolean(LANGUAGE_SELECTION_REQUIRED, false).apply()

        @Suppress("DEPRECATION")
        val nextIntent = intent.getParcelableExtra<Intent>(EXTRA_NEXT_INTENT)
        nextIntent?.let { startActivity(it) }
        finish()
    }

    private inner class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val entry = CaseStatusLocale.supported[position]
            val language = entry.locale
            // The name is shown in its own language, e.g. "Español".
            val name = language.getDisplayLanguage(language).replaceFirstChar { it.titlecase(language) }
            val isSelected = position == selectedIndex
            holder.binding.textViewItem.text = "${entry.emojiFlag}  $name"
            holder.binding.textViewItem.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
            holder.binding.textViewItem.setBackgroundColor(
                if (isSelected) ContextCompat.getColor(this@LanguageSelectorActivity, R.color.greyVeryLight) else 0)
            holder.binding.root.setOnClickListener {
                val clickedIndex = holder.bindingAdapterPosition
                if (clickedIndex == RecyclerView.NO_POSITION) return@setOnClickListener
                val previousIndex = selectedIndex
                selectedIndex = clickedIndex
                notifyItemChanged(previousIndex)
                notifyItemChanged(selectedIndex)
                updateViews()
            }
        }

        override fun getItemCount(): Int = CaseStatusLocale.supported.size

        inner class ViewHolder(val binding: LanguageItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        const val USER_LANGUAGE = "USER_LANGUAGE"
        const val LANGUAGE_SELECTION_REQUIRED = "LANGUAGE_SELECTION_REQUIRED"

        private const val EXTRA_ID = "ID"
        private const val EXTRA_USER_TYPE = "USER_TYPE"
        private const val EXTRA_USER_LANGUAGE = "USER_LANGUAGE"
        private const val EXTRA_NEXT_INTENT = "NEXT_INTENT"
        private const val STATE_SELECTED_INDEX = "SELECTED_INDEX"

        /**
         * @param id the client's, attorney's or paralegal's id, to save the language for.
         * @param userType "client", "attorney" or "paralegal".
         * @param userLanguage the person's language tag, preselected; null preselects the
         * device's.
         * @param nextIntent started once the language is saved; without it the selector just
         * closes.
         */
        fun start(context: Context, id: String?, userType: String?, userLanguage: String?, nextIntent: Intent? = null) {
            val intent = Intent(context, LanguageSelectorActivity::class.java)
            intent.putExtra(EXTRA_ID, id)
            intent.putExtra(EXTRA_USER_TYPE, userType)
            intent.putExtra(EXTRA_USER_LANGUAGE, userLanguage)
            intent.putExtra(EXTRA_NEXT_INTENT, nextIntent)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
