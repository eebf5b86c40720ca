package com.calralia.casestatus.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

@Type("attorneys")
class Attorney : Staff() {
    /** Job title shown under the name, e.g. "Lead attorney". */
    @JsonProperty("descriptor")
    var descriptor: String? = null

    @Relationship("firm")
    var firm: Firm? = null
}
