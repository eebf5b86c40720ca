package com.calralia.casestatus.models

import com.fasterxml.jackson.annotation.JsonProperty

/** A status's explainer video, part of the status's attributes. */
class Video {
    @JsonProperty("url")
    var url: String? = null
}
