/*
 * Adds a cell phone and an email to a person, and derives a display name and a formatted phone
 * number from them.
 */
package com.calralia.casestatus.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * A firm's staff member: attorney or paralegal.
 */
open class Staff : Person() {
    @JsonProperty("cell_phone")
    var cellPhone: String? = null

    @JsonProperty("email")
    var email: String? = null

    /**
     * Joins the non-null names with a space, so a lastName of "Ng" alone gives "Ng"; a blank
     * result becomes null.
     */
    val name: String?
        get() = listOfNotNull(firstName, lastName).joinToString(" ").ifBlank { null }

    /** The cell phone in national format, e.g. "(555) 555-0103"; unparsable numbers as stored. */
    fun getFormattedCellPhone(): String? {
        val phone = cellPhone ?: return null
        return try {
            val util = PhoneNumberUtil.getInstance()
            // Numbers without a country code are parsed as US numbers.
            util.format(util.parse(phone, "US"), PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
        } catch (e: NumberParseException) {
            phone
        }
    }

    fun getDisplayEmailAddress(): String? = email
}
