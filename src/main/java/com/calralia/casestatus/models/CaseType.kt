package com.calralia.casestatus.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/** A kind of case with its ordered statuses (numbered from 1). */
@Type("case_types")
class CaseType : BaseResource() {
    @JsonProperty("name")
    var name: String? = null

    @Relationship("case_statuses")
    var caseStatuses: List<CaseStatus>? = null
}
