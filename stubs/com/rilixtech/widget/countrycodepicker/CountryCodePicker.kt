// Stand-in for the unserved com.rilixtech countrycodepicker library: a Spinner listing the
// countries libphonenumber knows, with their calling codes. Default: United States (+1).
package com.rilixtech.widget.countrycodepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

class CountryCodePicker(context: Context, attrs: AttributeSet?) : Spinner(context, attrs) {

    constructor(context: Context) : this(context, null)

    private val phoneNumberUtil = PhoneNumberUtil.getInstance()

    /** Region codes ("US", "GB", ...) sorted by country name. */
    private val regions: List<String> =
        phoneNumberUtil.supportedRegions.sortedBy { Locale("", it).displayCountry }

    /** The calling code of the selected country, e.g. "+1". */
    val selectedCountryCodeWithPlus: String
        get() {
            val region = regions.getOrNull(selectedItemPosition) ?: DEFAULT_REGION
            return "+" + phoneNumberUtil.getCountryCodeForRegion(region)
        }

    init {
        val labels = regions.map {
            "${Locale("", it).displayCountry} (+${phoneNumberUtil.getCountryCodeForRegion(it)})"
        }
        val countryAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, labels)
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        adapter = countryAdapter
        setSelection(regions.indexOf(DEFAULT_REGION))
    }

    private companion object {
        const val DEFAULT_REGION = "US"
    }
}
