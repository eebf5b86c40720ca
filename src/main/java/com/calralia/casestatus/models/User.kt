package com.calralia.casestatus.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

/** The signed-in person's account, shared by all of its children (roles at firms). */
@Type("users")
class User : BaseResource() {
    @JsonProperty("name")
    var name: String? = null

    @JsonProperty("language")
    var language: String? = null
}
