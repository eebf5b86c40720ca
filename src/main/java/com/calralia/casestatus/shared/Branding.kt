package com.calralia.casestatus.shared

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.calralia.casestatus.models.CustomBranding
import com.google.android.material.textfield.TextInputLayout

/**
 * The current firm's branding: its colour and logo. Without a firm branding (or after [clear])
 * the app's own colour applies and there is no logo.
 *
 * Reachable as `Branding.instance` and `Branding.getInstance()`; the colour as `primaryColor`
 * and `getPrimaryColor()`.
 */
class Branding private constructor() {

    /** The firm's colour, or null for the app's own. */
    private var customColor: Int? = null

    /** The firm's logo, or null for the standard header logo. */
    var logoUrl: String? = null
        private set

    @get:JvmName("primaryColorValue")
    val primaryColor: Int
        get() = customColor ?: DEFAULT_PRIMARY_COLOR

    fun getPrimaryColor(): Int = primaryColor

    /**
     * Takes the firm's colour (when it is a "#RRGGBB" value) and logo.
     */
    fun configureBranding(customBranding: CustomBranding) {
        val brandingColor = customBranding.brandingColor
        customColor = if (brandingColor != null && COLOR_PATTERN.matches(brandingColor)) {
            Color.parseColor(brandingColor)
        } else {
            null
        }
        logoUrl = customBranding.url?.takeIf { it.isNotBlank() }
    }

    /** Back to the app's own colour and logo. */
    fun clear() {
        customColor = null
        logoUrl = null
    }

    /** Tints the text view's compound drawables (icons) with the primary colour. */
    fun setTextViewDrawableColor(textView: TextView?) {
        textView ?: return
        TextViewCompat.setCompoundDrawableTintList(textView, ColorStateList.valueOf(primaryColor))
    }

    /** Tints the text field's underline/background with the primary colour. */
    fun setEditTextColor(editText: TextView?) {
        editText ?: return
        ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(primaryColor))
        editText.highlightColor = primaryColor
    }

    /** Colours the box outline and the floating hint of a focused field. */
    fun setTextInputLayoutColor(textInputLayout: TextInputLayout?) {
        textInputLayout ?: return
        textInputLayout.boxStrokeColor = primaryColor
        textInputLayout.hintTextColor = ColorStateList.valueOf(primaryColor)
    }

    /** Tints the button's compound drawables (e.g. a calendar icon) with [color]. */
    fun setButtonDrawableColor(button: TextView?, color: Int) {
        button ?: return
        TextViewCompat.setCompoundDrawableTintList(button, ColorStateList.valueOf(color))
    }

    companion object {
        /** The app's own primary colour (colors.xml primaryBlue). */
        private const val DEFAULT_PRIMARY_COLOR = 0xFF1F5FA8.toInt()

        private val COLOR_PATTERN = Regex("#[0-9a-fA-F]{6}")

        @JvmField
        val instance = Branding()

        @JvmStatic
        fun getInstance(): Branding = instance
    }
}
