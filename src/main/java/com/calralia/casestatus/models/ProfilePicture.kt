/*
 * A person's profile picture, held as an image URL.
 */
package com.calralia.casestatus.models

import com.fasterxml.jackson.annotation.JsonProperty

class ProfilePicture {
    @JsonProperty("url")
    var url: String? = null
}
