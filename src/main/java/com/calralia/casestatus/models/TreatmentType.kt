package com.calralia.casestatus.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

/** A kind of medical provider, e.g. "Chiropractor". */
@Type("treatment_types")
class TreatmentType : BaseResource() {
    @JsonProperty("name")
    var name: String? = null
}
