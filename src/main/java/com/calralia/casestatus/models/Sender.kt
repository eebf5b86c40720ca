package com.calralia.casestatus.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

/** The author of a message; userId is the client, attorney or paralegal id. */
@Type("senders")
class Sender : BaseResource() {
    @JsonProperty("user_id")
    var userId: String? = null
}
