package com.calralia.casestatus.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A firm's own colour and logo, part of the firm's attributes. The members are vals so that
 * callers can smart-cast them after a null check; Jackson sets the fields directly.
 */
class CustomBranding {
    /** "#RRGGBB" */
    @JsonProperty("branding_color")
    val brandingColor: String? = null

    /** Logo URL. */
    @JsonProperty("url")
    val url: String? = null
}
