/*
 * One numbered step in a case type's progress, with a name, a description and an optional video.
 */
package com.calralia.casestatus.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

@Type("case_statuses")
class CaseStatus : BaseResource() {
    @JsonProperty("number")
    var number: Int? = null

    @JsonProperty("name")
    var name: String? = null

    @JsonProperty("description")
    var description: String? = null

    @JsonProperty("video")
    var video: Video? = null
}
