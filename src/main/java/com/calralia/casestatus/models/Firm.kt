/*
 * A firm resource with its name, branding, the labels it uses for cases, and its locale.
 */
package com.calralia.casestatus.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type
import java.util.Locale

@Type("firms")
class Firm : BaseResource() {
    @JsonProperty("name")
    var name: String? = null

    @JsonProperty("custom_branding")
    var customBranding: CustomBranding? = null

    /**
     * The document list passes this to the send button setup; it may be null.
     */
    @JsonProperty("case_label_singular")
    var caseLabelSingular: String? = null

    @JsonProperty("case_label_plural")
    var caseLabelPlural: String? = null

    /** The firm's locale for dates and times, e.g. "en_US". */
    @JsonProperty("locale")
    var locale: Locale? = null
}
