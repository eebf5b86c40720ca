package com.calralia.casestatus.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import java.time.ZonedDateTime

/**
 * Base of every JSON:API resource: the resource id and the server's creation time.
 */
abstract class BaseResource {
    @Id
    var id: String? = null

    @JsonProperty("created_at")
    var createdAt: ZonedDateTime? = null
}
