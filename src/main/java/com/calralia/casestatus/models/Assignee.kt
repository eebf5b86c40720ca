package com.calralia.casestatus.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

/** A person a checklist item is assigned to. */
@Type("assignees")
class Assignee : BaseResource() {
    @JsonProperty("name")
    private var name: String? = null

    fun name(): String? = name
}
